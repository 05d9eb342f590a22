/*
 * Resolves data-binding objects for this module's layouts. CODES_BY_LAYOUT turns a layout id into
 * a local code from 1 to 178, getDataBinder checks the root view's tag and sends the code to one
 * of four createBatch helpers, and each helper tests the tag against one exact string before
 * building the binding. getLayoutId works the other way, from a tag string to a layout id through
 * InnerLayoutIdLookup, and convertBrIdToString turns small integer ids into names through
 * InnerBrLookup. All tables are static and filled once in static initialisers, and the code shown
 * here only reads them afterwards. A miss at any lookup step yields null, or 0 for getLayoutId,
 * while a known layout with a missing or mismatched tag throws.
 */
package com.belralor.taxidriver;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belralor.taxidriver.chat.ChatBindingImpl;
import com.belralor.taxidriver.databinding.ActivityAllToolListBindingImpl;
import com.belralor.taxidriver.databinding.ActivityAuthdataBindingImpl;
import com.belralor.taxidriver.databinding.ActivityBarItemViewBindingImpl;
import com.belralor.taxidriver.databinding.ActivityCarInfoComplainBindingImpl;
import com.belralor.taxidriver.databinding.ActivityCarListBindingImpl;
import com.belralor.taxidriver.databinding.ActivityChangePhoneBindingImpl;
import com.belralor.taxidriver.databinding.ActivityChangepswBindingImpl;
import com.belralor.taxidriver.databinding.ActivityCheckBankCardBindingImpl;
import com.belralor.taxidriver.databinding.ActivityChooseBankcardBindingImpl;
import com.belralor.taxidriver.databinding.ActivityContactCsBindingImpl;
import com.belralor.taxidriver.databinding.ActivityCreateYsAccountBindingImpl;
import com.belralor.taxidriver.databinding.ActivityCruisingTaxiHomeBindingImpl;
import com.belralor.taxidriver.databinding.ActivityCruisingTaxiRouteBindingImpl;
import com.belralor.taxidriver.databinding.ActivityDriverPhotoBindingImpl;
import com.belralor.taxidriver.databinding.ActivityFaceVerifyBindingImpl;
import com.belralor.taxidriver.databinding.ActivityHomeBindingImpl;
import com.belralor.taxidriver.databinding.ActivityLoginPasswordBindingImpl;
import com.belralor.taxidriver.databinding.ActivityLoginPhoneBindingImpl;
import com.belralor.taxidriver.databinding.ActivityMedalApplyBindingImpl;
import com.belralor.taxidriver.databinding.ActivityMedalDetailBindingImpl;
import com.belralor.taxidriver.databinding.ActivityMedalShareBindingImpl;
import com.belralor.taxidriver.databinding.ActivityMedalWallBindingImpl;
import com.belralor.taxidriver.databinding.ActivityMessageBindingImpl;
import com.belralor.taxidriver.databinding.ActivityMustUpdateBindingImpl;
import com.belralor.taxidriver.databinding.ActivityOrderMonitorSettingsBindingImpl;
import com.belralor.taxidriver.databinding.ActivityOrderPrefSettingsBindingImpl;
import com.belralor.taxidriver.databinding.ActivityPersonalCenterBindingImpl;
import com.belralor.taxidriver.databinding.ActivityPhotoCameraBindingImpl;
import com.belralor.taxidriver.databinding.ActivityPhotoCropBindingImpl;
import com.belralor.taxidriver.databinding.ActivityPressMoneyProgressBindingImpl;
import com.belralor.taxidriver.databinding.ActivityQrCodeScannerBindingImpl;
import com.belralor.taxidriver.databinding.ActivityRideListBindingImpl;
import com.belralor.taxidriver.databinding.ActivitySelectBankBindingImpl;
import com.belralor.taxidriver.databinding.ActivitySettingBindingImpl;
import com.belralor.taxidriver.databinding.ActivitySubmitBindingImpl;
import com.belralor.taxidriver.databinding.ActivitySysLogTypeBindingImpl;
import com.belralor.taxidriver.databinding.ActivityTaxicompanyListBindingImpl;
import com.belralor.taxidriver.databinding.ActivityTogetherRideDetailBindingImpl;
import com.belralor.taxidriver.databinding.ActivityUpdateVersionBindingImpl;
import com.belralor.taxidriver.databinding.ActivityVerifyBankCardPhoneBindingImpl;
import com.belralor.taxidriver.databinding.ActivityVerifyBindingImpl;
import com.belralor.taxidriver.databinding.ActivityWebBindingImpl;
import com.belralor.taxidriver.databinding.ActivityWithdrawBindingImpl;
import com.belralor.taxidriver.databinding.DialogBidResultBindingImpl;
import com.belralor.taxidriver.databinding.DialogCallVirtualNumBindingImpl;
import com.belralor.taxidriver.databinding.DialogFragmentHomeAdBindingImpl;
import com.belralor.taxidriver.databinding.DialogImGuideBindingImpl;
import com.belralor.taxidriver.databinding.DialogVerifyPhoneNumberSuffixBindingImpl;
import com.belralor.taxidriver.databinding.FailReasonListItemBindingImpl;
import com.belralor.taxidriver.databinding.FragmentCarInfoBindingImpl;
import com.belralor.taxidriver.databinding.FragmentCertifyinfoBindingImpl;
import com.belralor.taxidriver.databinding.FragmentCompanyInfoBindingImpl;
import com.belralor.taxidriver.databinding.FragmentCruisingTaxiMapBindingImpl;
import com.belralor.taxidriver.databinding.FragmentHomePageBindingImpl;
import com.belralor.taxidriver.databinding.FragmentNoticeLevel2BindingImpl;
import com.belralor.taxidriver.databinding.FragmentOccupationBindingImpl;
import com.belralor.taxidriver.databinding.FragmentPersonInfoBindingImpl;
import com.belralor.taxidriver.databinding.FragmentRideCompletedListBindingImpl;
import com.belralor.taxidriver.databinding.FragmentRideInProgressListBindingImpl;
import com.belralor.taxidriver.databinding.FragmentSquareBindingImpl;
import com.belralor.taxidriver.databinding.FragmentStartBindingImpl;
import com.belralor.taxidriver.databinding.FragmentTogetherParentInRideSurfaceBindingImpl;
import com.belralor.taxidriver.databinding.FragmentTogetherRideMapBindingImpl;
import com.belralor.taxidriver.databinding.FragmentTogetherRidePayBindingImpl;
import com.belralor.taxidriver.databinding.FragmentTogetherSubInRideSurfaceBindingImpl;
import com.belralor.taxidriver.databinding.ItemActivitesBindingImpl;
import com.belralor.taxidriver.databinding.ItemAdBindingImpl;
import com.belralor.taxidriver.databinding.ItemBottomBindingImpl;
import com.belralor.taxidriver.databinding.ItemCarListBindingImpl;
import com.belralor.taxidriver.databinding.ItemCarSharingOnBoardpassengerInfoBindingImpl;
import com.belralor.taxidriver.databinding.ItemCarSharingUnPaidPassengerInfoBindingImpl;
import com.belralor.taxidriver.databinding.ItemChatSystemBindingImpl;
import com.belralor.taxidriver.databinding.ItemChatTextLeftBindingImpl;
import com.belralor.taxidriver.databinding.ItemChatTextRightBindingImpl;
import com.belralor.taxidriver.databinding.ItemChatWeakTextBindingImpl;
import com.belralor.taxidriver.databinding.ItemCommonTextBindingImpl;
import com.belralor.taxidriver.databinding.ItemEmergencyContactBindingImpl;
import com.belralor.taxidriver.databinding.ItemEmptyBindingImpl;
import com.belralor.taxidriver.databinding.ItemHeadActivitiesBindingImpl;
import com.belralor.taxidriver.databinding.ItemHeadTodolistBindingImpl;
import com.belralor.taxidriver.databinding.ItemHistoryTripBindingImpl;
import com.belralor.taxidriver.databinding.ItemHistoryTripDateBindingImpl;
import com.belralor.taxidriver.databinding.ItemHistoryTripTipsBindingImpl;
import com.belralor.taxidriver.databinding.ItemHomePageHeatBroadcastBindingImpl;
import com.belralor.taxidriver.databinding.ItemHomePageHeatTipsBindingImpl;
import com.belralor.taxidriver.databinding.ItemHomePageIncomeInfoBindingImpl;
import com.belralor.taxidriver.databinding.ItemHomePageMsgInfoBindingImpl;
import com.belralor.taxidriver.databinding.ItemHomePageNearbyStationInfoBindingImpl;
import com.belralor.taxidriver.databinding.ItemHomePageRideInfoBindingImpl;
import com.belralor.taxidriver.databinding.ItemHomePageSpecialOfferRideInfoBindingImpl;
import com.belralor.taxidriver.databinding.ItemHomePageSystemTipsBindingImpl;
import com.belralor.taxidriver.databinding.ItemHomePageTitleBindingImpl;
import com.belralor.taxidriver.databinding.ItemHomePageTogetherRideInfoBindingImpl;
import com.belralor.taxidriver.databinding.ItemHomePageToolsBindingImpl;
import com.belralor.taxidriver.databinding.ItemHomePageTopAdBindingImpl;
import com.belralor.taxidriver.databinding.ItemLocationBindingImpl;
import com.belralor.taxidriver.databinding.ItemLogFileBindingImpl;
import com.belralor.taxidriver.databinding.ItemMedalApplyDateBindingImpl;
import com.belralor.taxidriver.databinding.ItemMedalApplyImageBindingImpl;
import com.belralor.taxidriver.databinding.ItemMedalBindingImpl;
import com.belralor.taxidriver.databinding.ItemMedalListBindingImpl;
import com.belralor.taxidriver.databinding.ItemMedalPagerBindingImpl;
import com.belralor.taxidriver.databinding.ItemMedalWallContentBindingImpl;
import com.belralor.taxidriver.databinding.ItemMedalWallTipsBindingImpl;
import com.belralor.taxidriver.databinding.ItemMedalWallTitleBindingImpl;
import com.belralor.taxidriver.databinding.ItemMenuBindingImpl;
import com.belralor.taxidriver.databinding.ItemMenuTopBindingImpl;
import com.belralor.taxidriver.databinding.ItemMenusBindingImpl;
import com.belralor.taxidriver.databinding.ItemMenusTopBindingImpl;
import com.belralor.taxidriver.databinding.ItemMonitorOrderBindingImpl;
import com.belralor.taxidriver.databinding.ItemNoticeLevel2BindingImpl;
import com.belralor.taxidriver.databinding.ItemNoticeListBindingImpl;
import com.belralor.taxidriver.databinding.ItemOrderEmergencyContactBindingImpl;
import com.belralor.taxidriver.databinding.ItemPendingTravelRideBindingImpl;
import com.belralor.taxidriver.databinding.ItemPressMoneyProgressBindingImpl;
import com.belralor.taxidriver.databinding.ItemRealtimeOrdersUpBindingImpl;
import com.belralor.taxidriver.databinding.ItemReservationOrdersUpBindingImpl;
import com.belralor.taxidriver.databinding.ItemRulesBindingImpl;
import com.belralor.taxidriver.databinding.ItemStationListBindingImpl;
import com.belralor.taxidriver.databinding.ItemTogetherRideHeaderBindingImpl;
import com.belralor.taxidriver.databinding.ItemTogetherRideInfoBindingImpl;
import com.belralor.taxidriver.databinding.ItemTogetherSubRideBindingImpl;
import com.belralor.taxidriver.databinding.ItemTogetherSubRideForDetailBindingImpl;
import com.belralor.taxidriver.databinding.ItemTogetherSubRideV2BindingImpl;
import com.belralor.taxidriver.databinding.ItemToolBindingImpl;
import com.belralor.taxidriver.databinding.ItemToolEmptyBindingImpl;
import com.belralor.taxidriver.databinding.ItemToolTitleBindingImpl;
import com.belralor.taxidriver.databinding.ItemToolsBindingImpl;
import com.belralor.taxidriver.databinding.ItemUserInfoBindingImpl;
import com.belralor.taxidriver.databinding.ItemWalletListBindingImpl;
import com.belralor.taxidriver.databinding.LayoutItemBankListBindingImpl;
import com.belralor.taxidriver.databinding.LayoutItemBindingImpl;
import com.belralor.taxidriver.databinding.LayoutMonitorOrderCancelBindingImpl;
import com.belralor.taxidriver.databinding.LayoutMonitorOrderContentBindingImpl;
import com.belralor.taxidriver.databinding.LayoutMonitorOrderPoiBindingImpl;
import com.belralor.taxidriver.driver.MonitorOrderTipsBindingImpl;
import com.belralor.taxidriver.home.AdsBindingImpl;
import com.belralor.taxidriver.home.HomeSwitchBindingImpl;
import com.belralor.taxidriver.home.MonitorOrderLayoutBindingImpl;
import com.belralor.taxidriver.home.QuickReplyBindingImpl;
import com.belralor.taxidriver.setting.ActivityDeveloperBindingImpl;
import com.belralor.taxidriver.setting.LocationProvideBindingImpl;
import com.belralor.taxidriver.setting.LogBindingImpl;
import com.belralor.taxidriver.widget.LoadFailedBindingImpl;
import com.belralor.taxidriver.widget.NoDataHisTripLayoutBindingImpl;
import com.belralor.taxidriver.widget.NoDataLayoutBindingImpl;
import com.belralor.taxidriver.widget.TitleBarBindingImpl;
import com.belralor.taxidriver.widget.WebviewTitleBarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of DataBinderMapper whose four public methods are its overrides. Each returns null, or
 * 0 in getLayoutId, for a layout or id it has no entry for. It throws only when a known layout's
 * root view carries a null tag or a tag other than the one expected. The lookup tables are public
 * and static, so other code can read CODES_BY_LAYOUT and the two nested tables directly.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Codes start at 1, never 0, because getDataBinder reads a lookup result of 0 as "not ours":
   * SparseIntArray.get returns 0 for a key it lacks. Every code must differ from all the others.
   * The same constants serve as case labels in several switches, and two equal labels in one
   * switch do not compile.
   */
  public static final int LAYOUT_ACTIVITYALLTOOLLIST = 1;

  /**
   * Codes 1 to 151 run in the character order of their layout names: activity_ first, then
   * dialog_, fail_, fragment_, item_, layout_ and pop_. A layout's place in this block can
   * therefore be found from its name. Codes 152 onward do not keep that order.
   */
  public static final int LAYOUT_ACTIVITYAUTHDATA = 2;

  public static final int LAYOUT_ACTIVITYBARITEMVIEW = 3;

  public static final int LAYOUT_ACTIVITYCARINFOCOMPLAIN = 4;

  public static final int LAYOUT_ACTIVITYCARLIST = 5;

  public static final int LAYOUT_ACTIVITYCHANGEPHONE = 6;

  public static final int LAYOUT_ACTIVITYCHANGEPSW = 7;

  /**
   * Code 8 is layout activity_chat, but its binding is ChatBindingImpl from the chat package, so
   * the constant's name, the layout's name and the class's name do not all match. Several codes
   * below have the same kind of mismatch, with classes in the setting, home, driver, widget and
   * order packages.
   */
  public static final int LAYOUT_ACTIVITYCHAT = 8;

  public static final int LAYOUT_ACTIVITYCHECKBANKCARD = 9;

  public static final int LAYOUT_ACTIVITYCHOOSEBANKCARD = 10;

  public static final int LAYOUT_ACTIVITYCONTACTCS = 11;

  public static final int LAYOUT_ACTIVITYCREATEYSACCOUNT = 12;

  public static final int LAYOUT_ACTIVITYCRUISINGTAXIHOME = 13;

  public static final int LAYOUT_ACTIVITYCRUISINGTAXIROUTE = 14;

  /**
   * Code 15 builds ActivityDeveloperBindingImpl from the setting package, not the databinding
   * package where most binding classes come from.
   */
  public static final int LAYOUT_ACTIVITYDEVELOPER = 15;

  public static final int LAYOUT_ACTIVITYDRIVERPHOTO = 16;

  public static final int LAYOUT_ACTIVITYFACEVERIFY = 17;

  public static final int LAYOUT_ACTIVITYHOME = 18;

  /**
   * The spelling locaiton is the layout's own name. It is carried identically into the layout id,
   * the tag literal "layout/activity_locaiton_provide_0" and the key in InnerLayoutIdLookup.
   * Changing it in only one of those places would break the exact tag match. Code 19 builds
   * LocationProvideBindingImpl from the setting package.
   */
  public static final int LAYOUT_ACTIVITYLOCAITONPROVIDE = 19;

  /**
   * Code 20, for activity_log, builds LogBindingImpl from the setting package.
   */
  public static final int LAYOUT_ACTIVITYLOG = 20;

  public static final int LAYOUT_ACTIVITYLOGINPASSWORD = 21;

  public static final int LAYOUT_ACTIVITYLOGINPHONE = 22;

  public static final int LAYOUT_ACTIVITYMEDALAPPLY = 23;

  public static final int LAYOUT_ACTIVITYMEDALDETAIL = 24;

  public static final int LAYOUT_ACTIVITYMEDALSHARE = 25;

  public static final int LAYOUT_ACTIVITYMEDALWALL = 26;

  public static final int LAYOUT_ACTIVITYMESSAGE = 27;

  /**
   * Code 28, for activity_monitor_environment_check, builds MonitorEnvironmentBindingImpl. That
   * class is named neither after the layout nor after this constant, so searching by either name
   * will not find it.
   */
  public static final int LAYOUT_ACTIVITYMONITORENVIRONMENTCHECK = 28;

  public static final int LAYOUT_ACTIVITYMUSTUPDATE = 29;

  public static final int LAYOUT_ACTIVITYORDERMONITORSETTINGS = 30;

  public static final int LAYOUT_ACTIVITYORDERPREFSETTINGS = 31;

  public static final int LAYOUT_ACTIVITYPERSONALCENTER = 32;

  public static final int LAYOUT_ACTIVITYPHOTOCAMERA = 33;

  public static final int LAYOUT_ACTIVITYPHOTOCROP = 34;

  public static final int LAYOUT_ACTIVITYPRESSMONEYPROGRESS = 35;

  public static final int LAYOUT_ACTIVITYQRCODESCANNER = 36;

  public static final int LAYOUT_ACTIVITYRIDELIST = 37;

  public static final int LAYOUT_ACTIVITYSELECTBANK = 38;

  public static final int LAYOUT_ACTIVITYSETTING = 39;

  public static final int LAYOUT_ACTIVITYSUBMIT = 40;

  public static final int LAYOUT_ACTIVITYSYSLOGTYPE = 41;

  public static final int LAYOUT_ACTIVITYTAXICOMPANYLIST = 42;

  public static final int LAYOUT_ACTIVITYTOGETHERRIDEDETAIL = 43;

  public static final int LAYOUT_ACTIVITYUPDATEVERSION = 44;

  public static final int LAYOUT_ACTIVITYVERIFY = 45;

  public static final int LAYOUT_ACTIVITYVERIFYBANKCARDPHONE = 46;

  public static final int LAYOUT_ACTIVITYWEB = 47;

  public static final int LAYOUT_ACTIVITYWITHDRAW = 48;

  public static final int LAYOUT_DIALOGBIDRESULT = 49;

  /**
   * Code 50 closes the first group. createBatchOneBinding holds the cases for 1 to 50, and the
   * first case list in getDataBinder routes exactly these codes to it. So dialog_call_virtual_num
   * is the last layout built there, while the next dialog, code 51, goes to createBatchTwoBinding.
   */
  public static final int LAYOUT_DIALOGCALLVIRTUALNUM = 50;

  /**
   * Code 51 opens the second group, 51 to 100, which createBatchTwoBinding builds.
   */
  public static final int LAYOUT_DIALOGFRAGMENTHOMEAD = 51;

  public static final int LAYOUT_DIALOGIMGUIDE = 52;

  /**
   * Code 53, for dialog_monitor_order, builds MonitorOrderLayoutBindingImpl from the home package.
   */
  public static final int LAYOUT_DIALOGMONITORORDER = 53;

  public static final int LAYOUT_DIALOGVERIFYPHONENUMBERSUFFIX = 54;

  public static final int LAYOUT_FAILREASONLISTITEM = 55;

  public static final int LAYOUT_FRAGMENTCARINFO = 56;

  public static final int LAYOUT_FRAGMENTCERTIFYINFO = 57;

  public static final int LAYOUT_FRAGMENTCOMPANYINFO = 58;

  public static final int LAYOUT_FRAGMENTCRUISINGTAXIMAP = 59;

  public static final int LAYOUT_FRAGMENTHOMEPAGE = 60;

  public static final int LAYOUT_FRAGMENTNOTICELEVEL2 = 61;

  public static final int LAYOUT_FRAGMENTOCCUPATION = 62;

  public static final int LAYOUT_FRAGMENTPERSONINFO = 63;

  public static final int LAYOUT_FRAGMENTRIDECOMPLETEDLIST = 64;

  public static final int LAYOUT_FRAGMENTRIDEINPROGRESSLIST = 65;

  public static final int LAYOUT_FRAGMENTSQUARE = 66;

  public static final int LAYOUT_FRAGMENTSTART = 67;

  public static final int LAYOUT_FRAGMENTTOGETHERPARENTINRIDESURFACE = 68;

  public static final int LAYOUT_FRAGMENTTOGETHERRIDEMAP = 69;

  public static final int LAYOUT_FRAGMENTTOGETHERRIDEPAY = 70;

  public static final int LAYOUT_FRAGMENTTOGETHERSUBINRIDESURFACE = 71;

  /**
   * Code 72 keeps the layout's spelling activites (item_activites), unlike code 85 whose layout is
   * item_head_activities. The tag strings differ in the same way and must be matched letter for
   * letter.
   */
  public static final int LAYOUT_ITEMACTIVITES = 72;

  public static final int LAYOUT_ITEMAD = 73;

  public static final int LAYOUT_ITEMBOTTOM = 74;

  public static final int LAYOUT_ITEMCARLIST = 75;

  /**
   * Code 76 stands for item_car_sharing__on_boardpassenger_info, where the double underscore is
   * part of the layout name. The tag literal and the InnerLayoutIdLookup key repeat it exactly. A
   * single underscore in either one would make the tag test fail.
   */
  public static final int LAYOUT_ITEMCARSHARINGONBOARDPASSENGERINFO = 76;

  public static final int LAYOUT_ITEMCARSHARINGUNPAIDPASSENGERINFO = 77;

  public static final int LAYOUT_ITEMCHATSYSTEM = 78;

  /**
   * From code 79 on, most constant names drop the ITEM prefix of their layouts;
   * LAYOUT_CHATTEXTLEFT, for example, is item_chat_text_left. To find which layout a code stands
   * for, use the pairs in the static block, not the constant names.
   */
  public static final int LAYOUT_CHATTEXTLEFT = 79;

  public static final int LAYOUT_CHATTEXTRIGHT = 80;

  public static final int LAYOUT_CHATWEAKTEXT = 81;

  public static final int LAYOUT_COMMONTEXT = 82;

  public static final int LAYOUT_EMERGENCYCONTACT = 83;

  public static final int LAYOUT_EMPTY = 84;

  public static final int LAYOUT_HEADACTIVITIES = 85;

  public static final int LAYOUT_HEADTODOLIST = 86;

  public static final int LAYOUT_HISTORYTRIP = 87;

  public static final int LAYOUT_HISTORYTRIPDATE = 88;

  public static final int LAYOUT_HISTORYTRIPTIPS = 89;

  /**
   * Codes 90 to 101 cover the item_home_page_ layouts, and they are split across two helpers.
   * Codes 90 to 100 are built in createBatchTwoBinding, and 101, item_home_page_top_ad, in
   * createBatchThreeBinding.
   */
  public static final int LAYOUT_HOMEPAGEHEATBROADCAST = 90;

  public static final int LAYOUT_HOMEPAGEHEATTIPS = 91;

  public static final int LAYOUT_HOMEPAGEINCOMEINFO = 92;

  public static final int LAYOUT_HOMEPAGEMSGINFO = 93;

  public static final int LAYOUT_HOMEPAGENEARBYSTATIONINFO = 94;

  public static final int LAYOUT_HOMEPAGERIDEINFO = 95;

  public static final int LAYOUT_HOMEPAGESPECIALOFFERRIDEINFO = 96;

  public static final int LAYOUT_HOMEPAGESYSTEMTIPS = 97;

  public static final int LAYOUT_HOMEPAGETITLE = 98;

  public static final int LAYOUT_HOMEPAGETOGETHERRIDEINFO = 99;

  /**
   * Code 100 is the last one in createBatchTwoBinding and in the second case list of
   * getDataBinder. A code moved across this boundary has to move in both places at once.
   */
  public static final int LAYOUT_HOMEPAGETOOLS = 100;

  /**
   * Code 101 opens the third group, 101 to 150, which createBatchThreeBinding builds.
   */
  public static final int LAYOUT_HOMEPAGETOPAD = 101;

  public static final int LAYOUT_LOCATION = 102;

  public static final int LAYOUT_LOGFILE = 103;

  public static final int LAYOUT_MEDAL = 104;

  public static final int LAYOUT_MEDALAPPLYDATE = 105;

  public static final int LAYOUT_MEDALAPPLYIMAGE = 106;

  public static final int LAYOUT_MEDALLIST = 107;

  public static final int LAYOUT_MEDALPAGER = 108;

  public static final int LAYOUT_MEDALWALLCONTENT = 109;

  public static final int LAYOUT_MEDALWALLTIPS = 110;

  public static final int LAYOUT_MEDALWALLTITLE = 111;

  public static final int LAYOUT_MENU = 112;

  public static final int LAYOUT_MENUTOP = 113;

  public static final int LAYOUT_MENUS = 114;

  public static final int LAYOUT_MENUSTOP = 115;

  public static final int LAYOUT_MONITORORDER = 116;

  public static final int LAYOUT_NOTICELEVEL2 = 117;

  public static final int LAYOUT_NOTICELIST = 118;

  public static final int LAYOUT_ORDEREMERGENCYCONTACT = 119;

  public static final int LAYOUT_PENDINGTRAVELRIDE = 120;

  /**
   * Code 121 keeps the ITEM prefix in LAYOUT_ITEMPRESSMONEYPROGRESS. Its layout
   * item_press_money_progress and code 35's activity_press_money_progress differ only in that
   * prefix, and they build different classes.
   */
  public static final int LAYOUT_ITEMPRESSMONEYPROGRESS = 121;

  public static final int LAYOUT_REALTIMEORDERSUP = 122;

  public static final int LAYOUT_RESERVATIONORDERSUP = 123;

  public static final int LAYOUT_RULES = 124;

  public static final int LAYOUT_STATIONLIST = 125;

  public static final int LAYOUT_TOGETHERRIDEHEADER = 126;

  public static final int LAYOUT_TOGETHERRIDEINFO = 127;

  public static final int LAYOUT_TOGETHERSUBRIDE = 128;

  public static final int LAYOUT_TOGETHERSUBRIDEFORDETAIL = 129;

  public static final int LAYOUT_TOGETHERSUBRIDEV2 = 130;

  public static final int LAYOUT_TOOL = 131;

  public static final int LAYOUT_TOOLEMPTY = 132;

  public static final int LAYOUT_TOOLTITLE = 133;

  public static final int LAYOUT_TOOLS = 134;

  public static final int LAYOUT_USERINFO = 135;

  public static final int LAYOUT_WALLETLIST = 136;

  /**
   * Code 137 is one of four codes, with 141, 148 and 149, whose binding classes take an array of
   * root views. Only these four have cases in the View[] overload of getDataBinder. On the
   * single-view path they get their one view wrapped in a one-element array.
   */
  public static final int LAYOUT_ADS = 137;

  /**
   * Code 138, for layout_base_titlebar, builds TitleBarBindingImpl from the widget package. Codes
   * 139, 140, 149 and 150 also build widget-package classes, each under a name unlike its
   * layout's.
   */
  public static final int LAYOUT_BASETITLEBAR = 138;

  public static final int LAYOUT_COMMLOADINGFAIL = 139;

  public static final int LAYOUT_HISTRIPNODATA = 140;

  /**
   * Code 141, layout_home_tab_switch, builds HomeSwitchBindingImpl from the home package and is
   * one of the four array-taking bindings.
   */
  public static final int LAYOUT_HOMETABSWITCH = 141;

  /**
   * Codes 142 and 143 are layout_item and layout_item_bank_list. Their constant names follow
   * different styles: LAYOUT_LAYOUTITEM keeps the layout prefix and LAYOUT_ITEMBANKLIST drops it,
   * though both layouts start with layout_.
   */
  public static final int LAYOUT_LAYOUTITEM = 142;

  public static final int LAYOUT_ITEMBANKLIST = 143;

  /**
   * Code 144, layout_monitor_check_item, builds MonitorCheckLayoutBindingImpl, a name that follows
   * neither the layout nor the constant.
   */
  public static final int LAYOUT_MONITORCHECKITEM = 144;

  public static final int LAYOUT_MONITORORDERCANCEL = 145;

  public static final int LAYOUT_MONITORORDERCONTENT = 146;

  public static final int LAYOUT_MONITORORDERPOI = 147;

  /**
   * Code 148, layout_monitor_order_tips, builds MonitorOrderTipsBindingImpl from the driver
   * package and is one of the four array-taking bindings. Its neighbours 145 to 147 build classes
   * in the databinding package.
   */
  public static final int LAYOUT_MONITORORDERTIPS = 148;

  public static final int LAYOUT_NODATA = 149;

  /**
   * Code 150 closes the third group: layout_web_title_bar is the last layout built in
   * createBatchThreeBinding.
   */
  public static final int LAYOUT_WEBTITLEBAR = 150;

  /**
   * Code 151 opens the fourth group, 151 to 178, and is the last code that follows the name order.
   * pop_quick_reply builds QuickReplyBindingImpl from the home package.
   */
  public static final int LAYOUT_POPQUICKREPLY = 151;

  // Layouts whose bindings exist but had no code here (the older android.databinding mapper held them).
  public static final int LAYOUT_ACTIVITYFACEDETECTION = 152;
  /**
   * Codes 152 to 178 reach their binding classes through full package names in
   * createBatchFourBinding rather than through the import list. Those classes' packages therefore
   * appear only where each class is constructed.
   */
  public static final int LAYOUT_ACTIVITYMODIFYPAYMENT = 153;
  public static final int LAYOUT_ACTIVITYPHOTOCHOOSER = 154;
  public static final int LAYOUT_ACTIVITYPHOTOCHOOSERLIST = 155;
  public static final int LAYOUT_ACTIVITYSTART = 156;
  public static final int LAYOUT_ACTIVITYWITHDRAWSUC = 157;
  public static final int LAYOUT_DIALOGEVALUATE = 158;
  public static final int LAYOUT_FRAGMENTBALANCE = 159;
  public static final int LAYOUT_FRAGMENTEXPEND = 160;
  public static final int LAYOUT_FRAGMENTINCOME = 161;
  public static final int LAYOUT_FRAGMENTNOTIFICATION = 162;
  public static final int LAYOUT_GRIDVIEWEXTRAINFOITEM = 163;
  public static final int LAYOUT_INCLUDEOUTRIDEHASSENDPRICESTATUS = 164;
  public static final int LAYOUT_INCLUDEOUTRIDEPAIDSTATUS = 165;
  public static final int LAYOUT_INCLUDEOUTRIDERANK = 166;
  public static final int LAYOUT_INCLUDEPRICEINPUTTER = 167;
  public static final int LAYOUT_ITEMEXTRAINFO = 168;
  public static final int LAYOUT_ITEMNOTICEMESSAGE = 169;
  public static final int LAYOUT_ITEMSQUAREADS = 170;
  public static final int LAYOUT_VIEWMYPAGEITEM = 171;
  /**
   * Code 172 builds HomeMenuBindingImpl from the home package, and codes 173 to 176 build classes
   * from the order package.
   */
  public static final int LAYOUT_LAYOUTHOMEMENU = 172;
  public static final int LAYOUT_DIALOGBIDORDERSUCCESS = 173;
  public static final int LAYOUT_LAYOUTIMGUIDE = 174;
  public static final int LAYOUT_LAYOUTMAPHEAD = 175;
  public static final int LAYOUT_DIALOGORDERDETAIL = 176;

  /**
   * Code 177, item_trip, builds ItemTripBinding, without the Impl suffix that every class for
   * codes 1 to 176 carries. Code 178 does the same with ItemOrderBinding.
   */
  public static final int LAYOUT_ITEMTRIP = 177;

  /**
   * Code 178 is the highest. Adding a layout takes five steps: a new distinct code, a
   * CODES_BY_LAYOUT put, a case in one helper, the same code in that helper's case list in
   * getDataBinder, and a tag key in InnerLayoutIdLookup. Skipping any one leaves the layout
   * resolving to null or its tag unknown to getLayoutId.
   */
  public static final int LAYOUT_ITEMORDER = 178;

  /**
   * Keys are layout resource ids and values are the local codes above. The capacity of 151 is only
   * a starting size; the 176 codes grow it.
   */
  public static final SparseIntArray CODES_BY_LAYOUT = new SparseIntArray(151);

  static {
    // These puts run once when the class is initialised, before any of its methods can run.
    // SparseIntArray keeps its keys sorted and finds them by binary search, so the order of the
    // puts does not affect lookups. A second put for the same layout id would replace the code
    // from the first.
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.activity_all_tool_list, LAYOUT_ACTIVITYALLTOOLLIST);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.activity_authdata, LAYOUT_ACTIVITYAUTHDATA);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.activity_bar_item_view, LAYOUT_ACTIVITYBARITEMVIEW);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.activity_car_info_complain, LAYOUT_ACTIVITYCARINFOCOMPLAIN);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.activity_car_list, LAYOUT_ACTIVITYCARLIST);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.activity_change_phone, LAYOUT_ACTIVITYCHANGEPHONE);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.activity_changepsw, LAYOUT_ACTIVITYCHANGEPSW);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.activity_check_bank_card, LAYOUT_ACTIVITYCHECKBANKCARD);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.activity_choose_bankcard, LAYOUT_ACTIVITYCHOOSEBANKCARD);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.activity_contact_cs, LAYOUT_ACTIVITYCONTACTCS);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.activity_create_ys_account, LAYOUT_ACTIVITYCREATEYSACCOUNT);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.activity_cruising_taxi_home, LAYOUT_ACTIVITYCRUISINGTAXIHOME);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.activity_cruising_taxi_route, LAYOUT_ACTIVITYCRUISINGTAXIROUTE);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.activity_developer, LAYOUT_ACTIVITYDEVELOPER);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.activity_driver_photo, LAYOUT_ACTIVITYDRIVERPHOTO);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.activity_face_verify, LAYOUT_ACTIVITYFACEVERIFY);
    // Worked pair: the activity_home id is stored with code 18, which the first case list in
    // getDataBinder sends to createBatchOneBinding, where it becomes an ActivityHomeBindingImpl.
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.activity_locaiton_provide, LAYOUT_ACTIVITYLOCAITONPROVIDE);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.activity_log, LAYOUT_ACTIVITYLOG);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.activity_login_password, LAYOUT_ACTIVITYLOGINPASSWORD);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.activity_login_phone, LAYOUT_ACTIVITYLOGINPHONE);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.activity_medal_apply, LAYOUT_ACTIVITYMEDALAPPLY);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.activity_medal_detail, LAYOUT_ACTIVITYMEDALDETAIL);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.activity_medal_share, LAYOUT_ACTIVITYMEDALSHARE);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.activity_medal_wall, LAYOUT_ACTIVITYMEDALWALL);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.activity_message, LAYOUT_ACTIVITYMESSAGE);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.activity_monitor_environment_check, LAYOUT_ACTIVITYMONITORENVIRONMENTCHECK);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.activity_must_update, LAYOUT_ACTIVITYMUSTUPDATE);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.activity_order_monitor_settings, LAYOUT_ACTIVITYORDERMONITORSETTINGS);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.activity_order_pref_settings, LAYOUT_ACTIVITYORDERPREFSETTINGS);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.activity_personal_center, LAYOUT_ACTIVITYPERSONALCENTER);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.activity_photo_camera, LAYOUT_ACTIVITYPHOTOCAMERA);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.activity_photo_crop, LAYOUT_ACTIVITYPHOTOCROP);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.activity_press_money_progress, LAYOUT_ACTIVITYPRESSMONEYPROGRESS);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.activity_qr_code_scanner, LAYOUT_ACTIVITYQRCODESCANNER);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.activity_ride_list, LAYOUT_ACTIVITYRIDELIST);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.activity_select_bank, LAYOUT_ACTIVITYSELECTBANK);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.activity_submit, LAYOUT_ACTIVITYSUBMIT);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.activity_sys_log_type, LAYOUT_ACTIVITYSYSLOGTYPE);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.activity_taxicompany_list, LAYOUT_ACTIVITYTAXICOMPANYLIST);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.activity_together_ride_detail, LAYOUT_ACTIVITYTOGETHERRIDEDETAIL);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.activity_update_version, LAYOUT_ACTIVITYUPDATEVERSION);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.activity_verify, LAYOUT_ACTIVITYVERIFY);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.activity_verify_bank_card_phone, LAYOUT_ACTIVITYVERIFYBANKCARDPHONE);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.activity_withdraw, LAYOUT_ACTIVITYWITHDRAW);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.dialog_bid_result, LAYOUT_DIALOGBIDRESULT);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.dialog_call_virtual_num, LAYOUT_DIALOGCALLVIRTUALNUM);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.dialog_fragment_home_ad, LAYOUT_DIALOGFRAGMENTHOMEAD);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.dialog_im_guide, LAYOUT_DIALOGIMGUIDE);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.dialog_monitor_order, LAYOUT_DIALOGMONITORORDER);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.dialog_verify_phone_number_suffix, LAYOUT_DIALOGVERIFYPHONENUMBERSUFFIX);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.fail_reason_list_item, LAYOUT_FAILREASONLISTITEM);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.fragment_car_info, LAYOUT_FRAGMENTCARINFO);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.fragment_certifyinfo, LAYOUT_FRAGMENTCERTIFYINFO);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.fragment_company_info, LAYOUT_FRAGMENTCOMPANYINFO);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.fragment_cruising_taxi_map, LAYOUT_FRAGMENTCRUISINGTAXIMAP);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.fragment_home_page, LAYOUT_FRAGMENTHOMEPAGE);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.fragment_notice_level2, LAYOUT_FRAGMENTNOTICELEVEL2);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.fragment_occupation, LAYOUT_FRAGMENTOCCUPATION);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.fragment_person_info, LAYOUT_FRAGMENTPERSONINFO);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.fragment_ride_completed_list, LAYOUT_FRAGMENTRIDECOMPLETEDLIST);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.fragment_ride_in_progress_list, LAYOUT_FRAGMENTRIDEINPROGRESSLIST);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.fragment_square, LAYOUT_FRAGMENTSQUARE);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.fragment_start, LAYOUT_FRAGMENTSTART);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.fragment_together_parent_in_ride_surface, LAYOUT_FRAGMENTTOGETHERPARENTINRIDESURFACE);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.fragment_together_ride_map, LAYOUT_FRAGMENTTOGETHERRIDEMAP);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.fragment_together_ride_pay, LAYOUT_FRAGMENTTOGETHERRIDEPAY);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.fragment_together_sub_in_ride_surface, LAYOUT_FRAGMENTTOGETHERSUBINRIDESURFACE);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.item_activites, LAYOUT_ITEMACTIVITES);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.item_ad, LAYOUT_ITEMAD);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.item_bottom, LAYOUT_ITEMBOTTOM);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.item_car_list, LAYOUT_ITEMCARLIST);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.item_car_sharing__on_boardpassenger_info, LAYOUT_ITEMCARSHARINGONBOARDPASSENGERINFO);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.item_car_sharing_un_paid_passenger_info, LAYOUT_ITEMCARSHARINGUNPAIDPASSENGERINFO);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.item_chat_system, LAYOUT_ITEMCHATSYSTEM);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.item_chat_text_left, LAYOUT_CHATTEXTLEFT);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.item_chat_text_right, LAYOUT_CHATTEXTRIGHT);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.item_chat_weak_text, LAYOUT_CHATWEAKTEXT);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.item_common_text, LAYOUT_COMMONTEXT);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.item_emergency_contact, LAYOUT_EMERGENCYCONTACT);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.item_empty, LAYOUT_EMPTY);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.item_head_activities, LAYOUT_HEADACTIVITIES);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.item_head_todolist, LAYOUT_HEADTODOLIST);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.item_history_trip, LAYOUT_HISTORYTRIP);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.item_history_trip_date, LAYOUT_HISTORYTRIPDATE);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.item_history_trip_tips, LAYOUT_HISTORYTRIPTIPS);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.item_home_page_heat_broadcast, LAYOUT_HOMEPAGEHEATBROADCAST);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.item_home_page_heat_tips, LAYOUT_HOMEPAGEHEATTIPS);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.item_home_page_income_info, LAYOUT_HOMEPAGEINCOMEINFO);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.item_home_page_msg_info, LAYOUT_HOMEPAGEMSGINFO);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.item_home_page_nearby_station_info, LAYOUT_HOMEPAGENEARBYSTATIONINFO);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.item_home_page_ride_info, LAYOUT_HOMEPAGERIDEINFO);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.item_home_page_special_offer_ride_info, LAYOUT_HOMEPAGESPECIALOFFERRIDEINFO);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.item_home_page_system_tips, LAYOUT_HOMEPAGESYSTEMTIPS);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.item_home_page_title, LAYOUT_HOMEPAGETITLE);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.item_home_page_together_ride_info, LAYOUT_HOMEPAGETOGETHERRIDEINFO);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.item_home_page_tools, LAYOUT_HOMEPAGETOOLS);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.item_home_page_top_ad, LAYOUT_HOMEPAGETOPAD);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.item_location, LAYOUT_LOCATION);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.item_log_file, LAYOUT_LOGFILE);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.item_medal, LAYOUT_MEDAL);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.item_medal_apply_date, LAYOUT_MEDALAPPLYDATE);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.item_medal_apply_image, LAYOUT_MEDALAPPLYIMAGE);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.item_medal_list, LAYOUT_MEDALLIST);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.item_medal_pager, LAYOUT_MEDALPAGER);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.item_medal_wall_content, LAYOUT_MEDALWALLCONTENT);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.item_medal_wall_tips, LAYOUT_MEDALWALLTIPS);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.item_medal_wall_title, LAYOUT_MEDALWALLTITLE);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.item_menu, LAYOUT_MENU);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.item_menu_top, LAYOUT_MENUTOP);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.item_menus, LAYOUT_MENUS);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.item_menus_top, LAYOUT_MENUSTOP);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.item_monitor_order, LAYOUT_MONITORORDER);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.item_notice_level2, LAYOUT_NOTICELEVEL2);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.item_notice_list, LAYOUT_NOTICELIST);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.item_order_emergency_contact, LAYOUT_ORDEREMERGENCYCONTACT);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.item_pending_travel_ride, LAYOUT_PENDINGTRAVELRIDE);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.item_press_money_progress, LAYOUT_ITEMPRESSMONEYPROGRESS);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.item_realtime_orders_up, LAYOUT_REALTIMEORDERSUP);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.item_reservation_orders_up, LAYOUT_RESERVATIONORDERSUP);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.item_rules, LAYOUT_RULES);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.item_station_list, LAYOUT_STATIONLIST);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.item_together_ride_header, LAYOUT_TOGETHERRIDEHEADER);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.item_together_ride_info, LAYOUT_TOGETHERRIDEINFO);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.item_together_sub_ride, LAYOUT_TOGETHERSUBRIDE);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.item_together_sub_ride_for_detail, LAYOUT_TOGETHERSUBRIDEFORDETAIL);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.item_together_sub_ride_v2, LAYOUT_TOGETHERSUBRIDEV2);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.item_tool, LAYOUT_TOOL);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.item_tool_empty, LAYOUT_TOOLEMPTY);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.item_tool_title, LAYOUT_TOOLTITLE);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.item_tools, LAYOUT_TOOLS);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.item_user_info, LAYOUT_USERINFO);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.item_wallet_list, LAYOUT_WALLETLIST);
    // The layout_ entries start here with codes 137 to 150. Four of them, 137, 141, 148 and 149,
    // also have cases in the View[] overload, which looks them up in this same table.
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.layout_ads, LAYOUT_ADS);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.layout_base_titlebar, LAYOUT_BASETITLEBAR);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.layout_comm_loading_fail, LAYOUT_COMMLOADINGFAIL);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.layout_his_trip_no_data, LAYOUT_HISTRIPNODATA);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.layout_home_tab_switch, LAYOUT_HOMETABSWITCH);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.layout_item, LAYOUT_LAYOUTITEM);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.layout_item_bank_list, LAYOUT_ITEMBANKLIST);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.layout_monitor_check_item, LAYOUT_MONITORCHECKITEM);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.layout_monitor_order_cancel, LAYOUT_MONITORORDERCANCEL);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.layout_monitor_order_content, LAYOUT_MONITORORDERCONTENT);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.layout_monitor_order_poi, LAYOUT_MONITORORDERPOI);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.layout_monitor_order_tips, LAYOUT_MONITORORDERTIPS);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.layout_no_data, LAYOUT_NODATA);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.layout_web_title_bar, LAYOUT_WEBTITLEBAR);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.pop_quick_reply, LAYOUT_POPQUICKREPLY);
    // The puts from here to the end give codes 152 to 178 to layouts that come after
    // pop_quick_reply, out of name order. Without them getDataBinder would return null for these
    // layouts, since a missing key reads as 0.
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.activity_face_detection, LAYOUT_ACTIVITYFACEDETECTION);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.activity_modify_payment, LAYOUT_ACTIVITYMODIFYPAYMENT);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.activity_photo_chooser, LAYOUT_ACTIVITYPHOTOCHOOSER);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.activity_photo_chooser_list, LAYOUT_ACTIVITYPHOTOCHOOSERLIST);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.activity_start, LAYOUT_ACTIVITYSTART);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.activity_withdraw_suc, LAYOUT_ACTIVITYWITHDRAWSUC);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.dialog_evaluate, LAYOUT_DIALOGEVALUATE);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.fragment_balance, LAYOUT_FRAGMENTBALANCE);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.fragment_expend, LAYOUT_FRAGMENTEXPEND);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.fragment_income, LAYOUT_FRAGMENTINCOME);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.fragment_notification, LAYOUT_FRAGMENTNOTIFICATION);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.gridview_extra_info_item, LAYOUT_GRIDVIEWEXTRAINFOITEM);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.include_out_ride_has_send_price_status, LAYOUT_INCLUDEOUTRIDEHASSENDPRICESTATUS);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.include_out_ride_paid_status, LAYOUT_INCLUDEOUTRIDEPAIDSTATUS);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.include_out_ride_rank, LAYOUT_INCLUDEOUTRIDERANK);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.include_price_inputter, LAYOUT_INCLUDEPRICEINPUTTER);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.item_extra_info, LAYOUT_ITEMEXTRAINFO);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.item_notice_message, LAYOUT_ITEMNOTICEMESSAGE);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.item_square_ads, LAYOUT_ITEMSQUAREADS);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.view_mypage_item, LAYOUT_VIEWMYPAGEITEM);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.layout_home_menu, LAYOUT_LAYOUTHOMEMENU);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.dialog_bid_order_success, LAYOUT_DIALOGBIDORDERSUCCESS);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.layout_im_guide, LAYOUT_LAYOUTIMGUIDE);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.layout_map_head, LAYOUT_LAYOUTMAPHEAD);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.dialog_order_detail, LAYOUT_DIALOGORDERDETAIL);
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.item_trip, LAYOUT_ITEMTRIP);
    // The last put links item_order to code 178, so the table ends with one entry for each code
    // from 1 to 178.
    CODES_BY_LAYOUT.put(com.belralor.taxidriver.R.layout.item_order, LAYOUT_ITEMORDER);
  }

  /**
   * Builds the binding for codes 1 to 50. For each code it compares the view's tag with that
   * layout's one expected string. On a match it returns a new binding over the view; otherwise it
   * throws IllegalArgumentException naming the layout and the tag it received. A code with no case
   * here leaves the switch and returns null, so a code routed to the wrong helper gives no binding
   * rather than an error.
   */
  private ViewDataBinding createBatchOneBinding(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // internalId is the local code that getDataBinder already looked up, not a layout id; passing
    // a raw layout id here would match no case and return null. Every case block ends in return or
    // throw, so none falls into the next even though none has a break.
    switch(internalId) {
      case  LAYOUT_ACTIVITYALLTOOLLIST: {
        // The string literal is the receiver of equals, so a tag that is not a String, or any
        // other string, fails the test instead of throwing NullPointerException. getDataBinder has
        // already thrown for a null tag before calling here.
        if ("layout/activity_all_tool_list_0".equals(tag)) {
          // The component and the view go to the binding's constructor exactly as received. This
          // mapper keeps no reference to the binding it returns, so each call builds a new one.
          return new ActivityAllToolListBindingImpl(component, view);
        }
        // Example: a view tagged "layout/activity_home_0" sent here with code 1 fails the test and
        // throws "The tag for activity_all_tool_list is invalid. Received:
        // layout/activity_home_0". That pairing arises when a view from one layout is bound using
        // another layout's id.
        throw new IllegalArgumentException("The tag for activity_all_tool_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAUTHDATA: {
        if ("layout/activity_authdata_0".equals(tag)) {
          return new ActivityAuthdataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_authdata is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBARITEMVIEW: {
        if ("layout/activity_bar_item_view_0".equals(tag)) {
          return new ActivityBarItemViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bar_item_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARINFOCOMPLAIN: {
        if ("layout/activity_car_info_complain_0".equals(tag)) {
          return new ActivityCarInfoComplainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_info_complain is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARLIST: {
        if ("layout/activity_car_list_0".equals(tag)) {
          return new ActivityCarListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_car_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGEPHONE: {
        if ("layout/activity_change_phone_0".equals(tag)) {
          return new ActivityChangePhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGEPSW: {
        if ("layout/activity_changepsw_0".equals(tag)) {
          return new ActivityChangepswBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_changepsw is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHAT: {
        if ("layout/activity_chat_0".equals(tag)) {
          // The only case in this helper whose class comes from the chat package; the tag still
          // follows the layout name activity_chat.
          return new ChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHECKBANKCARD: {
        if ("layout/activity_check_bank_card_0".equals(tag)) {
          return new ActivityCheckBankCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_check_bank_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHOOSEBANKCARD: {
        if ("layout/activity_choose_bankcard_0".equals(tag)) {
          return new ActivityChooseBankcardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_choose_bankcard is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTACTCS: {
        if ("layout/activity_contact_cs_0".equals(tag)) {
          return new ActivityContactCsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_contact_cs is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATEYSACCOUNT: {
        if ("layout/activity_create_ys_account_0".equals(tag)) {
          return new ActivityCreateYsAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_ys_account is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCRUISINGTAXIHOME: {
        if ("layout/activity_cruising_taxi_home_0".equals(tag)) {
          return new ActivityCruisingTaxiHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cruising_taxi_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCRUISINGTAXIROUTE: {
        if ("layout/activity_cruising_taxi_route_0".equals(tag)) {
          return new ActivityCruisingTaxiRouteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cruising_taxi_route is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVELOPER: {
        if ("layout/activity_developer_0".equals(tag)) {
          // Code 15's class comes from the setting package, as do the classes for codes 19 and 20
          // below.
          return new ActivityDeveloperBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_developer is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDRIVERPHOTO: {
        if ("layout/activity_driver_photo_0".equals(tag)) {
          return new ActivityDriverPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_driver_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFACEVERIFY: {
        if ("layout/activity_face_verify_0".equals(tag)) {
          return new ActivityFaceVerifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_face_verify is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOME: {
        if ("layout/activity_home_0".equals(tag)) {
          return new ActivityHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOCAITONPROVIDE: {
        if ("layout/activity_locaiton_provide_0".equals(tag)) {
          // The tag literal keeps the layout's spelling locaiton, and the tag the view carries
          // must match it character for character.
          return new LocationProvideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_locaiton_provide is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOG: {
        if ("layout/activity_log_0".equals(tag)) {
          return new LogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_log is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGINPASSWORD: {
        if ("layout/activity_login_password_0".equals(tag)) {
          return new ActivityLoginPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGINPHONE: {
        if ("layout/activity_login_phone_0".equals(tag)) {
          return new ActivityLoginPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEDALAPPLY: {
        if ("layout/activity_medal_apply_0".equals(tag)) {
          return new ActivityMedalApplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_medal_apply is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEDALDETAIL: {
        if ("layout/activity_medal_detail_0".equals(tag)) {
          return new ActivityMedalDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_medal_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEDALSHARE: {
        if ("layout/activity_medal_share_0".equals(tag)) {
          return new ActivityMedalShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_medal_share is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEDALWALL: {
        if ("layout/activity_medal_wall_0".equals(tag)) {
          return new ActivityMedalWallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_medal_wall is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMESSAGE: {
        if ("layout/activity_message_0".equals(tag)) {
          return new ActivityMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMONITORENVIRONMENTCHECK: {
        if ("layout/activity_monitor_environment_check_0".equals(tag)) {
          // MonitorEnvironmentBindingImpl is built for activity_monitor_environment_check; its
          // name follows neither the layout nor the constant.
          return new MonitorEnvironmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_monitor_environment_check is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMUSTUPDATE: {
        if ("layout/activity_must_update_0".equals(tag)) {
          return new ActivityMustUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_must_update is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERMONITORSETTINGS: {
        if ("layout/activity_order_monitor_settings_0".equals(tag)) {
          return new ActivityOrderMonitorSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_monitor_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERPREFSETTINGS: {
        if ("layout/activity_order_pref_settings_0".equals(tag)) {
          return new ActivityOrderPrefSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_pref_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERSONALCENTER: {
        if ("layout/activity_personal_center_0".equals(tag)) {
          return new ActivityPersonalCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_personal_center is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPHOTOCAMERA: {
        if ("layout/activity_photo_camera_0".equals(tag)) {
          return new ActivityPhotoCameraBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_photo_camera is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPHOTOCROP: {
        if ("layout/activity_photo_crop_0".equals(tag)) {
          return new ActivityPhotoCropBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_photo_crop is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRESSMONEYPROGRESS: {
        if ("layout/activity_press_money_progress_0".equals(tag)) {
          return new ActivityPressMoneyProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_press_money_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQRCODESCANNER: {
        if ("layout/activity_qr_code_scanner_0".equals(tag)) {
          return new ActivityQrCodeScannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_qr_code_scanner is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRIDELIST: {
        if ("layout/activity_ride_list_0".equals(tag)) {
          return new ActivityRideListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ride_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTBANK: {
        if ("layout/activity_select_bank_0".equals(tag)) {
          return new ActivitySelectBankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_bank is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUBMIT: {
        if ("layout/activity_submit_0".equals(tag)) {
          return new ActivitySubmitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_submit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSYSLOGTYPE: {
        if ("layout/activity_sys_log_type_0".equals(tag)) {
          return new ActivitySysLogTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sys_log_type is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTAXICOMPANYLIST: {
        if ("layout/activity_taxicompany_list_0".equals(tag)) {
          return new ActivityTaxicompanyListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_taxicompany_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTOGETHERRIDEDETAIL: {
        if ("layout/activity_together_ride_detail_0".equals(tag)) {
          return new ActivityTogetherRideDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_together_ride_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUPDATEVERSION: {
        if ("layout/activity_update_version_0".equals(tag)) {
          return new ActivityUpdateVersionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_update_version is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVERIFY: {
        if ("layout/activity_verify_0".equals(tag)) {
          return new ActivityVerifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_verify is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVERIFYBANKCARDPHONE: {
        if ("layout/activity_verify_bank_card_phone_0".equals(tag)) {
          return new ActivityVerifyBankCardPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_verify_bank_card_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEB: {
        if ("layout/activity_web_0".equals(tag)) {
          return new ActivityWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWITHDRAW: {
        if ("layout/activity_withdraw_0".equals(tag)) {
          return new ActivityWithdrawBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_withdraw is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBIDRESULT: {
        if ("layout/dialog_bid_result_0".equals(tag)) {
          return new DialogBidResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bid_result is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCALLVIRTUALNUM: {
        if ("layout/dialog_call_virtual_num_0".equals(tag)) {
          return new DialogCallVirtualNumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_call_virtual_num is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId has no case above, such as a code from 51 to 178 sent here.
    // getDataBinder then passes this null on to its own caller unchanged.
    return null;
  }

  /**
   * Builds the binding for codes 51 to 100 in the same way: an exact tag test per code, then a new
   * binding over the view or an IllegalArgumentException naming the layout and the tag received. A
   * code with no case here gives null.
   */
  private ViewDataBinding createBatchTwoBinding(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_DIALOGFRAGMENTHOMEAD: {
        if ("layout/dialog_fragment_home_ad_0".equals(tag)) {
          return new DialogFragmentHomeAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_home_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGIMGUIDE: {
        if ("layout/dialog_im_guide_0".equals(tag)) {
          return new DialogImGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_im_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMONITORORDER: {
        if ("layout/dialog_monitor_order_0".equals(tag)) {
          // dialog_monitor_order builds MonitorOrderLayoutBindingImpl from the home package, the
          // one class in this helper that is not in the databinding package.
          return new MonitorOrderLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_monitor_order is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGVERIFYPHONENUMBERSUFFIX: {
        if ("layout/dialog_verify_phone_number_suffix_0".equals(tag)) {
          return new DialogVerifyPhoneNumberSuffixBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_verify_phone_number_suffix is invalid. Received: " + tag);
      }
      case  LAYOUT_FAILREASONLISTITEM: {
        if ("layout/fail_reason_list_item_0".equals(tag)) {
          return new FailReasonListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fail_reason_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCARINFO: {
        if ("layout/fragment_car_info_0".equals(tag)) {
          return new FragmentCarInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_car_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCERTIFYINFO: {
        if ("layout/fragment_certifyinfo_0".equals(tag)) {
          return new FragmentCertifyinfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_certifyinfo is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMPANYINFO: {
        if ("layout/fragment_company_info_0".equals(tag)) {
          return new FragmentCompanyInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_company_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCRUISINGTAXIMAP: {
        if ("layout/fragment_cruising_taxi_map_0".equals(tag)) {
          return new FragmentCruisingTaxiMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cruising_taxi_map is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEPAGE: {
        if ("layout/fragment_home_page_0".equals(tag)) {
          return new FragmentHomePageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_page is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTICELEVEL2: {
        if ("layout/fragment_notice_level2_0".equals(tag)) {
          return new FragmentNoticeLevel2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notice_level2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOCCUPATION: {
        if ("layout/fragment_occupation_0".equals(tag)) {
          return new FragmentOccupationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_occupation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPERSONINFO: {
        if ("layout/fragment_person_info_0".equals(tag)) {
          return new FragmentPersonInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_person_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRIDECOMPLETEDLIST: {
        if ("layout/fragment_ride_completed_list_0".equals(tag)) {
          return new FragmentRideCompletedListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ride_completed_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRIDEINPROGRESSLIST: {
        if ("layout/fragment_ride_in_progress_list_0".equals(tag)) {
          return new FragmentRideInProgressListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ride_in_progress_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSQUARE: {
        if ("layout/fragment_square_0".equals(tag)) {
          return new FragmentSquareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_square is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTART: {
        if ("layout/fragment_start_0".equals(tag)) {
          return new FragmentStartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_start is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTOGETHERPARENTINRIDESURFACE: {
        if ("layout/fragment_together_parent_in_ride_surface_0".equals(tag)) {
          return new FragmentTogetherParentInRideSurfaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_together_parent_in_ride_surface is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTOGETHERRIDEMAP: {
        if ("layout/fragment_together_ride_map_0".equals(tag)) {
          return new FragmentTogetherRideMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_together_ride_map is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTOGETHERRIDEPAY: {
        if ("layout/fragment_together_ride_pay_0".equals(tag)) {
          return new FragmentTogetherRidePayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_together_ride_pay is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTOGETHERSUBINRIDESURFACE: {
        if ("layout/fragment_together_sub_in_ride_surface_0".equals(tag)) {
          return new FragmentTogetherSubInRideSurfaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_together_sub_in_ride_surface is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMACTIVITES: {
        if ("layout/item_activites_0".equals(tag)) {
          return new ItemActivitesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_activites is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAD: {
        if ("layout/item_ad_0".equals(tag)) {
          return new ItemAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBOTTOM: {
        if ("layout/item_bottom_0".equals(tag)) {
          return new ItemBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bottom is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCARLIST: {
        if ("layout/item_car_list_0".equals(tag)) {
          return new ItemCarListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_car_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCARSHARINGONBOARDPASSENGERINFO: {
        // The double underscore in this literal is part of the layout name and must stay, since
        // equals compares the whole string.
        if ("layout/item_car_sharing__on_boardpassenger_info_0".equals(tag)) {
          return new ItemCarSharingOnBoardpassengerInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_car_sharing__on_boardpassenger_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCARSHARINGUNPAIDPASSENGERINFO: {
        if ("layout/item_car_sharing_un_paid_passenger_info_0".equals(tag)) {
          return new ItemCarSharingUnPaidPassengerInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_car_sharing_un_paid_passenger_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATSYSTEM: {
        if ("layout/item_chat_system_0".equals(tag)) {
          return new ItemChatSystemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_system is invalid. Received: " + tag);
      }
      case  LAYOUT_CHATTEXTLEFT: {
        if ("layout/item_chat_text_left_0".equals(tag)) {
          return new ItemChatTextLeftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_text_left is invalid. Received: " + tag);
      }
      case  LAYOUT_CHATTEXTRIGHT: {
        if ("layout/item_chat_text_right_0".equals(tag)) {
          return new ItemChatTextRightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_text_right is invalid. Received: " + tag);
      }
      case  LAYOUT_CHATWEAKTEXT: {
        if ("layout/item_chat_weak_text_0".equals(tag)) {
          return new ItemChatWeakTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_weak_text is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMONTEXT: {
        if ("layout/item_common_text_0".equals(tag)) {
          return new ItemCommonTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_common_text is invalid. Received: " + tag);
      }
      case  LAYOUT_EMERGENCYCONTACT: {
        if ("layout/item_emergency_contact_0".equals(tag)) {
          return new ItemEmergencyContactBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_emergency_contact is invalid. Received: " + tag);
      }
      case  LAYOUT_EMPTY: {
        if ("layout/item_empty_0".equals(tag)) {
          return new ItemEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADACTIVITIES: {
        if ("layout/item_head_activities_0".equals(tag)) {
          return new ItemHeadActivitiesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_head_activities is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADTODOLIST: {
        if ("layout/item_head_todolist_0".equals(tag)) {
          return new ItemHeadTodolistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_head_todolist is invalid. Received: " + tag);
      }
      case  LAYOUT_HISTORYTRIP: {
        if ("layout/item_history_trip_0".equals(tag)) {
          return new ItemHistoryTripBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_history_trip is invalid. Received: " + tag);
      }
      case  LAYOUT_HISTORYTRIPDATE: {
        if ("layout/item_history_trip_date_0".equals(tag)) {
          return new ItemHistoryTripDateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_history_trip_date is invalid. Received: " + tag);
      }
      case  LAYOUT_HISTORYTRIPTIPS: {
        if ("layout/item_history_trip_tips_0".equals(tag)) {
          return new ItemHistoryTripTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_history_trip_tips is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEPAGEHEATBROADCAST: {
        if ("layout/item_home_page_heat_broadcast_0".equals(tag)) {
          return new ItemHomePageHeatBroadcastBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_page_heat_broadcast is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEPAGEHEATTIPS: {
        if ("layout/item_home_page_heat_tips_0".equals(tag)) {
          return new ItemHomePageHeatTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_page_heat_tips is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEPAGEINCOMEINFO: {
        if ("layout/item_home_page_income_info_0".equals(tag)) {
          return new ItemHomePageIncomeInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_page_income_info is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEPAGEMSGINFO: {
        if ("layout/item_home_page_msg_info_0".equals(tag)) {
          return new ItemHomePageMsgInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_page_msg_info is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEPAGENEARBYSTATIONINFO: {
        if ("layout/item_home_page_nearby_station_info_0".equals(tag)) {
          return new ItemHomePageNearbyStationInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_page_nearby_station_info is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEPAGERIDEINFO: {
        if ("layout/item_home_page_ride_info_0".equals(tag)) {
          return new ItemHomePageRideInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_page_ride_info is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEPAGESPECIALOFFERRIDEINFO: {
        if ("layout/item_home_page_special_offer_ride_info_0".equals(tag)) {
          return new ItemHomePageSpecialOfferRideInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_page_special_offer_ride_info is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEPAGESYSTEMTIPS: {
        if ("layout/item_home_page_system_tips_0".equals(tag)) {
          return new ItemHomePageSystemTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_page_system_tips is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEPAGETITLE: {
        if ("layout/item_home_page_title_0".equals(tag)) {
          return new ItemHomePageTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_page_title is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEPAGETOGETHERRIDEINFO: {
        if ("layout/item_home_page_together_ride_info_0".equals(tag)) {
          return new ItemHomePageTogetherRideInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_page_together_ride_info is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEPAGETOOLS: {
        if ("layout/item_home_page_tools_0".equals(tag)) {
          return new ItemHomePageToolsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_page_tools is invalid. Received: " + tag);
      }
    }
    // Null for a code with no case here, for example 101 or any code from 1 to 50.
    return null;
  }

  /**
   * Builds the binding for codes 101 to 150, with the same per-code tag test and error as the
   * other helpers. Four cases here, 137, 141, 148 and 149, build classes whose constructors take
   * an array of views, and they hand over the one root view wrapped in a one-element array.
   */
  private ViewDataBinding createBatchThreeBinding(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_HOMEPAGETOPAD: {
        if ("layout/item_home_page_top_ad_0".equals(tag)) {
          return new ItemHomePageTopAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_page_top_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_LOCATION: {
        if ("layout/item_location_0".equals(tag)) {
          return new ItemLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_location is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGFILE: {
        if ("layout/item_log_file_0".equals(tag)) {
          return new ItemLogFileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_log_file is invalid. Received: " + tag);
      }
      case  LAYOUT_MEDAL: {
        if ("layout/item_medal_0".equals(tag)) {
          return new ItemMedalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_medal is invalid. Received: " + tag);
      }
      case  LAYOUT_MEDALAPPLYDATE: {
        if ("layout/item_medal_apply_date_0".equals(tag)) {
          return new ItemMedalApplyDateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_medal_apply_date is invalid. Received: " + tag);
      }
      case  LAYOUT_MEDALAPPLYIMAGE: {
        if ("layout/item_medal_apply_image_0".equals(tag)) {
          return new ItemMedalApplyImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_medal_apply_image is invalid. Received: " + tag);
      }
      case  LAYOUT_MEDALLIST: {
        if ("layout/item_medal_list_0".equals(tag)) {
          return new ItemMedalListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_medal_list is invalid. Received: " + tag);
      }
      case  LAYOUT_MEDALPAGER: {
        if ("layout/item_medal_pager_0".equals(tag)) {
          return new ItemMedalPagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_medal_pager is invalid. Received: " + tag);
      }
      case  LAYOUT_MEDALWALLCONTENT: {
        if ("layout/item_medal_wall_content_0".equals(tag)) {
          return new ItemMedalWallContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_medal_wall_content is invalid. Received: " + tag);
      }
      case  LAYOUT_MEDALWALLTIPS: {
        if ("layout/item_medal_wall_tips_0".equals(tag)) {
          return new ItemMedalWallTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_medal_wall_tips is invalid. Received: " + tag);
      }
      case  LAYOUT_MEDALWALLTITLE: {
        if ("layout/item_medal_wall_title_0".equals(tag)) {
          return new ItemMedalWallTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_medal_wall_title is invalid. Received: " + tag);
      }
      case  LAYOUT_MENU: {
        if ("layout/item_menu_0".equals(tag)) {
          return new ItemMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_MENUTOP: {
        if ("layout/item_menu_top_0".equals(tag)) {
          return new ItemMenuTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_menu_top is invalid. Received: " + tag);
      }
      case  LAYOUT_MENUS: {
        if ("layout/item_menus_0".equals(tag)) {
          return new ItemMenusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_menus is invalid. Received: " + tag);
      }
      case  LAYOUT_MENUSTOP: {
        if ("layout/item_menus_top_0".equals(tag)) {
          return new ItemMenusTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_menus_top is invalid. Received: " + tag);
      }
      case  LAYOUT_MONITORORDER: {
        if ("layout/item_monitor_order_0".equals(tag)) {
          return new ItemMonitorOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_monitor_order is invalid. Received: " + tag);
      }
      case  LAYOUT_NOTICELEVEL2: {
        if ("layout/item_notice_level2_0".equals(tag)) {
          return new ItemNoticeLevel2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notice_level2 is invalid. Received: " + tag);
      }
      case  LAYOUT_NOTICELIST: {
        if ("layout/item_notice_list_0".equals(tag)) {
          return new ItemNoticeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notice_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDEREMERGENCYCONTACT: {
        if ("layout/item_order_emergency_contact_0".equals(tag)) {
          return new ItemOrderEmergencyContactBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_emergency_contact is invalid. Received: " + tag);
      }
      case  LAYOUT_PENDINGTRAVELRIDE: {
        if ("layout/item_pending_travel_ride_0".equals(tag)) {
          return new ItemPendingTravelRideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pending_travel_ride is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRESSMONEYPROGRESS: {
        if ("layout/item_press_money_progress_0".equals(tag)) {
          return new ItemPressMoneyProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_press_money_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_REALTIMEORDERSUP: {
        if ("layout/item_realtime_orders_up_0".equals(tag)) {
          return new ItemRealtimeOrdersUpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_realtime_orders_up is invalid. Received: " + tag);
      }
      case  LAYOUT_RESERVATIONORDERSUP: {
        if ("layout/item_reservation_orders_up_0".equals(tag)) {
          return new ItemReservationOrdersUpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_reservation_orders_up is invalid. Received: " + tag);
      }
      case  LAYOUT_RULES: {
        if ("layout/item_rules_0".equals(tag)) {
          return new ItemRulesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rules is invalid. Received: " + tag);
      }
      case  LAYOUT_STATIONLIST: {
        if ("layout/item_station_list_0".equals(tag)) {
          return new ItemStationListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_station_list is invalid. Received: " + tag);
      }
      case  LAYOUT_TOGETHERRIDEHEADER: {
        if ("layout/item_together_ride_header_0".equals(tag)) {
          return new ItemTogetherRideHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_together_ride_header is invalid. Received: " + tag);
      }
      case  LAYOUT_TOGETHERRIDEINFO: {
        if ("layout/item_together_ride_info_0".equals(tag)) {
          return new ItemTogetherRideInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_together_ride_info is invalid. Received: " + tag);
      }
      case  LAYOUT_TOGETHERSUBRIDE: {
        if ("layout/item_together_sub_ride_0".equals(tag)) {
          return new ItemTogetherSubRideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_together_sub_ride is invalid. Received: " + tag);
      }
      case  LAYOUT_TOGETHERSUBRIDEFORDETAIL: {
        if ("layout/item_together_sub_ride_for_detail_0".equals(tag)) {
          return new ItemTogetherSubRideForDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_together_sub_ride_for_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_TOGETHERSUBRIDEV2: {
        if ("layout/item_together_sub_ride_v2_0".equals(tag)) {
          return new ItemTogetherSubRideV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_together_sub_ride_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOL: {
        if ("layout/item_tool_0".equals(tag)) {
          return new ItemToolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tool is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLEMPTY: {
        if ("layout/item_tool_empty_0".equals(tag)) {
          return new ItemToolEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tool_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLTITLE: {
        if ("layout/item_tool_title_0".equals(tag)) {
          return new ItemToolTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tool_title is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLS: {
        if ("layout/item_tools_0".equals(tag)) {
          return new ItemToolsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tools is invalid. Received: " + tag);
      }
      case  LAYOUT_USERINFO: {
        if ("layout/item_user_info_0".equals(tag)) {
          return new ItemUserInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_info is invalid. Received: " + tag);
      }
      case  LAYOUT_WALLETLIST: {
        if ("layout/item_wallet_list_0".equals(tag)) {
          return new ItemWalletListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_wallet_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ADS: {
        if ("layout/layout_ads_0".equals(tag)) {
          // AdsBindingImpl takes View[], so the single root view goes in as an array of length 1.
          // The View[] overload of getDataBinder builds the same class from every view it is
          // given.
          return new AdsBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_ads is invalid. Received: " + tag);
      }
      case  LAYOUT_BASETITLEBAR: {
        if ("layout/layout_base_titlebar_0".equals(tag)) {
          // TitleBarBindingImpl comes from the widget package. Codes 139, 140, 149 and 150 below
          // also build widget-package classes.
          return new TitleBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_base_titlebar is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMLOADINGFAIL: {
        if ("layout/layout_comm_loading_fail_0".equals(tag)) {
          return new LoadFailedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_comm_loading_fail is invalid. Received: " + tag);
      }
      case  LAYOUT_HISTRIPNODATA: {
        if ("layout/layout_his_trip_no_data_0".equals(tag)) {
          return new NoDataHisTripLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_his_trip_no_data is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMETABSWITCH: {
        if ("layout/layout_home_tab_switch_0".equals(tag)) {
          // Same one-element wrapping as for layout_ads, here for HomeSwitchBindingImpl.
          return new HomeSwitchBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_home_tab_switch is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEM: {
        if ("layout/layout_item_0".equals(tag)) {
          return new LayoutItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBANKLIST: {
        if ("layout/layout_item_bank_list_0".equals(tag)) {
          return new LayoutItemBankListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_bank_list is invalid. Received: " + tag);
      }
      case  LAYOUT_MONITORCHECKITEM: {
        if ("layout/layout_monitor_check_item_0".equals(tag)) {
          // MonitorCheckLayoutBindingImpl is built for layout_monitor_check_item.
          return new MonitorCheckLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_monitor_check_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MONITORORDERCANCEL: {
        if ("layout/layout_monitor_order_cancel_0".equals(tag)) {
          return new LayoutMonitorOrderCancelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_monitor_order_cancel is invalid. Received: " + tag);
      }
      case  LAYOUT_MONITORORDERCONTENT: {
        if ("layout/layout_monitor_order_content_0".equals(tag)) {
          return new LayoutMonitorOrderContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_monitor_order_content is invalid. Received: " + tag);
      }
      case  LAYOUT_MONITORORDERPOI: {
        if ("layout/layout_monitor_order_poi_0".equals(tag)) {
          return new LayoutMonitorOrderPoiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_monitor_order_poi is invalid. Received: " + tag);
      }
      case  LAYOUT_MONITORORDERTIPS: {
        if ("layout/layout_monitor_order_tips_0".equals(tag)) {
          // MonitorOrderTipsBindingImpl, from the driver package, also takes an array and gets the
          // single root view wrapped.
          return new MonitorOrderTipsBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_monitor_order_tips is invalid. Received: " + tag);
      }
      case  LAYOUT_NODATA: {
        if ("layout/layout_no_data_0".equals(tag)) {
          // NoDataLayoutBindingImpl is the fourth array-taking class; the other three are built
          // for codes 137, 141 and 148.
          return new NoDataLayoutBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_no_data is invalid. Received: " + tag);
      }
      case  LAYOUT_WEBTITLEBAR: {
        if ("layout/layout_web_title_bar_0".equals(tag)) {
          return new WebviewTitleBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_web_title_bar is invalid. Received: " + tag);
      }
    }
    // Null for any code outside 101 to 150, since no case here matches it.
    return null;
  }

  /**
   * Builds the bindings for codes 151 to 178.
   */
  private ViewDataBinding createBatchFourBinding(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Apart from code 151, these cases build classes written with full package names, spread
    // across the databinding, home and order packages. The tag test and the error are the same as
    // in the other helpers.
    switch(internalId) {
      case  LAYOUT_POPQUICKREPLY: {
        if ("layout/pop_quick_reply_0".equals(tag)) {
          // QuickReplyBindingImpl comes from the home package and is the only class in this helper
          // named through the import list.
          return new QuickReplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_quick_reply is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFACEDETECTION: {
        if ("layout/activity_face_detection_0".equals(tag)) {
          // From here through code 171 the classes are in the databinding package but are written
          // with full names, so the import list has no entry for them.
          return new com.belralor.taxidriver.databinding.ActivityFaceDetectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_face_detection is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMODIFYPAYMENT: {
        if ("layout/activity_modify_payment_0".equals(tag)) {
          return new com.belralor.taxidriver.databinding.ActivityModifyPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_modify_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPHOTOCHOOSER: {
        if ("layout/activity_photo_chooser_0".equals(tag)) {
          return new com.belralor.taxidriver.databinding.ActivityPhotoChooserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_photo_chooser is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPHOTOCHOOSERLIST: {
        if ("layout/activity_photo_chooser_list_0".equals(tag)) {
          return new com.belralor.taxidriver.databinding.ActivityPhotoChooserListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_photo_chooser_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTART: {
        if ("layout/activity_start_0".equals(tag)) {
          return new com.belralor.taxidriver.databinding.ActivityStartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_start is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWITHDRAWSUC: {
        if ("layout/activity_withdraw_suc_0".equals(tag)) {
          return new com.belralor.taxidriver.databinding.ActivityWithdrawSucBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_withdraw_suc is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGEVALUATE: {
        if ("layout/dialog_evaluate_0".equals(tag)) {
          return new com.belralor.taxidriver.databinding.DialogEvaluateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_evaluate is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBALANCE: {
        if ("layout/fragment_balance_0".equals(tag)) {
          return new com.belralor.taxidriver.databinding.FragmentBalanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_balance is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEXPEND: {
        if ("layout/fragment_expend_0".equals(tag)) {
          return new com.belralor.taxidriver.databinding.FragmentExpendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_expend is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINCOME: {
        if ("layout/fragment_income_0".equals(tag)) {
          return new com.belralor.taxidriver.databinding.FragmentIncomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_income is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTIFICATION: {
        if ("layout/fragment_notification_0".equals(tag)) {
          return new com.belralor.taxidriver.databinding.FragmentNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_GRIDVIEWEXTRAINFOITEM: {
        if ("layout/gridview_extra_info_item_0".equals(tag)) {
          return new com.belralor.taxidriver.databinding.GridviewExtraInfoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gridview_extra_info_item is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEOUTRIDEHASSENDPRICESTATUS: {
        if ("layout/include_out_ride_has_send_price_status_0".equals(tag)) {
          return new com.belralor.taxidriver.databinding.IncludeOutRideHasSendPriceStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_out_ride_has_send_price_status is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEOUTRIDEPAIDSTATUS: {
        if ("layout/include_out_ride_paid_status_0".equals(tag)) {
          return new com.belralor.taxidriver.databinding.IncludeOutRidePaidStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_out_ride_paid_status is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEOUTRIDERANK: {
        if ("layout/include_out_ride_rank_0".equals(tag)) {
          return new com.belralor.taxidriver.databinding.IncludeOutRideRankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_out_ride_rank is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEPRICEINPUTTER: {
        if ("layout/include_price_inputter_0".equals(tag)) {
          return new com.belralor.taxidriver.databinding.IncludePriceInputterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_price_inputter is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEXTRAINFO: {
        if ("layout/item_extra_info_0".equals(tag)) {
          return new com.belralor.taxidriver.databinding.ItemExtraInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_extra_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNOTICEMESSAGE: {
        if ("layout/item_notice_message_0".equals(tag)) {
          return new com.belralor.taxidriver.databinding.ItemNoticeMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notice_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSQUAREADS: {
        if ("layout/item_square_ads_0".equals(tag)) {
          return new com.belralor.taxidriver.databinding.ItemSquareAdsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_square_ads is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMYPAGEITEM: {
        if ("layout/view_mypage_item_0".equals(tag)) {
          return new com.belralor.taxidriver.databinding.ViewMypageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_mypage_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHOMEMENU: {
        if ("layout/layout_home_menu_0".equals(tag)) {
          // From this case through code 176 the classes come from the home and order packages
          // instead of databinding.
          return new com.belralor.taxidriver.home.HomeMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBIDORDERSUCCESS: {
        if ("layout/dialog_bid_order_success_0".equals(tag)) {
          return new com.belralor.taxidriver.order.BidSuccessDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bid_order_success is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTIMGUIDE: {
        if ("layout/layout_im_guide_0".equals(tag)) {
          return new com.belralor.taxidriver.order.IMGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_im_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMAPHEAD: {
        if ("layout/layout_map_head_0".equals(tag)) {
          return new com.belralor.taxidriver.order.MapHeadViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_map_head is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGORDERDETAIL: {
        if ("layout/dialog_order_detail_0".equals(tag)) {
          return new com.belralor.taxidriver.order.OrderDetailDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_order_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRIP: {
        if ("layout/item_trip_0".equals(tag)) {
          // item_trip and item_order build ItemTripBinding and ItemOrderBinding, whose names lack
          // the Impl suffix used by every other case. Both still receive the same component and
          // view arguments.
          return new com.belralor.taxidriver.databinding.ItemTripBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_trip is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDER: {
        if ("layout/item_order_0".equals(tag)) {
          return new com.belralor.taxidriver.databinding.ItemOrderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order is invalid. Received: " + tag);
      }
    }
    // Null for a code with no case here; getDataBinder routes only 151 to 178 to this method.
    return null;
  }

  /**
   * Returns, on each call, a new list of two mappers: the base adapters mapper from the androidx
   * data binding library and the mapper in the business package. Their layouts and ids are thereby
   * named alongside this one's. This method only names them; when and how they are consulted is up
   * to the data binding runtime.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list is sized for exactly the two mappers added below. A new list is built each time, so
    // a caller that changes it affects nothing stored here.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Both dependencies share this class's simple name, DataBinderMapperImpl, so Java only lets
    // them be written with full package names.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.belralor.business.DataBinderMapperImpl());
    return result;
  }

  /**
   * Entry point for a layout inflated with one root view. It maps layoutId to a local code, throws
   * if a known layout's view has no tag, and sends the code to the helper holding its case.
   * Example: a view from fragment_home_page tagged "layout/fragment_home_page_0" gets code 60. The
   * second case list sends it to createBatchTwoBinding, which returns a new
   * FragmentHomePageBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id missing from CODES_BY_LAYOUT, such as one from another module, reads as 0 here,
    // since SparseIntArray.get returns 0 for an absent key.
    int localizedLayoutId = CODES_BY_LAYOUT.get(layoutId);
    // Codes start at 1, so this test separates known layouts from misses. A miss skips the tag
    // read and falls through to return null.
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known. An untagged view of a layout this mapper
      // doesn't know therefore gets null rather than an exception.
      final Object tag = view.getTag();
      if(tag == null) {
        // For a known layout, a null tag is an error rather than a miss, because every helper
        // needs the tag to confirm that the view belongs to that layout.
        throw new RuntimeException("view must have a tag");
      }
      // Together the four case lists must hold every code from 1 to 178, each in the list whose
      // helper has its case. A code in the wrong list comes back null from that helper, and a code
      // in no list ends at the final return null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYALLTOOLLIST:
        case  LAYOUT_ACTIVITYAUTHDATA:
        case  LAYOUT_ACTIVITYBARITEMVIEW:
        case  LAYOUT_ACTIVITYCARINFOCOMPLAIN:
        case  LAYOUT_ACTIVITYCARLIST:
        case  LAYOUT_ACTIVITYCHANGEPHONE:
        case  LAYOUT_ACTIVITYCHANGEPSW:
        case  LAYOUT_ACTIVITYCHAT:
        case  LAYOUT_ACTIVITYCHECKBANKCARD:
        case  LAYOUT_ACTIVITYCHOOSEBANKCARD:
        case  LAYOUT_ACTIVITYCONTACTCS:
        case  LAYOUT_ACTIVITYCREATEYSACCOUNT:
        case  LAYOUT_ACTIVITYCRUISINGTAXIHOME:
        case  LAYOUT_ACTIVITYCRUISINGTAXIROUTE:
        case  LAYOUT_ACTIVITYDEVELOPER:
        case  LAYOUT_ACTIVITYDRIVERPHOTO:
        case  LAYOUT_ACTIVITYFACEVERIFY:
        case  LAYOUT_ACTIVITYHOME:
        case  LAYOUT_ACTIVITYLOCAITONPROVIDE:
        case  LAYOUT_ACTIVITYLOG:
        case  LAYOUT_ACTIVITYLOGINPASSWORD:
        case  LAYOUT_ACTIVITYLOGINPHONE:
        case  LAYOUT_ACTIVITYMEDALAPPLY:
        case  LAYOUT_ACTIVITYMEDALDETAIL:
        case  LAYOUT_ACTIVITYMEDALSHARE:
        case  LAYOUT_ACTIVITYMEDALWALL:
        case  LAYOUT_ACTIVITYMESSAGE:
        case  LAYOUT_ACTIVITYMONITORENVIRONMENTCHECK:
        case  LAYOUT_ACTIVITYMUSTUPDATE:
        case  LAYOUT_ACTIVITYORDERMONITORSETTINGS:
        case  LAYOUT_ACTIVITYORDERPREFSETTINGS:
        case  LAYOUT_ACTIVITYPERSONALCENTER:
        case  LAYOUT_ACTIVITYPHOTOCAMERA:
        case  LAYOUT_ACTIVITYPHOTOCROP:
        case  LAYOUT_ACTIVITYPRESSMONEYPROGRESS:
        case  LAYOUT_ACTIVITYQRCODESCANNER:
        case  LAYOUT_ACTIVITYRIDELIST:
        case  LAYOUT_ACTIVITYSELECTBANK:
        case  LAYOUT_ACTIVITYSETTING:
        case  LAYOUT_ACTIVITYSUBMIT:
        case  LAYOUT_ACTIVITYSYSLOGTYPE:
        case  LAYOUT_ACTIVITYTAXICOMPANYLIST:
        case  LAYOUT_ACTIVITYTOGETHERRIDEDETAIL:
        case  LAYOUT_ACTIVITYUPDATEVERSION:
        case  LAYOUT_ACTIVITYVERIFY:
        case  LAYOUT_ACTIVITYVERIFYBANKCARDPHONE:
        case  LAYOUT_ACTIVITYWEB:
        case  LAYOUT_ACTIVITYWITHDRAW:
        case  LAYOUT_DIALOGBIDRESULT:
        case  LAYOUT_DIALOGCALLVIRTUALNUM:
          // Codes 1 to 50, from activity_all_tool_list to dialog_call_virtual_num.
          return createBatchOneBinding(component, view, localizedLayoutId, tag);
        case  LAYOUT_DIALOGFRAGMENTHOMEAD:
        case  LAYOUT_DIALOGIMGUIDE:
        case  LAYOUT_DIALOGMONITORORDER:
        case  LAYOUT_DIALOGVERIFYPHONENUMBERSUFFIX:
        case  LAYOUT_FAILREASONLISTITEM:
        case  LAYOUT_FRAGMENTCARINFO:
        case  LAYOUT_FRAGMENTCERTIFYINFO:
        case  LAYOUT_FRAGMENTCOMPANYINFO:
        case  LAYOUT_FRAGMENTCRUISINGTAXIMAP:
        case  LAYOUT_FRAGMENTHOMEPAGE:
        case  LAYOUT_FRAGMENTNOTICELEVEL2:
        case  LAYOUT_FRAGMENTOCCUPATION:
        case  LAYOUT_FRAGMENTPERSONINFO:
        case  LAYOUT_FRAGMENTRIDECOMPLETEDLIST:
        case  LAYOUT_FRAGMENTRIDEINPROGRESSLIST:
        case  LAYOUT_FRAGMENTSQUARE:
        case  LAYOUT_FRAGMENTSTART:
        case  LAYOUT_FRAGMENTTOGETHERPARENTINRIDESURFACE:
        case  LAYOUT_FRAGMENTTOGETHERRIDEMAP:
        case  LAYOUT_FRAGMENTTOGETHERRIDEPAY:
        case  LAYOUT_FRAGMENTTOGETHERSUBINRIDESURFACE:
        case  LAYOUT_ITEMACTIVITES:
        case  LAYOUT_ITEMAD:
        case  LAYOUT_ITEMBOTTOM:
        case  LAYOUT_ITEMCARLIST:
        case  LAYOUT_ITEMCARSHARINGONBOARDPASSENGERINFO:
        case  LAYOUT_ITEMCARSHARINGUNPAIDPASSENGERINFO:
        case  LAYOUT_ITEMCHATSYSTEM:
        case  LAYOUT_CHATTEXTLEFT:
        case  LAYOUT_CHATTEXTRIGHT:
        case  LAYOUT_CHATWEAKTEXT:
        case  LAYOUT_COMMONTEXT:
        case  LAYOUT_EMERGENCYCONTACT:
        case  LAYOUT_EMPTY:
        case  LAYOUT_HEADACTIVITIES:
        case  LAYOUT_HEADTODOLIST:
        case  LAYOUT_HISTORYTRIP:
        case  LAYOUT_HISTORYTRIPDATE:
        case  LAYOUT_HISTORYTRIPTIPS:
        case  LAYOUT_HOMEPAGEHEATBROADCAST:
        case  LAYOUT_HOMEPAGEHEATTIPS:
        case  LAYOUT_HOMEPAGEINCOMEINFO:
        case  LAYOUT_HOMEPAGEMSGINFO:
        case  LAYOUT_HOMEPAGENEARBYSTATIONINFO:
        case  LAYOUT_HOMEPAGERIDEINFO:
        case  LAYOUT_HOMEPAGESPECIALOFFERRIDEINFO:
        case  LAYOUT_HOMEPAGESYSTEMTIPS:
        case  LAYOUT_HOMEPAGETITLE:
        case  LAYOUT_HOMEPAGETOGETHERRIDEINFO:
        case  LAYOUT_HOMEPAGETOOLS:
          // Codes 51 to 100, from dialog_fragment_home_ad to item_home_page_tools.
          return createBatchTwoBinding(component, view, localizedLayoutId, tag);
        case  LAYOUT_HOMEPAGETOPAD:
        case  LAYOUT_LOCATION:
        case  LAYOUT_LOGFILE:
        case  LAYOUT_MEDAL:
        case  LAYOUT_MEDALAPPLYDATE:
        case  LAYOUT_MEDALAPPLYIMAGE:
        case  LAYOUT_MEDALLIST:
        case  LAYOUT_MEDALPAGER:
        case  LAYOUT_MEDALWALLCONTENT:
        case  LAYOUT_MEDALWALLTIPS:
        case  LAYOUT_MEDALWALLTITLE:
        case  LAYOUT_MENU:
        case  LAYOUT_MENUTOP:
        case  LAYOUT_MENUS:
        case  LAYOUT_MENUSTOP:
        case  LAYOUT_MONITORORDER:
        case  LAYOUT_NOTICELEVEL2:
        case  LAYOUT_NOTICELIST:
        case  LAYOUT_ORDEREMERGENCYCONTACT:
        case  LAYOUT_PENDINGTRAVELRIDE:
        case  LAYOUT_ITEMPRESSMONEYPROGRESS:
        case  LAYOUT_REALTIMEORDERSUP:
        case  LAYOUT_RESERVATIONORDERSUP:
        case  LAYOUT_RULES:
        case  LAYOUT_STATIONLIST:
        case  LAYOUT_TOGETHERRIDEHEADER:
        case  LAYOUT_TOGETHERRIDEINFO:
        case  LAYOUT_TOGETHERSUBRIDE:
        case  LAYOUT_TOGETHERSUBRIDEFORDETAIL:
        case  LAYOUT_TOGETHERSUBRIDEV2:
        case  LAYOUT_TOOL:
        case  LAYOUT_TOOLEMPTY:
        case  LAYOUT_TOOLTITLE:
        case  LAYOUT_TOOLS:
        case  LAYOUT_USERINFO:
        case  LAYOUT_WALLETLIST:
        case  LAYOUT_ADS:
        case  LAYOUT_BASETITLEBAR:
        case  LAYOUT_COMMLOADINGFAIL:
        case  LAYOUT_HISTRIPNODATA:
        case  LAYOUT_HOMETABSWITCH:
        case  LAYOUT_LAYOUTITEM:
        case  LAYOUT_ITEMBANKLIST:
        case  LAYOUT_MONITORCHECKITEM:
        case  LAYOUT_MONITORORDERCANCEL:
        case  LAYOUT_MONITORORDERCONTENT:
        case  LAYOUT_MONITORORDERPOI:
        case  LAYOUT_MONITORORDERTIPS:
        case  LAYOUT_NODATA:
        case  LAYOUT_WEBTITLEBAR:
          // Codes 101 to 150, from item_home_page_top_ad to layout_web_title_bar. They include the
          // four array-taking layouts, which on this path get their single view wrapped in an
          // array.
          return createBatchThreeBinding(component, view, localizedLayoutId, tag);
        case  LAYOUT_POPQUICKREPLY:
        case  LAYOUT_ACTIVITYFACEDETECTION:
        case  LAYOUT_ACTIVITYMODIFYPAYMENT:
        case  LAYOUT_ACTIVITYPHOTOCHOOSER:
        case  LAYOUT_ACTIVITYPHOTOCHOOSERLIST:
        case  LAYOUT_ACTIVITYSTART:
        case  LAYOUT_ACTIVITYWITHDRAWSUC:
        case  LAYOUT_DIALOGEVALUATE:
        case  LAYOUT_FRAGMENTBALANCE:
        case  LAYOUT_FRAGMENTEXPEND:
        case  LAYOUT_FRAGMENTINCOME:
        case  LAYOUT_FRAGMENTNOTIFICATION:
        case  LAYOUT_GRIDVIEWEXTRAINFOITEM:
        case  LAYOUT_INCLUDEOUTRIDEHASSENDPRICESTATUS:
        case  LAYOUT_INCLUDEOUTRIDEPAIDSTATUS:
        case  LAYOUT_INCLUDEOUTRIDERANK:
        case  LAYOUT_INCLUDEPRICEINPUTTER:
        case  LAYOUT_ITEMEXTRAINFO:
        case  LAYOUT_ITEMNOTICEMESSAGE:
        case  LAYOUT_ITEMSQUAREADS:
        case  LAYOUT_VIEWMYPAGEITEM:
        case  LAYOUT_LAYOUTHOMEMENU:
        case  LAYOUT_DIALOGBIDORDERSUCCESS:
        case  LAYOUT_LAYOUTIMGUIDE:
        case  LAYOUT_LAYOUTMAPHEAD:
        case  LAYOUT_DIALOGORDERDETAIL:
        case  LAYOUT_ITEMTRIP:
        case  LAYOUT_ITEMORDER:
          // Codes 151 to 178.
          return createBatchFourBinding(component, view, localizedLayoutId, tag);
      }
    }
    // Reached when the layout id is unknown or when a known code appears in none of the case
    // lists. Either way the caller sees null, not an exception.
    return null;
  }

  /**
   * Reverse lookup from a tag string to a layout id through InnerLayoutIdLookup.sKeys; a null tag
   * and an unknown one both give 0. The ids it returns are the ones CODES_BY_LAYOUT is keyed on.
   * For example, "layout/item_ad_0" gives the layout id that maps to code 73, and passing that id
   * with the tagged view to getDataBinder builds ItemAdBindingImpl.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get(null) would also come back null when no null key is stored, so this early return
    // gives the same 0 without touching the map. A call with only a null tag also never triggers
    // InnerLayoutIdLookup's initialisation.
    if (tag == null) {
      return 0;
    }
    // The first read of sKeys anywhere initialises InnerLayoutIdLookup and runs its 178 puts. The
    // table is thus built on first use, not when this outer class loads.
    final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check, so an unknown tag returns 0 instead of
    // throwing NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Entry point for layouts whose binding takes several root views. Only codes 137, 141, 148 and
   * 149 have cases, so any other known layout returns null here and is built only through the
   * single-view overload. Example: views from layout_no_data whose first view is tagged
   * "layout/layout_no_data_0" give code 149 and a NoDataLayoutBindingImpl holding the whole array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int internalId) {
    // A null or empty array returns null before any lookup, which guarantees that views[0] exists
    // below.
    if(views == null || views.length == 0) {
      return null;
    }
    // internalId is looked up in CODES_BY_LAYOUT just as layoutId is in the other overload, so
    // callers must pass a layout id here.
    int localizedLayoutId = CODES_BY_LAYOUT.get(internalId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read and tested; the other views in the array are passed on
      // without any tag check.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Unlike the single-view overload, this switch holds its cases directly instead of routing
      // to a helper. Any code other than the four falls out of it and reaches return null.
      switch(localizedLayoutId) {
        case  LAYOUT_ADS: {
          if ("layout/layout_ads_0".equals(tag)) {
            // The whole array goes to the binding, whereas createBatchThreeBinding passes a
            // one-element array to the same class.
            return new AdsBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_ads is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMETABSWITCH: {
          if ("layout/layout_home_tab_switch_0".equals(tag)) {
            return new HomeSwitchBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_home_tab_switch is invalid. Received: " + tag);
        }
        case  LAYOUT_MONITORORDERTIPS: {
          if ("layout/layout_monitor_order_tips_0".equals(tag)) {
            return new MonitorOrderTipsBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_monitor_order_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_NODATA: {
          if ("layout/layout_no_data_0".equals(tag)) {
            return new NoDataLayoutBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_no_data is invalid. Received: " + tag);
        }
      }
    }
    // Null for unknown layouts, and for known layouts that have no multi-view case here.
    return null;
  }

  /**
   * Returns the name stored for localId in InnerBrLookup.sKeys, or null for an id not in it, since
   * SparseArray.get returns null for a missing key. Example: 8 gives "dialog", 0 gives "_all", and
   * 23 or -1 gives null. The first call initialises InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // No default is substituted, so a missing id reaches the caller as null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Table of 23 ids, 0 to 22, each mapped to one name and built on the first read of sKeys. The
   * capacity of 23 equals the number of puts, so filling the table needs no growth.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(23);

    static {
      // Ids follow the character order of the names. "_all" sits at 0 because the underscore sorts
      // before lowercase letters, and "photoCrop" at 16 comes before "photocamera" at 17 because
      // uppercase C sorts before lowercase c.
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "bean");
      sKeys.put(3, "carlist");
      sKeys.put(4, "ccs");
      sKeys.put(5, "changepsd");
      sKeys.put(6, "company");
      sKeys.put(7, "dev");
      sKeys.put(8, "dialog");
      sKeys.put(9, "entity");
      sKeys.put(10, "holder");
      sKeys.put(11, "item");
      sKeys.put(12, "listener");
      sKeys.put(13, "loginphone");
      sKeys.put(14, "loginpsw");
      sKeys.put(15, "phone");
      sKeys.put(16, "photoCrop");
      sKeys.put(17, "photocamera");
      sKeys.put(18, "pro");
      sKeys.put(19, "square");
      sKeys.put(20, "startfragment");
      sKeys.put(21, "taxiComapany");
      // 22 is the highest id, so convertBrIdToString returns null for any larger id.
      sKeys.put(22, "update");
    }
  }

  /**
   * Tag-to-resource-id table behind getLayoutId. It holds one entry per layout in CODES_BY_LAYOUT,
   * 176 in all.
   */
  public static class InnerLayoutIdLookup {
    /**
     * new HashMap(151) rounds its table up to 256 buckets, giving a resize threshold of 0.75 × 256
     * = 192. The 176 entries below therefore load without a rehash.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(151);

    static {
      // Each key is the exact tag literal that one createBatch helper tests, and each value the
      // layout id that CODES_BY_LAYOUT maps to a code, so a tag passed through getLayoutId leads
      // back to the same binding. Example: "layout/activity_web_0" gives the activity_web id, then
      // code 47, then ActivityWebBindingImpl. Renaming a layout means changing this key, the
      // helper's literal and the CODES_BY_LAYOUT put together.
      sKeys.put("layout/activity_all_tool_list_0", com.belralor.taxidriver.R.layout.activity_all_tool_list);
      sKeys.put("layout/activity_authdata_0", com.belralor.taxidriver.R.layout.activity_authdata);
      sKeys.put("layout/activity_bar_item_view_0", com.belralor.taxidriver.R.layout.activity_bar_item_view);
      sKeys.put("layout/activity_car_info_complain_0", com.belralor.taxidriver.R.layout.activity_car_info_complain);
      sKeys.put("layout/activity_car_list_0", com.belralor.taxidriver.R.layout.activity_car_list);
      sKeys.put("layout/activity_change_phone_0", com.belralor.taxidriver.R.layout.activity_change_phone);
      sKeys.put("layout/activity_changepsw_0", com.belralor.taxidriver.R.layout.activity_changepsw);
      sKeys.put("layout/activity_chat_0", com.belralor.taxidriver.R.layout.activity_chat);
      sKeys.put("layout/activity_check_bank_card_0", com.belralor.taxidriver.R.layout.activity_check_bank_card);
      sKeys.put("layout/activity_choose_bankcard_0", com.belralor.taxidriver.R.layout.activity_choose_bankcard);
      sKeys.put("layout/activity_contact_cs_0", com.belralor.taxidriver.R.layout.activity_contact_cs);
      sKeys.put("layout/activity_create_ys_account_0", com.belralor.taxidriver.R.layout.activity_create_ys_account);
      sKeys.put("layout/activity_cruising_taxi_home_0", com.belralor.taxidriver.R.layout.activity_cruising_taxi_home);
      sKeys.put("layout/activity_cruising_taxi_route_0", com.belralor.taxidriver.R.layout.activity_cruising_taxi_route);
      sKeys.put("layout/activity_developer_0", com.belralor.taxidriver.R.layout.activity_developer);
      sKeys.put("layout/activity_driver_photo_0", com.belralor.taxidriver.R.layout.activity_driver_photo);
      sKeys.put("layout/activity_face_verify_0", com.belralor.taxidriver.R.layout.activity_face_verify);
      sKeys.put("layout/activity_home_0", com.belralor.taxidriver.R.layout.activity_home);
      // The key carries the spelling locaiton, the same as the tag literal in
      // createBatchOneBinding.
      sKeys.put("layout/activity_locaiton_provide_0", com.belralor.taxidriver.R.layout.activity_locaiton_provide);
      sKeys.put("layout/activity_log_0", com.belralor.taxidriver.R.layout.activity_log);
      sKeys.put("layout/activity_login_password_0", com.belralor.taxidriver.R.layout.activity_login_password);
      sKeys.put("layout/activity_login_phone_0", com.belralor.taxidriver.R.layout.activity_login_phone);
      sKeys.put("layout/activity_medal_apply_0", com.belralor.taxidriver.R.layout.activity_medal_apply);
      sKeys.put("layout/activity_medal_detail_0", com.belralor.taxidriver.R.layout.activity_medal_detail);
      sKeys.put("layout/activity_medal_share_0", com.belralor.taxidriver.R.layout.activity_medal_share);
      sKeys.put("layout/activity_medal_wall_0", com.belralor.taxidriver.R.layout.activity_medal_wall);
      sKeys.put("layout/activity_message_0", com.belralor.taxidriver.R.layout.activity_message);
      sKeys.put("layout/activity_monitor_environment_check_0", com.belralor.taxidriver.R.layout.activity_monitor_environment_check);
      sKeys.put("layout/activity_must_update_0", com.belralor.taxidriver.R.layout.activity_must_update);
      sKeys.put("layout/activity_order_monitor_settings_0", com.belralor.taxidriver.R.layout.activity_order_monitor_settings);
      sKeys.put("layout/activity_order_pref_settings_0", com.belralor.taxidriver.R.layout.activity_order_pref_settings);
      sKeys.put("layout/activity_personal_center_0", com.belralor.taxidriver.R.layout.activity_personal_center);
      sKeys.put("layout/activity_photo_camera_0", com.belralor.taxidriver.R.layout.activity_photo_camera);
      sKeys.put("layout/activity_photo_crop_0", com.belralor.taxidriver.R.layout.activity_photo_crop);
      sKeys.put("layout/activity_press_money_progress_0", com.belralor.taxidriver.R.layout.activity_press_money_progress);
      sKeys.put("layout/activity_qr_code_scanner_0", com.belralor.taxidriver.R.layout.activity_qr_code_scanner);
      sKeys.put("layout/activity_ride_list_0", com.belralor.taxidriver.R.layout.activity_ride_list);
      sKeys.put("layout/activity_select_bank_0", com.belralor.taxidriver.R.layout.activity_select_bank);
      sKeys.put("layout/activity_setting_0", com.belralor.taxidriver.R.layout.activity_setting);
      sKeys.put("layout/activity_submit_0", com.belralor.taxidriver.R.layout.activity_submit);
      sKeys.put("layout/activity_sys_log_type_0", com.belralor.taxidriver.R.layout.activity_sys_log_type);
      sKeys.put("layout/activity_taxicompany_list_0", com.belralor.taxidriver.R.layout.activity_taxicompany_list);
      sKeys.put("layout/activity_together_ride_detail_0", com.belralor.taxidriver.R.layout.activity_together_ride_detail);
      sKeys.put("layout/activity_update_version_0", com.belralor.taxidriver.R.layout.activity_update_version);
      sKeys.put("layout/activity_verify_0", com.belralor.taxidriver.R.layout.activity_verify);
      sKeys.put("layout/activity_verify_bank_card_phone_0", com.belralor.taxidriver.R.layout.activity_verify_bank_card_phone);
      sKeys.put("layout/activity_web_0", com.belralor.taxidriver.R.layout.activity_web);
      sKeys.put("layout/activity_withdraw_0", com.belralor.taxidriver.R.layout.activity_withdraw);
      sKeys.put("layout/dialog_bid_result_0", com.belralor.taxidriver.R.layout.dialog_bid_result);
      sKeys.put("layout/dialog_call_virtual_num_0", com.belralor.taxidriver.R.layout.dialog_call_virtual_num);
      sKeys.put("layout/dialog_fragment_home_ad_0", com.belralor.taxidriver.R.layout.dialog_fragment_home_ad);
      sKeys.put("layout/dialog_im_guide_0", com.belralor.taxidriver.R.layout.dialog_im_guide);
      sKeys.put("layout/dialog_monitor_order_0", com.belralor.taxidriver.R.layout.dialog_monitor_order);
      sKeys.put("layout/dialog_verify_phone_number_suffix_0", com.belralor.taxidriver.R.layout.dialog_verify_phone_number_suffix);
      sKeys.put("layout/fail_reason_list_item_0", com.belralor.taxidriver.R.layout.fail_reason_list_item);
      sKeys.put("layout/fragment_car_info_0", com.belralor.taxidriver.R.layout.fragment_car_info);
      sKeys.put("layout/fragment_certifyinfo_0", com.belralor.taxidriver.R.layout.fragment_certifyinfo);
      sKeys.put("layout/fragment_company_info_0", com.belralor.taxidriver.R.layout.fragment_company_info);
      sKeys.put("layout/fragment_cruising_taxi_map_0", com.belralor.taxidriver.R.layout.fragment_cruising_taxi_map);
      sKeys.put("layout/fragment_home_page_0", com.belralor.taxidriver.R.layout.fragment_home_page);
      sKeys.put("layout/fragment_notice_level2_0", com.belralor.taxidriver.R.layout.fragment_notice_level2);
      sKeys.put("layout/fragment_occupation_0", com.belralor.taxidriver.R.layout.fragment_occupation);
      sKeys.put("layout/fragment_person_info_0", com.belralor.taxidriver.R.layout.fragment_person_info);
      sKeys.put("layout/fragment_ride_completed_list_0", com.belralor.taxidriver.R.layout.fragment_ride_completed_list);
      sKeys.put("layout/fragment_ride_in_progress_list_0", com.belralor.taxidriver.R.layout.fragment_ride_in_progress_list);
      sKeys.put("layout/fragment_square_0", com.belralor.taxidriver.R.layout.fragment_square);
      sKeys.put("layout/fragment_start_0", com.belralor.taxidriver.R.layout.fragment_start);
      sKeys.put("layout/fragment_together_parent_in_ride_surface_0", com.belralor.taxidriver.R.layout.fragment_together_parent_in_ride_surface);
      sKeys.put("layout/fragment_together_ride_map_0", com.belralor.taxidriver.R.layout.fragment_together_ride_map);
      sKeys.put("layout/fragment_together_ride_pay_0", com.belralor.taxidriver.R.layout.fragment_together_ride_pay);
      sKeys.put("layout/fragment_together_sub_in_ride_surface_0", com.belralor.taxidriver.R.layout.fragment_together_sub_in_ride_surface);
      sKeys.put("layout/item_activites_0", com.belralor.taxidriver.R.layout.item_activites);
      sKeys.put("layout/item_ad_0", com.belralor.taxidriver.R.layout.item_ad);
      sKeys.put("layout/item_bottom_0", com.belralor.taxidriver.R.layout.item_bottom);
      sKeys.put("layout/item_car_list_0", com.belralor.taxidriver.R.layout.item_car_list);
      // The double underscore in this key matches the layout name and the tag literal for code 76.
      sKeys.put("layout/item_car_sharing__on_boardpassenger_info_0", com.belralor.taxidriver.R.layout.item_car_sharing__on_boardpassenger_info);
      sKeys.put("layout/item_car_sharing_un_paid_passenger_info_0", com.belralor.taxidriver.R.layout.item_car_sharing_un_paid_passenger_info);
      sKeys.put("layout/item_chat_system_0", com.belralor.taxidriver.R.layout.item_chat_system);
      sKeys.put("layout/item_chat_text_left_0", com.belralor.taxidriver.R.layout.item_chat_text_left);
      sKeys.put("layout/item_chat_text_right_0", com.belralor.taxidriver.R.layout.item_chat_text_right);
      sKeys.put("layout/item_chat_weak_text_0", com.belralor.taxidriver.R.layout.item_chat_weak_text);
      sKeys.put("layout/item_common_text_0", com.belralor.taxidriver.R.layout.item_common_text);
      sKeys.put("layout/item_emergency_contact_0", com.belralor.taxidriver.R.layout.item_emergency_contact);
      sKeys.put("layout/item_empty_0", com.belralor.taxidriver.R.layout.item_empty);
      sKeys.put("layout/item_head_activities_0", com.belralor.taxidriver.R.layout.item_head_activities);
      sKeys.put("layout/item_head_todolist_0", com.belralor.taxidriver.R.layout.item_head_todolist);
      sKeys.put("layout/item_history_trip_0", com.belralor.taxidriver.R.layout.item_history_trip);
      sKeys.put("layout/item_history_trip_date_0", com.belralor.taxidriver.R.layout.item_history_trip_date);
      sKeys.put("layout/item_history_trip_tips_0", com.belralor.taxidriver.R.layout.item_history_trip_tips);
      sKeys.put("layout/item_home_page_heat_broadcast_0", com.belralor.taxidriver.R.layout.item_home_page_heat_broadcast);
      sKeys.put("layout/item_home_page_heat_tips_0", com.belralor.taxidriver.R.layout.item_home_page_heat_tips);
      sKeys.put("layout/item_home_page_income_info_0", com.belralor.taxidriver.R.layout.item_home_page_income_info);
      sKeys.put("layout/item_home_page_msg_info_0", com.belralor.taxidriver.R.layout.item_home_page_msg_info);
      sKeys.put("layout/item_home_page_nearby_station_info_0", com.belralor.taxidriver.R.layout.item_home_page_nearby_station_info);
      sKeys.put("layout/item_home_page_ride_info_0", com.belralor.taxidriver.R.layout.item_home_page_ride_info);
      sKeys.put("layout/item_home_page_special_offer_ride_info_0", com.belralor.taxidriver.R.layout.item_home_page_special_offer_ride_info);
      sKeys.put("layout/item_home_page_system_tips_0", com.belralor.taxidriver.R.layout.item_home_page_system_tips);
      sKeys.put("layout/item_home_page_title_0", com.belralor.taxidriver.R.layout.item_home_page_title);
      sKeys.put("layout/item_home_page_together_ride_info_0", com.belralor.taxidriver.R.layout.item_home_page_together_ride_info);
      sKeys.put("layout/item_home_page_tools_0", com.belralor.taxidriver.R.layout.item_home_page_tools);
      sKeys.put("layout/item_home_page_top_ad_0", com.belralor.taxidriver.R.layout.item_home_page_top_ad);
      sKeys.put("layout/item_location_0", com.belralor.taxidriver.R.layout.item_location);
      sKeys.put("layout/item_log_file_0", com.belralor.taxidriver.R.layout.item_log_file);
      sKeys.put("layout/item_medal_0", com.belralor.taxidriver.R.layout.item_medal);
      sKeys.put("layout/item_medal_apply_date_0", com.belralor.taxidriver.R.layout.item_medal_apply_date);
      sKeys.put("layout/item_medal_apply_image_0", com.belralor.taxidriver.R.layout.item_medal_apply_image);
      sKeys.put("layout/item_medal_list_0", com.belralor.taxidriver.R.layout.item_medal_list);
      sKeys.put("layout/item_medal_pager_0", com.belralor.taxidriver.R.layout.item_medal_pager);
      sKeys.put("layout/item_medal_wall_content_0", com.belralor.taxidriver.R.layout.item_medal_wall_content);
      sKeys.put("layout/item_medal_wall_tips_0", com.belralor.taxidriver.R.layout.item_medal_wall_tips);
      sKeys.put("layout/item_medal_wall_title_0", com.belralor.taxidriver.R.layout.item_medal_wall_title);
      sKeys.put("layout/item_menu_0", com.belralor.taxidriver.R.layout.item_menu);
      sKeys.put("layout/item_menu_top_0", com.belralor.taxidriver.R.layout.item_menu_top);
      sKeys.put("layout/item_menus_0", com.belralor.taxidriver.R.layout.item_menus);
      sKeys.put("layout/item_menus_top_0", com.belralor.taxidriver.R.layout.item_menus_top);
      sKeys.put("layout/item_monitor_order_0", com.belralor.taxidriver.R.layout.item_monitor_order);
      sKeys.put("layout/item_notice_level2_0", com.belralor.taxidriver.R.layout.item_notice_level2);
      sKeys.put("layout/item_notice_list_0", com.belralor.taxidriver.R.layout.item_notice_list);
      sKeys.put("layout/item_order_emergency_contact_0", com.belralor.taxidriver.R.layout.item_order_emergency_contact);
      sKeys.put("layout/item_pending_travel_ride_0", com.belralor.taxidriver.R.layout.item_pending_travel_ride);
      sKeys.put("layout/item_press_money_progress_0", com.belralor.taxidriver.R.layout.item_press_money_progress);
      sKeys.put("layout/item_realtime_orders_up_0", com.belralor.taxidriver.R.layout.item_realtime_orders_up);
      sKeys.put("layout/item_reservation_orders_up_0", com.belralor.taxidriver.R.layout.item_reservation_orders_up);
      sKeys.put("layout/item_rules_0", com.belralor.taxidriver.R.layout.item_rules);
      sKeys.put("layout/item_station_list_0", com.belralor.taxidriver.R.layout.item_station_list);
      sKeys.put("layout/item_together_ride_header_0", com.belralor.taxidriver.R.layout.item_together_ride_header);
      sKeys.put("layout/item_together_ride_info_0", com.belralor.taxidriver.R.layout.item_together_ride_info);
      sKeys.put("layout/item_together_sub_ride_0", com.belralor.taxidriver.R.layout.item_together_sub_ride);
      sKeys.put("layout/item_together_sub_ride_for_detail_0", com.belralor.taxidriver.R.layout.item_together_sub_ride_for_detail);
      sKeys.put("layout/item_together_sub_ride_v2_0", com.belralor.taxidriver.R.layout.item_together_sub_ride_v2);
      sKeys.put("layout/item_tool_0", com.belralor.taxidriver.R.layout.item_tool);
      sKeys.put("layout/item_tool_empty_0", com.belralor.taxidriver.R.layout.item_tool_empty);
      sKeys.put("layout/item_tool_title_0", com.belralor.taxidriver.R.layout.item_tool_title);
      sKeys.put("layout/item_tools_0", com.belralor.taxidriver.R.layout.item_tools);
      sKeys.put("layout/item_user_info_0", com.belralor.taxidriver.R.layout.item_user_info);
      sKeys.put("layout/item_wallet_list_0", com.belralor.taxidriver.R.layout.item_wallet_list);
      // The four array-taking layouts, layout_ads here and layout_home_tab_switch,
      // layout_monitor_order_tips and layout_no_data below, resolve through this same map as every
      // other layout.
      sKeys.put("layout/layout_ads_0", com.belralor.taxidriver.R.layout.layout_ads);
      sKeys.put("layout/layout_base_titlebar_0", com.belralor.taxidriver.R.layout.layout_base_titlebar);
      sKeys.put("layout/layout_comm_loading_fail_0", com.belralor.taxidriver.R.layout.layout_comm_loading_fail);
      sKeys.put("layout/layout_his_trip_no_data_0", com.belralor.taxidriver.R.layout.layout_his_trip_no_data);
      sKeys.put("layout/layout_home_tab_switch_0", com.belralor.taxidriver.R.layout.layout_home_tab_switch);
      sKeys.put("layout/layout_item_0", com.belralor.taxidriver.R.layout.layout_item);
      sKeys.put("layout/layout_item_bank_list_0", com.belralor.taxidriver.R.layout.layout_item_bank_list);
      sKeys.put("layout/layout_monitor_check_item_0", com.belralor.taxidriver.R.layout.layout_monitor_check_item);
      sKeys.put("layout/layout_monitor_order_cancel_0", com.belralor.taxidriver.R.layout.layout_monitor_order_cancel);
      sKeys.put("layout/layout_monitor_order_content_0", com.belralor.taxidriver.R.layout.layout_monitor_order_content);
      sKeys.put("layout/layout_monitor_order_poi_0", com.belralor.taxidriver.R.layout.layout_monitor_order_poi);
      sKeys.put("layout/layout_monitor_order_tips_0", com.belralor.taxidriver.R.layout.layout_monitor_order_tips);
      sKeys.put("layout/layout_no_data_0", com.belralor.taxidriver.R.layout.layout_no_data);
      sKeys.put("layout/layout_web_title_bar_0", com.belralor.taxidriver.R.layout.layout_web_title_bar);
      // From here to the end the keys cover codes 151 to 178, in the same order as their puts in
      // CODES_BY_LAYOUT.
      sKeys.put("layout/pop_quick_reply_0", com.belralor.taxidriver.R.layout.pop_quick_reply);
      sKeys.put("layout/activity_face_detection_0", com.belralor.taxidriver.R.layout.activity_face_detection);
      sKeys.put("layout/activity_modify_payment_0", com.belralor.taxidriver.R.layout.activity_modify_payment);
      sKeys.put("layout/activity_photo_chooser_0", com.belralor.taxidriver.R.layout.activity_photo_chooser);
      sKeys.put("layout/activity_photo_chooser_list_0", com.belralor.taxidriver.R.layout.activity_photo_chooser_list);
      sKeys.put("layout/activity_start_0", com.belralor.taxidriver.R.layout.activity_start);
      sKeys.put("layout/activity_withdraw_suc_0", com.belralor.taxidriver.R.layout.activity_withdraw_suc);
      sKeys.put("layout/dialog_evaluate_0", com.belralor.taxidriver.R.layout.dialog_evaluate);
      sKeys.put("layout/fragment_balance_0", com.belralor.taxidriver.R.layout.fragment_balance);
      sKeys.put("layout/fragment_expend_0", com.belralor.taxidriver.R.layout.fragment_expend);
      sKeys.put("layout/fragment_income_0", com.belralor.taxidriver.R.layout.fragment_income);
      sKeys.put("layout/fragment_notification_0", com.belralor.taxidriver.R.layout.fragment_notification);
      sKeys.put("layout/gridview_extra_info_item_0", com.belralor.taxidriver.R.layout.gridview_extra_info_item);
      sKeys.put("layout/include_out_ride_has_send_price_status_0", com.belralor.taxidriver.R.layout.include_out_ride_has_send_price_status);
      sKeys.put("layout/include_out_ride_paid_status_0", com.belralor.taxidriver.R.layout.include_out_ride_paid_status);
      sKeys.put("layout/include_out_ride_rank_0", com.belralor.taxidriver.R.layout.include_out_ride_rank);
      sKeys.put("layout/include_price_inputter_0", com.belralor.taxidriver.R.layout.include_price_inputter);
      sKeys.put("layout/item_extra_info_0", com.belralor.taxidriver.R.layout.item_extra_info);
      sKeys.put("layout/item_notice_message_0", com.belralor.taxidriver.R.layout.item_notice_message);
      sKeys.put("layout/item_square_ads_0", com.belralor.taxidriver.R.layout.item_square_ads);
      sKeys.put("layout/view_mypage_item_0", com.belralor.taxidriver.R.layout.view_mypage_item);
      sKeys.put("layout/layout_home_menu_0", com.belralor.taxidriver.R.layout.layout_home_menu);
      sKeys.put("layout/dialog_bid_order_success_0", com.belralor.taxidriver.R.layout.dialog_bid_order_success);
      sKeys.put("layout/layout_im_guide_0", com.belralor.taxidriver.R.layout.layout_im_guide);
      sKeys.put("layout/layout_map_head_0", com.belralor.taxidriver.R.layout.layout_map_head);
      sKeys.put("layout/dialog_order_detail_0", com.belralor.taxidriver.R.layout.dialog_order_detail);
      sKeys.put("layout/item_trip_0", com.belralor.taxidriver.R.layout.item_trip);
      // The last key, item_order, belongs to code 178. For any tag not listed here, HashMap.get
      // returns null, and that null is what makes getLayoutId return 0.
      sKeys.put("layout/item_order_0", com.belralor.taxidriver.R.layout.item_order);
    }
  }
}
