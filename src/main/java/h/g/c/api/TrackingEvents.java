/*
 * Holds tracking event names as String constants, plus two stored keys, four int flags and a
 * nested Mode annotation; VoiceServiceHelper, for one, passes
 * SJD_DRIVER_HOME_PAGE_VOICE_CUSTOMER_SERVICE_BUTTOM_CK to TrackEventUtils.onEvent. Each event
 * constant's name is its value upper-cased, but values keep mixed case, so lower-casing a name
 * does not rebuild its value. Related events are interleaved rather than grouped, and many come as
 * pairs: an unprefixed name and a T_-prefixed one, or a _sw and a _ck variant of one popup.
 */
package h.g.c.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

// 埋点事件
public class TrackingEvents {

    /**
     * As compile-time String constants these values are inlined into calling classes, so an edit
     * takes effect only where callers are recompiled; note the value keeps homePage in mixed case
     * although the name is all upper case.
     */
    public static final String SJD_CLICK_HOMEPAGE_WEATHER = "sjd_click_homePage_weather";

    public static final String SJD_BASIC_HOMEPAGE_TOOLS_CLICK_ALL = "sjd_basic_homePage_tools_click_all";

    public static final String SJD_CZC_CLICK_MODIFY_IDENTIFY = "sjd_czc_click_modify_identify";

    public static final String SJD_ARRIVALSTARTADDRPOPMOREHELP_CANCLERIDE_CLICK = "sjd_arrivalStartAddrPopMoreHelp_cancleRide_click";

    /**
     * The _sw and _ck variants of one prefix are separate events, each sent under its own string;
     * this one pairs with SJD_DRIVER_VIRTUAL_NUMBER_CERTIFICATION_REVIEWING_CALL_POP_CK.
     */
    public static final String SJD_DRIVER_VIRTUAL_NUMBER_CERTIFICATION_REVIEWING_CALL_POP_SW = "sjd_driver_virtual_number_certification_reviewing_call_pop_sw";

    public static final String SJD_CZC_CLICK_USED = "sjd_czc_click_used";

    public static final String SJD_PASSENGERHASABOARD_POP_VIEW = "sjd_passengerHasAboard_pop_view";

    public static final String SJD_DRIVER_VIRTUAL_NUMBER_CERTIFICATION_REVIEWING_CALL_POP_CK = "sjd_driver_virtual_number_certification_reviewing_call_pop_ck";

    public static final String SJD_CLICK_CLOSE_LISTEN = "sjd_click_close_listen";

    public static final String SJD_CZC_CLICK_ACCOUNT_SETTING = "sjd_czc_click_account_setting";

    public static final String SJD_PASSENGERNOTABOARD_POP_VIEW = "sjd_passengerNotAboard_pop_view";

    /**
     * Pairs with SJD_DRIVER_VIRTUAL_NUMBER_NO_AUTHORIZED_POP_CK, declared a few constants later.
     */
    public static final String SJD_DRIVER_VIRTUAL_NUMBER_NO_AUTHORIZED_POP_SW = "sjd_driver_virtual_number_no_authorized_pop_sw";

    public static final String SJD_LISTEN_CLICK_SWITCH_TOMAP = "sjd_listen_click_switch_toMap";

    public static final String SJD_CZC_USED_PAGE_AUTO_NAVIGATION_VIEW = "sjd_czc_used_page_auto_navigation_view";

    public static final String SJD_DRIVERCANCEL_POP_VIEW = "sjd_driverCancel_pop_view";

    public static final String SJD_DRIVER_VIRTUAL_NUMBER_NO_AUTHORIZED_POP_CK = "sjd_driver_virtual_number_no_authorized_pop_ck";

    public static final String SJD_LISTEN_CLICK_SWITCH_TOADDRESS = "sjd_listen_click_switch_toAddress";

    public static final String SJD_CZC_CLICK_PERSONAL_PAGE_ORANGE_STAR = "sjd_czc_click_personal_page_orange_star";

    public static final String SJD_DRIVERCANCEL_POP_WAIT_CLICK = "sjd_driverCancel_pop_wait_click";

    /**
     * Pairs with SJD_DRIVER_VIRTUAL_NUMBER_CERTIFICATION_AUTHORIZATION_POP_CK; four such sw/ck
     * popup pairs share the SJD_DRIVER_VIRTUAL_NUMBER_ prefix.
     */
    public static final String SJD_DRIVER_VIRTUAL_NUMBER_CERTIFICATION_AUTHORIZATION_POP_SW = "sjd_driver_virtual_number_certification_authorization_pop_sw";

    /**
     * Has a T_-prefixed twin, T_SJD_GUIDE_CLICK_IMCONTENT, whose value is this one with T_ in
     * front; the two are different event names, as are SJD_GUIDE_CLICK_CALL and
     * SJD_ORDERPAGE_CLICK_IM with their twins.
     */
    public static final String SJD_GUIDE_CLICK_IMCONTENT = "sjd_guide_click_IMcontent";

    public static final String SJD_CZC_CLICK_OPEN_HEAT_BROADCAST = "sjd_czc_click_open_heat_broadcast";

    public static final String SJD_DRIVERCANCEL_POP_CONFIRMCANCEL_CLICK = "sjd_driverCancel_pop_confirmCancel_click";

    public static final String SJD_DRIVER_VIRTUAL_NUMBER_CERTIFICATION_AUTHORIZATION_POP_CK = "sjd_driver_virtual_number_certification_authorization_pop_ck";

    public static final String SJD_GUIDE_CLICK_CALL = "sjd_guide_click_call";

    public static final String SJD_CZC_CLICK_CLOSE_HEAT_BROADCAST = "sjd_czc_click_close_heat_broadcast";

    public static final String SJD_SETTINGTOGETHER_POP_VIEW = "sjd_settingTogether_pop_view";

    /**
     * The shortest of the four certification popups, yet a prefix match on
     * sjd_driver_virtual_number_certification_ also catches the reviewing and authorization
     * popups, since their values extend that prefix.
     */
    public static final String SJD_DRIVER_VIRTUAL_NUMBER_CERTIFICATION_POP_SW = "sjd_driver_virtual_number_certification_pop_sw";

    public static final String SJD_ORDERPAGE_CLICK_IM = "sjd_orderPage_click_IM";

    public static final String SJD_CZC_CLICK_TODAY_INCOME = "sjd_czc_click_today_income";

    public static final String SJD_DUNNINGPROGRESSPAGE_VIEW = "sjd_dunningProgressPage_view";

    public static final String SJD_DRIVER_VIRTUAL_NUMBER_CERTIFICATION_POP_CK = "sjd_driver_virtual_number_certification_pop_ck";

    public static final String SJD_ONRIDEPAGE_MOREACTION_CLICK = "sjd_onRidePage_moreAction_click";

    public static final String SJD_CZC_CLICK_PROGRESS_ORDER = "sjd_czc_click_progress_order";

    public static final String SJD_INITIATECOLLECTIONPAGE_PRESSFORMONEY_CLICK = "sjd_initiateCollectionPage_pressForMoney_click";

    /**
     * A _sw event with no matching _ck constant in this class, like the meter start and end remind
     * popups and the ad button.
     */
    public static final String SJD_DRIVER_CHEJI_LOGIN_REMIND_POP_SW = "sjd_driver_cheji_login_remind_pop_sw";

    public static final String SJD_ONRIDEPAGE_CONTINUENAVIGATION_CLICK = "sjd_onRidePage_continueNavigation_click";

    public static final String SJD_BASIC_TOOLSPAGE_CLICK_EDIT = "sjd_basic_toolsPage_click_edit";

    public static final String SJD_ADVANCEPAYMENTRULEPAGE_CLICK = "sjd_advancePaymentRulePage_click";

    public static final String SJD_DRIVER_ORDER_DETAIL_PAGE_METER_START_REMIND_POP_SW = "sjd_driver_order_detail_page_meter_start_remind_pop_sw";

    public static final String SJD_ONRIDEPAGE_HOMEVIEW_CLICK = "sjd_onRidePage_homeView_click";

    public static final String SJD_BASIC_TOOLSPAGE_CLICK_FINISH_EDIT = "sjd_basic_toolsPage_click_finish_edit";

    /**
     * SJD_ORDER_BROADCAST_RECEIVE_ERROR, SJD_ORDER_BROADCAST_QUEUE_ADD and
     * SJD_ORDER_BROADCAST_QUEUE_REMOVE share the sjd_order_broadcast_ prefix but are declared
     * apart.
     */
    public static final String SJD_ORDER_BROADCAST_RECEIVE_ERROR = "sjd_order_broadcast_receive_error";

    public static final String SJD_DRIVER_ORDER_DETAIL_PAGE_METER_END_REMIND_POP_SW = "sjd_driver_order_detail_page_meter_end_remind_pop_sw";

    public static final String SJD_ONRIDEPAGE_SAFECENTER_CLICK = "sjd_onRidePage_safecenter_click";

    public static final String SJD_BASIC_APP_HOMEPAGE_CLICK_MEDALENTRY = "sjd_basic_app_homePage_click_medalEntry";

    public static final String SJD_ORDER_BROADCAST_QUEUE_ADD = "sjd_order_broadcast_queue_add";

    /**
     * First of the T_-prefixed constants; its value is T_ plus the value of SJD_CZC_SCTX_INIT,
     * while T_SJD_CZC_SCTX_START and T_SJD_CZC_SCTX_FINISH have no unprefixed counterpart in this
     * class.
     */
    public static final String T_SJD_CZC_SCTX_INIT = "T_sjd_czc_sctx_init";

    public static final String SJD_CLICK_CANCELORDER = "sjd_click_cancelOrder";

    public static final String SJD_BASIC_APP_CLICK_SHARE_ALLMEDALS = "sjd_basic_app_click_share_allMedals";

    public static final String SJD_ORDER_BROADCAST_QUEUE_REMOVE = "sjd_order_broadcast_queue_remove";

    /**
     * Twin of SJD_SERVICE_CZC_CLICK_CONTACTPASSENGER; both are live constants, so a caller must
     * pick which key it sends.
     */
    public static final String T_SJD_SERVICE_CZC_CLICK_CONTACTPASSENGER = "T_sjd_service_czc_click_contactPassenger";

    public static final String SJD_CLICK_CONFIRMCANCEL = "sjd_click_confirmCancel";

    public static final String SJD_BASIC_APP_CLICK_SHARE_ONEMEDAL = "sjd_basic_app_click_share_oneMedal";

    public static final String SJD_CLICK_SEND_PRICE = "sjd_click_send_price";

    /**
     * T_ twins exist for both work toggles, matching SJD_CLICK_START_WORK and SJD_CLICK_END_WORK,
     * and the cancel order and cancel rule clicks are paired the same way.
     */
    public static final String T_SJD_CLICK_START_WORK = "T_sjd_click_start_work";

    public static final String SJD_CLICK_NOTCANCEL = "sjd_click_notCancel";

    public static final String SJD_BASIC_APP_CLICK_MEDAL_SHAREGROUP = "sjd_basic_app_click_medal_shareGroup";

    public static final String SJD_SHOW_GRAB_PAGE_API_INVOKE = "sjd_show_grab_page_api_invoke";

    public static final String T_SJD_CLICK_END_WORK = "T_sjd_click_end_work";

    public static final String SJD_CLICK_CANCELRULE = "sjd_click_cancelRule";

    public static final String SJD_BASIC_APP_CLICK_RESIDENT_NOTICE = "sjd_basic_app_click_resident_notice";

    public static final String SJD_GRAB_PAGE_SHOW = "sjd_grab_page_show";

    /**
     * T_SJD_HOMEPAGE_VIEW and T_SJD_HOMEPAGE_SERVICESCORE_CLICK have no unprefixed twin in this
     * class.
     */
    public static final String T_SJD_HOMEPAGE_VIEW = "T_sjd_homePage_view";

    /**
     * The only value with the ckd_ prefix; the others start with sjd_, qsjd_ or T_sjd_.
     */
    public static final String CKD_REVERSE_GEO_CODE = "ckd_reverse_geo_code";

    public static final String SJD_CZC_DDSCTX_UPLOAD_ROUTE_INFO = "sjd_czc_ddsctx_upload_route_info";

    public static final String SJD_SHOW_ORDER_DETAIL_PAGE_API_INVOKE = "sjd_show_order_detail_page_api_invoke";

    public static final String T_SJD_HOMEPAGE_SERVICESCORE_CLICK = "T_sjd_homePage_serviceScore_click";

    public static final String SJD_CZC_DDSCTX_UPLOAD_GDNAVIFRAGMENT = "sjd_czc_ddsctx_upload_gdnavifragment";

    public static final String SJD_ORDER_DETAIL_PAGE_SHOW = "sjd_order_detail_page_show";

    public static final String SJD_DRIVER_HOME_PAGE_AD_BUTTON_SW = "sjd_driver_home_page_ad_button_sw";

    public static final String SJD_CLICK_MODIFYFARE = "sjd_click_modifyFare";

    public static final String SJD_CLICK_FEEDBACK = "sjd_click_feedback";

    /**
     * First of the qsjd_ values; most of the others share qsjd_wisdombind_, but
     * QSJD_WISDOM_BIND_RECEIVE_CLICK has qsjd_wisdom_bind_ in its value, so a prefix match on
     * qsjd_wisdombind_ skips it.
     */
    public static final String QSJD_WISDOMHOME_BILL_CLICK = "qsjd_wisdomhome_bill_click";

    public static final String SJD_IGNORE_BATTERY_OPTIMIZATIONS_STATUS = "sjd_ignore_battery_optimizations_status";

    public static final String T_SJD_GUIDE_CLICK_IMCONTENT = "T_sjd_guide_click_IMcontent";

    public static final String SJD_SERVICE_CZC_CLICK_REPLY = "sjd_service_czc_click_reply";

    /**
     * These values use two prefixes, sjd_zhmBinding_ and sjd_zhm_, and a match on sjd_zhm_ with
     * its underscore does not cover the sjd_zhmBinding_ ones.
     */
    public static final String SJD_ZHMBINDING_BINDWAITSCANNING_CLICK = "sjd_zhmBinding_bindWaitScanning_click";

    public static final String SJD_POP_PAGE_FROM_BACKGROUND_PERMISSION_STATUS = "sjd_pop_page_from_background_permission_status";

    public static final String T_SJD_GUIDE_CLICK_CALL = "T_sjd_guide_click_call";

    public static final String SJD_SERVICE_CZC_GET_ORDER = "sjd_service_czc_get_order";

    public static final String SJD_ZHMBINDING_CHANGECARD_CLICK = "sjd_zhmBinding_changeCard_click";

    public static final String SJD_SYSTEM_OVERLAY_WINDOW_PERMISSION_STATUS = "sjd_system_overlay_window_permission_status";

    public static final String T_SJD_ORDERPAGE_CLICK_IM = "T_sjd_orderPage_click_IM";

    public static final String SJD_SERVICE_CZC_CLICK_TOPICKUP = "sjd_service_czc_click_toPickUp";

    public static final String SJD_ZHMBINDING_BINDSTATUS_BINDINGPROGRESS_CLICK = "sjd_zhmBinding_bindstatus_bindingProgress_click";

    public static final String SJD_RECALCULATE_PICKUP_DISTANCE_RESULT = "sjd_recalculate_pickup_distance_result";

    /**
     * Twin of SJD_SERVICE_CZC_CLICK_TOPICKUP, which is declared just before it.
     */
    public static final String T_SJD_SERVICE_CZC_CLICK_TOPICKUP = "T_sjd_service_czc_click_toPickUp";

    public static final String SJD_SERVICE_CZC_CLICK_ARRIVALSTART = "sjd_service_czc_click_arrivalStart";

    public static final String SJD_ZHMBINDING_BINDSTATUS_BOTTOMBUTTON_CLICK = "sjd_zhmBinding_bindstatus_bottomButton_click";

    public static final String SJD_TIME_DIFF_SERVER_CHANGE = "sjd_time_diff_server_change";

    public static final String T_SJD_CLICK_CANCELORDER = "T_sjd_click_cancelOrder";

    public static final String SJD_ONRIDEPAGE_PASSENGERABORAD_CLICK = "sjd_onRidePage_passengerAborad_click";

    public static final String SJD_ZHM_MODIFY_BIND_POP_CLICK = "sjd_zhm_modify_bind_pop_click";

    /**
     * The sjd_carpool_ values begin here and recur every few constants through the rest of the
     * class, so search them by value prefix rather than reading a block.
     */
    public static final String SJD_CARPOOL_RIDEENDPAGE_FEEDBACK_CLICK = "sjd_carpool_rideEndPage_feedback_click";

    public static final String T_SJD_CLICK_CANCELRULE = "T_sjd_click_cancelRule";

    public static final String SJD_SERVICE_CZC_CLICK_ARRIVALTERMINAL = "sjd_service_czc_click_arrivalTerminal";

    public static final String QSJD_WISDOMBIND_SUCCESS_VIEW = "qsjd_wisdombind_success_view";

    public static final String SJD_CARPOOL_RIDEENDPAGE_CALL_CLICK = "sjd_carpool_rideEndPage_call_click";

    /**
     * T_SJD_WAKEUP and SJD_WAKEUP form a T_ pair, while SJD_WAKEUP_VY is a separate third event.
     */
    public static final String T_SJD_WAKEUP = "T_sjd_wakeup";

    public static final String SJD_ONRIDEPAGE_BACK_CLICK = "sjd_onRidePage_back_click";

    public static final String SJD_DRIVER_AUTHENTICATION_BIND_SCAN = "sjd_driver_authentication_bind_scan";

    public static final String SJD_CARPOOL_RIDEENDPAGE_VIEW = "sjd_carpool_rideEndPage_view";

    /**
     * Login events exist in both forms: SJD_SMS_LOGIN, SJD_PASSWORD_LOGIN_SUCCESS,
     * SJD_PASSWORD_LOGIN_FAIL and SJD_CLICK_PASSWORD_LOGIN each have a T_ twin.
     */
    public static final String T_SJD_SMS_LOGIN = "T_sjd_sms_login";

    public static final String SJD_WAKEUP = "sjd_wakeup";

    public static final String SJD_GOTOPICKUPPSG_CANCEL_CLICK = "sjd_goToPickUpPsg_cancel_click";

    public static final String SJD_DRIVER_RIDE_HIS_LIST_PAGE_RIDE_CARD_SW = "sjd_driver_ride_his_list_page_ride_card_sw";

    public static final String SJD_CARPOOL_ONRIDE_ARRIVALEND_CLICK = "sjd_carpool_onRide_arrivalEnd_click";

    public static final String T_SJD_PASSWORD_LOGIN_FAIL = "T_sjd_password_login_fail";

    public static final String SJD_WAKEUP_VY = "sjd_wakeup_vy";

    public static final String SJD_GOTOPICKUPPSG_PROBLEMFEEDBACK_CLICK = "sjd_goToPickUpPsg_problemFeedback_click";

    public static final String QSJD_WISDOMBIND_BANKCARD_CLICK = "qsjd_wisdombind_bankcard_click";

    public static final String SJD_CARPOOL_SENDINVOICE_CILCK = "sjd_carpool_sendInvoice_cilck";

    public static final String T_SJD_PASSWORD_LOGIN_SUCCESS = "T_sjd_password_login_success";

    /**
     * Foreground and background events come as T_ pairs with SJD_FOREGROUND and SJD_BACKGROUND.
     */
    public static final String T_SJD_FOREGROUND = "T_sjd_foreground";

    public static final String SJD_SENDPSG_CALL_CLICK = "sjd_sendPsg_call_click";

    public static final String QSJD_WISDOMBIND_ADD_BANKCARD_CLICK = "qsjd_wisdombind_add_bankcard_click";

    public static final String SJD_CARPOOL_PREBOOKREMINDPOP_IKNOW_CLICK = "sjd_carpool_prebookRemindPop_iknow_click";

    public static final String T_SJD_CLICK_PASSWORD_LOGIN = "T_sjd_click_password_login";

    public static final String T_SJD_BACKGROUND = "T_sjd_background";

    public static final String SJD_SENDPSG_IM_CLICK = "sjd_sendPsg_IM_click";

    public static final String QSJD_WISDOM_BIND_RECEIVE_CLICK = "qsjd_wisdom_bind_receive_click";

    public static final String SJD_CARPOOL_NEWRIDE_IKNOW_CLICK = "sjd_carpool_newRide_iknow_click";

    /**
     * Twin of SJD_SERVICE_CZC_FACERECOGNITION, which keeps faceRecognition in mixed case like this
     * one.
     */
    public static final String T_SJD_SERVICE_CZC_FACERECOGNITION = "T_sjd_service_czc_faceRecognition";

    public static final String SJD_FOREGROUND = "sjd_foreground";

    public static final String SJD_BASIC_APP_CLICK_SYSMESSSGE = "sjd_basic_app_click_sysMesssge";

    public static final String SJD_ZHM_BINDCARDDETAILINFO_CHOOSEBANK_CLICK = "sjd_zhm_bindCardDetailInfo_chooseBank_click";

    public static final String SJD_CARPOOL_CANCELPOP_NOTCANCEL_CLICK = "sjd_carpool_cancelPop_notcancel_click";

    /**
     * No unprefixed twin of T_SJD_BASIC_APP_GETPUSH exists in this class.
     */
    public static final String T_SJD_BASIC_APP_GETPUSH = "T_sjd_basic_app_getpush";

    public static final String SJD_BACKGROUND = "sjd_background";

    public static final String SJD_CLICK_PAID_OFFLINE = "sjd_click_paid_offline";

    public static final String SJD_ZHM_PHONENUM_CONFIRM_CLICK = "sjd_zhm_phoneNum_confirm_click";

    public static final String SJD_CARPOOL_CANCELPOP_CONFIRM_CLICK = "sjd_carpool_cancelPop_confirm_click";

    public static final String T_SJD_CZC_SCTX_FINISH = "T_sjd_czc_sctx_finish";

    public static final String SJD_BASE_APP_BROADCAST = "sjd_base_app_broadcast";

    public static final String SJD_DRIVER_CLICK_NAVIGATION = "sjd_driver_click_navigation";

    public static final String QSJD_WISDOMBIND_RECEIVE_POP_CLICK = "qsjd_wisdombind_receive_pop_click";

    public static final String SJD_CARPOOL_RIDEDETAILPAGE_GOTOPICKUPPSG_CLICK = "sjd_carpool_rideDetailPage_gotoPickupPsg_click";

    public static final String T_SJD_CZC_SCTX_START = "T_sjd_czc_sctx_start";

    public static final String SJD_SOCKET = "sjd_socket";

    public static final String SJD_IDENTITYAUTH_RESULT = "sjd_identityAuth_result";

    public static final String QSJD_WISDOMBIND_BANKPHONE_NORECEIVE_AUTHCODE_CLICK = "qsjd_wisdombind_bankphone_noreceive_authcode_click";

    public static final String SJD_CARPOOL_RIDEDETAILPAGE_CALL_CLICK = "sjd_carpool_rideDetailPage_call_click";

    public static final String SJD_CZC_SCTX_INIT = "sjd_czc_sctx_init";

    public static final String SJD_DRIVER_CLICK_CLOSE_NAVIGATION = "sjd_driver_click_close_navigation";

    public static final String QSJD_WISDOMBIND_BANDPHONE_AUTHCODE_AGAIN_CLICK = "qsjd_wisdombind_bandphone_authcode_again_click";

    public static final String SJD_CARPOOL_RIDEDETAILPAGE_CANCEL_CLICK = "sjd_carpool_rideDetailPage_cancel_click";

    /**
     * An opaque stored key rather than an event name; nothing in its form follows from the
     * constant's name, so it must be kept character for character.
     */
    public static final String STORED_KEY_ONE = "c2pkX3BvcF9vcmRlcg==";
    /**
     * The int flags run 1 to 4; flags one and two sit beside STORED_KEY_ONE and STORED_KEY_TWO,
     * while TOKEN_FLAG_THREE and TOKEN_FLAG_FOUR have no key.
     */
    public static final int TOKEN_FLAG_ONE = 1;

    public static final String SJD_ZHM_BINDCARDDETAILINFO_NEXT_CLICK = "sjd_zhm_bindCardDetailInfo_next_click";

    public static final String SJD_CARPOOL_RIDEDETAILPAGE_VIEW = "sjd_carpool_rideDetailPage_view";

    /**
     * Second opaque key, declared next to TOKEN_FLAG_TWO and kept verbatim like the first.
     */
    public static final String STORED_KEY_TWO = "c2pkX3N0YXJ0X2JpZA==";
    public static final int TOKEN_FLAG_TWO = 2;

    public static final String SJD_CLICK_START_CRUISE = "sjd_click_start_cruise";

    public static final String SJD_CARPOOL_CHANGEPSGNUM_CONFIRM_CLICK = "sjd_carpool_changePsgNum_confirm_click";

    public static final String SJD_BID_ORDER = "sjd_bid_order";

    public static final int TOKEN_FLAG_THREE = 3;

    public static final String SJD_ARRIVALSTARTADDR_CONFIRMBOARD_CLICK = "sjd_arrivalStartAddr_confirmBoard_click";

    public static final String SJD_CARPOOL_ONRIDE_STARTRIDE_CLICK = "sjd_carpool_onRide_startRide_click";

    public static final String SJD_CLICK_SMS_LOGIN_GET = "sjd_click_sms_login_get";

    public static final int TOKEN_FLAG_FOUR = 4;

    public static final String SJD_ARRIVALSTARTADDR_CALL_CLICK = "sjd_arrivalStartAddr_call_click";

    public static final String SJD_CARPOOL_ONRIDE_ARRIVAL_START_CLICK = "sjd_carpool_onRide_arrival_start_click";

    public static final String SJD_CLICK_SMS_LOGIN_RESEND = "sjd_click_sms_login_resend";

    public static final String SJD_UPLOAD_PICTURE_RESULT = "sjd_upload_picture_result";

    public static final String SJD_RIDEMOREACTIONS_VIEW = "sjd_rideMoreActions_view";

    public static final String SJD_CARPOOL_ONRIDE_NAVIGATION_CLICK = "sjd_carpool_onRide_navigation_click";

    /**
     * The sms login event itself; SJD_CLICK_SMS_LOGIN_GET, SJD_CLICK_SMS_LOGIN_RESEND,
     * SJD_CLICK_SMS_LOGIN_UPSTREAM and SJD_CLICK_SMS_LOGIN_UPSTREAM_CONTINUE are separate click
     * names sharing the sjd_click_sms_login prefix.
     */
    public static final String SJD_SMS_LOGIN = "sjd_sms_login";

    public static final String SJD_LOGINPAGE_CLICK_NUMBERNOTUSED = "sjd_loginPage_click_numberNotUsed";

    public static final String SJD_RIDEMOREACTIONS_FEEDBACKQUESTION_CLICK = "sjd_rideMoreActions_feedbackQuestion_click";

    public static final String SJD_CARPOOL_ONRIDE_RIDEDETAIL_CLICK = "sjd_carpool_onRide_rideDetail_click";

    public static final String SJD_CLICK_SMS_LOGIN_UPSTREAM = "sjd_click_sms_login_upstream";

    public static final String SJD_DRIVER_CLICK_TO_UNREGISTER = "sjd_driver_click_to_unregister";

    public static final String SJD_ENDTHEWAY_FEEDBACKQUESTION_CLICK = "sjd_endTheWay_feedbackQuestion_click";

    public static final String SJD_CARPOOL_ONRIDE_CHANGENUM_CLICK = "sjd_carpool_onRide_changeNum_click";

    public static final String SJD_CLICK_SMS_LOGIN_UPSTREAM_CONTINUE = "sjd_click_sms_login_upstream_continue";

    public static final String SJD_CZC_SCTX_API_RESULT = "sjd_czc_sctx_api_result";

    public static final String SJD_RIDEMOREACTIONS_CALL_CLICK = "sjd_rideMoreActions_call_click";

    public static final String SJD_CARPOOL_ONRIDE_CALL_CLICK = "sjd_carpool_onRide_call_click";

    public static final String SJD_SERVICE_CZC_CLICK_CONTACTPASSENGER = "sjd_service_czc_click_contactPassenger";

    public static final String SJD_RIDEONPAGE_VIEW = "sjd_rideOnPage_view";

    public static final String SJD_ENDTHEWAY_CALL_CLICK = "sjd_endTheWay_call_click";

    public static final String SJD_CARPOOL_ONRIDE_HELP_CLICK = "sjd_carpool_onRide_help_click";

    public static final String SJD_CLICK_PASSWORD_LOGIN = "sjd_click_password_login";

    public static final String SJD_CZC_CLICK_PERSONAL_CENTER = "sjd_czc_click_personal_center";

    public static final String SJD_ONTHEWAY_PASSENGERNOTPAY_CLICK = "sjd_onTheWay_passengerNotPay_click";

    public static final String SJD_CARPOOL_ONRIDE_CONFIRMBOARD_CLICK = "sjd_carpool_onRide_confirmBoard_click";

    public static final String SJD_PASSWORD_LOGIN_SUCCESS = "sjd_password_login_success";

    public static final String SJD_CZC_CLICK_MY_WALLET_PAGE_MONEY_RULE = "sjd_czc_click_my_wallet_page_money_rule";

    public static final String SJD_ENDTHEWAY_VIEW = "sjd_endTheWay_view";

    public static final String SJD_CARPOOL_ONRIDE_VIEW = "sjd_carpool_onRide_view";

    public static final String SJD_PASSWORD_LOGIN_FAIL = "sjd_password_login_fail";

    public static final String SJD_CZC_CLICK_MY_WALLET_PAGE_MONEY = "sjd_czc_click_my_wallet_page_money";

    public static final String SJD_GOTOSTARTADDR_MOREACTIONS_CLICK = "sjd_goToStartAddr_moreActions_click";

    public static final String SJD_LISTENSETTING_SAVE_CLICK = "sjd_listenSetting_save_click";

    public static final String SJD_SERVICE_CZC_FACERECOGNITION = "sjd_service_czc_faceRecognition";

    public static final String SJD_WALLET_PAGE_BANK_CARD = "sjd_wallet_page_bank_card";

    public static final String SJD_TOGETHERRIDE_VIEW = "sjd_togetherRide_view";

    public static final String SJD_DRIVER_ACCEPT_ORDER_SET_PAGE_DISCOUNT_TRUE_CK = "sjd_driver_accept_order_set_page_discount_true_ck";

    /**
     * Here and in SJD_SERVICE_CZC_CLICKBROADCAST the verb runs straight into the object
     * (getBroadcast) with no underscore, unlike SJD_SERVICE_CZC_CLICK_REPLY, so match these values
     * exactly.
     */
    public static final String SJD_SERVICE_CZC_GETBROADCAST = "sjd_service_czc_getBroadcast";

    public static final String SJD_SUBMITING_BANK_CARD = "sjd_submiting_bank_card";

    public static final String SJD_TOGETHERRIDE_BUTTOM_CLICK = "sjd_togetherRide_buttom_click";

    /**
     * Pairs with SJD_DRIVER_HOME_PAGE_NEAR_STATION_CK, the last of the sw/ck pairs in this class.
     */
    public static final String SJD_DRIVER_HOME_PAGE_NEAR_STATION_SW = "sjd_driver_home_page_near_station_sw";

    public static final String SJD_SERVICE_CZC_CLICKBROADCAST = "sjd_service_czc_clickBroadcast";

    public static final String SJD_BASIC_NOT_RECEIVE_CODE_CLICK = "sjd_basic_not_receive_code_click";

    public static final String SJD_NEWORDER_POP_VIEW = "sjd_newOrder_pop_view";

    public static final String SJD_DRIVER_HOME_PAGE_NEAR_STATION_CK = "sjd_driver_home_page_near_station_ck";

    public static final String SJD_CLICK_START_WORK = "sjd_click_start_work";

    public static final String SJD_CZC_CLICK_MONEY_RULE = "sjd_czc_click_money_rule";

    public static final String SJD_RECEIVEPASSENGER_CHANGENUM_VIEW = "sjd_receivePassenger_changeNum_view";

    /**
     * The digits in the name are carried into the value unchanged, as part of the event string.
     */
    public static final String SJD_DRIVER_GET_CALL_PHONE_PUSH_2041 = "sjd_driver_get_call_phone_push_2041";

    public static final String SJD_CLICK_END_WORK = "sjd_click_end_work";

    public static final String SJD_CZC_CLICK_ALL_ADVANCE = "sjd_czc_click_all_advance";

    public static final String SJD_RECEIVEPASSENGER_CHANGENUM_CLICK = "sjd_receivePassenger_changeNum_click";

    /**
     * Sent by VoiceServiceHelper.trackVoiceClick on every startVoiceService run, with a source_id
     * parameter only when a non-empty source was given.
     */
    public static final String SJD_DRIVER_HOME_PAGE_VOICE_CUSTOMER_SERVICE_BUTTOM_CK = "sjd_driver_home_page_voice_customer_service_buttom_ck";


    /**
     * Source-retained, so the annotation is dropped at compile time while its consecutive int
     * constants stay usable as TrackingEvents.Mode.MODE_0 through MODE_7.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Mode {
        int MODE_0 = 0;
        int MODE_1 = 1;
        int MODE_2 = 2;
        int MODE_3 = 3;
        int MODE_4 = 4;
        int MODE_5 = 5;
        int MODE_6 = 6;
        int MODE_7 = 7;
    }

}
