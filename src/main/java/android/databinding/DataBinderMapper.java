/*
 * Maps the taxi-driver app's layout resource ids and layout tag strings to data-binding objects
 * for its screens, list rows, dialogs and shared widgets. A caller first turns a tag string such
 * as "layout/item_ad_0" into a layout id with getLayoutId. It then passes that id and the inflated
 * root view, or an array of root views, to one of the two getDataBinder overloads, which choose
 * the matching binding class. convertBrIdToString separately turns an integer binding-variable id
 * into its name by indexing a fixed string array. The methods read only constants and that static
 * array, so each result depends on the arguments alone.
 */
package android.databinding;

import android.view.View;

import com.belralor.taxidriver.databinding.ActivityAboutUsBinding;
import com.belralor.taxidriver.databinding.ActivityAuthdataBinding;
import com.belralor.taxidriver.databinding.ActivityChangePhoneBinding;
import com.belralor.taxidriver.databinding.ActivityChangepswBinding;
import com.belralor.taxidriver.databinding.ActivityChooseBankcardBinding;
import com.belralor.taxidriver.databinding.ActivityComplainBinding;
import com.belralor.taxidriver.databinding.ActivityComplainSucBinding;
import com.belralor.taxidriver.databinding.ActivityDriverPhotoBinding;
import com.belralor.taxidriver.databinding.ActivityLoginBinding;
import com.belralor.taxidriver.databinding.ActivityMessageBinding;
import com.belralor.taxidriver.databinding.ActivityMustUpdateBinding;
import com.belralor.taxidriver.databinding.ActivityPhotoCameraBinding;
import com.belralor.taxidriver.databinding.ActivityPhotoChooserBinding;
import com.belralor.taxidriver.databinding.ActivityPhotoChooserListBinding;
import com.belralor.taxidriver.databinding.ActivityPhotoCropBinding;
import com.belralor.taxidriver.databinding.ActivitySelectBankBinding;
import com.belralor.taxidriver.databinding.ActivitySettingBinding;
import com.belralor.taxidriver.databinding.ActivityStartBinding;
import com.belralor.taxidriver.databinding.ActivityUpdateVersionBinding;
import com.belralor.taxidriver.databinding.ActivityVerifyBinding;
import com.belralor.taxidriver.databinding.ActivityWalletBinding;
import com.belralor.taxidriver.databinding.ActivityWebBinding;
import com.belralor.taxidriver.databinding.ActivityWithdrawBinding;
import com.belralor.taxidriver.databinding.ActivityWithdrawSucBinding;
import com.belralor.taxidriver.databinding.FragmentBalanceBinding;
import com.belralor.taxidriver.databinding.FragmentBroadcastBinding;
import com.belralor.taxidriver.databinding.FragmentCarInfoBinding;
import com.belralor.taxidriver.databinding.FragmentCertifyinfoBinding;
import com.belralor.taxidriver.databinding.FragmentCodeloginBinding;
import com.belralor.taxidriver.databinding.FragmentCompanyInfoBinding;
import com.belralor.taxidriver.databinding.FragmentExpendBinding;
import com.belralor.taxidriver.databinding.FragmentIncomeBinding;
import com.belralor.taxidriver.databinding.FragmentLoginwithpsdBinding;
import com.belralor.taxidriver.databinding.FragmentNotificationBinding;
import com.belralor.taxidriver.databinding.FragmentOccupationBinding;
import com.belralor.taxidriver.databinding.FragmentPersoninfoBinding;
import com.belralor.taxidriver.databinding.FragmentStartBinding;
import com.belralor.taxidriver.databinding.ItemAdBinding;
import com.belralor.taxidriver.databinding.ItemBroadcastListBinding;
import com.belralor.taxidriver.databinding.ItemCommonTextBinding;
import com.belralor.taxidriver.databinding.ItemEmptyPlaceBinding;
import com.belralor.taxidriver.databinding.ItemMonitorOrderBinding;
import com.belralor.taxidriver.databinding.ItemNoticeListBinding;
import com.belralor.taxidriver.databinding.ItemOrderBinding;
import com.belralor.taxidriver.databinding.ItemTripBinding;
import com.belralor.taxidriver.databinding.ItemWalletListBinding;
import com.belralor.taxidriver.databinding.LayoutCommonOrderInfoBinding;
import com.belralor.taxidriver.databinding.LayoutMonitorOrderPoiBinding;
import com.belralor.taxidriver.databinding.LayoutOnebtnDialogBinding;
import com.belralor.taxidriver.driver.MonitorOrderTipsBinding;
import com.belralor.taxidriver.home.AdsBinding;
import com.belralor.taxidriver.home.HomeBinding;
import com.belralor.taxidriver.home.HomeMenuBinding;
import com.belralor.taxidriver.home.HomePageBinding;
import com.belralor.taxidriver.home.HomeSwitchBinding;
import com.belralor.taxidriver.home.MonitorOrderLayoutBinding;
import com.belralor.taxidriver.home.MonitorOrderPopupBinding;
import com.belralor.taxidriver.home.MonitorOrderSettingBinding;
import com.belralor.taxidriver.home.TripBinding;
import com.belralor.taxidriver.home.TripListFragmentBinding;
import com.belralor.taxidriver.order.CollectionDialogBinding;
import com.belralor.taxidriver.order.FeeDetailBinding;
import com.belralor.taxidriver.order.FooterBinding;
import com.belralor.taxidriver.order.InOrderFragmentBinding;
import com.belralor.taxidriver.order.MapHeadViewBinding;
import com.belralor.taxidriver.order.OrderDetailBinding;
import com.belralor.taxidriver.order.OrderDetailItemBinding;
import com.belralor.taxidriver.order.OrderInfoActivityBinding;
import com.belralor.taxidriver.order.OrderInfoFragmentBinding;
import com.belralor.taxidriver.order.OrderProcessBinding;
import com.belralor.taxidriver.widget.CustomSwitchBinding;
import com.belralor.taxidriver.widget.LoadFailedBinding;
import com.belralor.taxidriver.widget.NoDataLayoutBinding;
import com.belralor.taxidriver.widget.TitleBarBinding;
import com.belralor.taxidriver.widget.dialog.CustomDialogBinding;

/**
 * Every method here is a single switch or array lookup. Input it does not recognise comes back as
 * null or 0 and never as an exception, so each caller must check the result before using it. The
 * layout cases in the two getDataBinder overloads and the tag cases in getLayoutId must be kept in
 * step by hand, because nothing here ties them together.
 */
class DataBinderMapper {
    static final int TARGET_MIN_SDK = 15;

    /**
     * The constructor does no work and the class has no instance fields, so any instance answers
     * every call in the same way as any other.
     */
    public DataBinderMapper() {}

    /**
     * Builds the binding for a single inflated root view, using two construction routes. Most of
     * the 75 cases call the binding class's static bind(view, bindingComponent). Eight cases
     * instead call a constructor with the view wrapped in a one-element array, and these are
     * exactly the eight layouts the View[] overload accepts. bindingComponent is handed on
     * unchanged in every case. For example, layoutId R.layout.item_order returns
     * ItemOrderBinding.bind(view, bindingComponent). Any layoutId not listed returns null, and
     * that includes 0 from getLayoutId.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // The case labels are R.layout constants, so they must be distinct compile-time ints. To
        // add a layout, add a case here and a matching tag case in getLayoutId. Without the tag
        // case, a lookup by tag yields 0 and never reaches the new case here.
        switch(layoutId) {
            case com.belralor.taxidriver.R.layout.activity_about_us:
                return ActivityAboutUsBinding.bind(view, bindingComponent);
            case com.belralor.taxidriver.R.layout.activity_authdata:
                return ActivityAuthdataBinding.bind(view, bindingComponent);
            case com.belralor.taxidriver.R.layout.activity_change_phone:
                return ActivityChangePhoneBinding.bind(view, bindingComponent);
            case com.belralor.taxidriver.R.layout.activity_changepsw:
                return ActivityChangepswBinding.bind(view, bindingComponent);
            case com.belralor.taxidriver.R.layout.activity_choose_bankcard:
                return ActivityChooseBankcardBinding.bind(view, bindingComponent);
            case com.belralor.taxidriver.R.layout.activity_complain:
                return ActivityComplainBinding.bind(view, bindingComponent);
            case com.belralor.taxidriver.R.layout.activity_complain_suc:
                return ActivityComplainSucBinding.bind(view, bindingComponent);
            case com.belralor.taxidriver.R.layout.activity_driver_photo:
                return ActivityDriverPhotoBinding.bind(view, bindingComponent);
            // Binding class names do not always follow the layout file name. activity_home maps to
            // HomeBinding, and the same happens further down: item_complain_footer maps to
            // FooterBinding and layout_base_titlebar to TitleBarBinding. Read the class for a
            // layout from this switch rather than deriving it from the file name.
            case com.belralor.taxidriver.R.layout.activity_home:
                return HomeBinding.bind(view, bindingComponent);
            case com.belralor.taxidriver.R.layout.activity_login:
                return ActivityLoginBinding.bind(view, bindingComponent);
            case com.belralor.taxidriver.R.layout.activity_message:
                return ActivityMessageBinding.bind(view, bindingComponent);
            // activity_monitor_order_setting is bound by MonitorOrderSettingBinding from the home
            // package, not by a class in the databinding package. This is one of several activity
            // layouts whose binding is imported from a feature package.
            case com.belralor.taxidriver.R.layout.activity_monitor_order_setting:
                return MonitorOrderSettingBinding.bind(view, bindingComponent);
            case com.belralor.taxidriver.R.layout.activity_must_update:
                return ActivityMustUpdateBinding.bind(view, bindingComponent);
            case com.belralor.taxidriver.R.layout.activity_order_detail:
                return OrderDetailBinding.bind(view, bindingComponent);
            // activity_order_info and fragment_order_info, further down, map to two different
            // classes, OrderInfoActivityBinding and OrderInfoFragmentBinding. Swapping these two
            // ids would give a screen a binding built for the other layout.
            case com.belralor.taxidriver.R.layout.activity_order_info:
                return OrderInfoActivityBinding.bind(view, bindingComponent);
            case com.belralor.taxidriver.R.layout.activity_photo_camera:
                return ActivityPhotoCameraBinding.bind(view, bindingComponent);
            case com.belralor.taxidriver.R.layout.activity_photo_chooser:
                return ActivityPhotoChooserBinding.bind(view, bindingComponent);
            case com.belralor.taxidriver.R.layout.activity_photo_chooser_list:
                return ActivityPhotoChooserListBinding.bind(view, bindingComponent);
            case com.belralor.taxidriver.R.layout.activity_photo_crop:
                return ActivityPhotoCropBinding.bind(view, bindingComponent);
            case com.belralor.taxidriver.R.layout.activity_select_bank:
                return ActivitySelectBankBinding.bind(view, bindingComponent);
            case com.belralor.taxidriver.R.layout.activity_setting:
                return ActivitySettingBinding.bind(view, bindingComponent);
            case com.belralor.taxidriver.R.layout.activity_start:
                return ActivityStartBinding.bind(view, bindingComponent);
            case com.belralor.taxidriver.R.layout.activity_update_version:
                return ActivityUpdateVersionBinding.bind(view, bindingComponent);
            case com.belralor.taxidriver.R.layout.activity_verify:
                return ActivityVerifyBinding.bind(view, bindingComponent);
            case com.belralor.taxidriver.R.layout.activity_wallet:
                return ActivityWalletBinding.bind(view, bindingComponent);
            case com.belralor.taxidriver.R.layout.activity_web:
                return ActivityWebBinding.bind(view, bindingComponent);
            case com.belralor.taxidriver.R.layout.activity_withdraw:
                return ActivityWithdrawBinding.bind(view, bindingComponent);
            case com.belralor.taxidriver.R.layout.activity_withdraw_suc:
                return ActivityWithdrawSucBinding.bind(view, bindingComponent);
            // The two dialog layouts map to classes in the order and widget.dialog packages. This
            // shows the switch is the only place in this file that links each layout to its
            // package.
            case com.belralor.taxidriver.R.layout.dialog_collection:
                return CollectionDialogBinding.bind(view, bindingComponent);
            case com.belralor.taxidriver.R.layout.dialog_custom:
                return CustomDialogBinding.bind(view, bindingComponent);
            case com.belralor.taxidriver.R.layout.fragment_balance:
                return FragmentBalanceBinding.bind(view, bindingComponent);
            case com.belralor.taxidriver.R.layout.fragment_broadcast:
                return FragmentBroadcastBinding.bind(view, bindingComponent);
            case com.belralor.taxidriver.R.layout.fragment_car_info:
                return FragmentCarInfoBinding.bind(view, bindingComponent);
            case com.belralor.taxidriver.R.layout.fragment_certifyinfo:
                return FragmentCertifyinfoBinding.bind(view, bindingComponent);
            case com.belralor.taxidriver.R.layout.fragment_codelogin:
                return FragmentCodeloginBinding.bind(view, bindingComponent);
            case com.belralor.taxidriver.R.layout.fragment_company_info:
                return FragmentCompanyInfoBinding.bind(view, bindingComponent);
            case com.belralor.taxidriver.R.layout.fragment_expend:
                return FragmentExpendBinding.bind(view, bindingComponent);
            // fragment_home_page returns HomePageBinding, while activity_home above returns
            // HomeBinding. The home activity and its page fragment each get their own binding
            // class.
            case com.belralor.taxidriver.R.layout.fragment_home_page:
                return HomePageBinding.bind(view, bindingComponent);
            case com.belralor.taxidriver.R.layout.fragment_in_order:
                return InOrderFragmentBinding.bind(view, bindingComponent);
            case com.belralor.taxidriver.R.layout.fragment_income:
                return FragmentIncomeBinding.bind(view, bindingComponent);
            case com.belralor.taxidriver.R.layout.fragment_loginwithpsd:
                return FragmentLoginwithpsdBinding.bind(view, bindingComponent);
            case com.belralor.taxidriver.R.layout.fragment_notification:
                return FragmentNotificationBinding.bind(view, bindingComponent);
            case com.belralor.taxidriver.R.layout.fragment_occupation:
                return FragmentOccupationBinding.bind(view, bindingComponent);
            case com.belralor.taxidriver.R.layout.fragment_order_info:
                return OrderInfoFragmentBinding.bind(view, bindingComponent);
            case com.belralor.taxidriver.R.layout.fragment_personinfo:
                return FragmentPersoninfoBinding.bind(view, bindingComponent);
            case com.belralor.taxidriver.R.layout.fragment_start:
                return FragmentStartBinding.bind(view, bindingComponent);
            case com.belralor.taxidriver.R.layout.fragment_trip:
                return TripBinding.bind(view, bindingComponent);
            case com.belralor.taxidriver.R.layout.fragment_trip_list:
                return TripListFragmentBinding.bind(view, bindingComponent);
            // List-row layouts go through the same bind route as screens. This method draws no
            // line between rows, fragments and activities; it only matches the id.
            case com.belralor.taxidriver.R.layout.item_ad:
                return ItemAdBinding.bind(view, bindingComponent);
            case com.belralor.taxidriver.R.layout.item_broadcast_list:
                return ItemBroadcastListBinding.bind(view, bindingComponent);
            case com.belralor.taxidriver.R.layout.item_common_text:
                return ItemCommonTextBinding.bind(view, bindingComponent);
            case com.belralor.taxidriver.R.layout.item_complain_footer:
                return FooterBinding.bind(view, bindingComponent);
            case com.belralor.taxidriver.R.layout.item_empty_place:
                return ItemEmptyPlaceBinding.bind(view, bindingComponent);
            case com.belralor.taxidriver.R.layout.item_monitor_order:
                return ItemMonitorOrderBinding.bind(view, bindingComponent);
            case com.belralor.taxidriver.R.layout.item_notice_list:
                return ItemNoticeListBinding.bind(view, bindingComponent);
            case com.belralor.taxidriver.R.layout.item_order:
                return ItemOrderBinding.bind(view, bindingComponent);
            case com.belralor.taxidriver.R.layout.item_trip:
                return ItemTripBinding.bind(view, bindingComponent);
            case com.belralor.taxidriver.R.layout.item_wallet_list:
                return ItemWalletListBinding.bind(view, bindingComponent);
            case com.belralor.taxidriver.R.layout.layout_ads:
                // This is the first of the eight constructor-built layouts. The single view is
                // wrapped as new View[]{view}, so the result is built the same way as
                // getDataBinder(bindingComponent, new View[]{view}, R.layout.layout_ads) in the
                // overload below. If a layout moves between the bind route and the constructor
                // route, change both overloads together.
                return new AdsBinding(bindingComponent, new View[]{view});
            case com.belralor.taxidriver.R.layout.layout_base_titlebar:
                return TitleBarBinding.bind(view, bindingComponent);
            case com.belralor.taxidriver.R.layout.layout_comm_loading_fail:
                // Same constructor route as layout_ads, with a one-element array.
                // LoadFailedBinding here, and CustomSwitchBinding, HomeMenuBinding,
                // HomeSwitchBinding, MonitorOrderTipsBinding, NoDataLayoutBinding and
                // OrderProcessBinding below, are all built this way.
                return new LoadFailedBinding(bindingComponent, new View[]{view});
            case com.belralor.taxidriver.R.layout.layout_common_order_info:
                return LayoutCommonOrderInfoBinding.bind(view, bindingComponent);
            case com.belralor.taxidriver.R.layout.layout_custom_switch:
                return new CustomSwitchBinding(bindingComponent, new View[]{view});
            case com.belralor.taxidriver.R.layout.layout_fee_detail:
                return FeeDetailBinding.bind(view, bindingComponent);
            case com.belralor.taxidriver.R.layout.layout_home_menu:
                return new HomeMenuBinding(bindingComponent, new View[]{view});
            case com.belralor.taxidriver.R.layout.layout_home_tab_switch:
                return new HomeSwitchBinding(bindingComponent, new View[]{view});
            case com.belralor.taxidriver.R.layout.layout_map_head:
                return MapHeadViewBinding.bind(view, bindingComponent);
            case com.belralor.taxidriver.R.layout.layout_monitor_order:
                return MonitorOrderLayoutBinding.bind(view, bindingComponent);
            case com.belralor.taxidriver.R.layout.layout_monitor_order_drop_down:
                return MonitorOrderPopupBinding.bind(view, bindingComponent);
            case com.belralor.taxidriver.R.layout.layout_monitor_order_poi:
                return LayoutMonitorOrderPoiBinding.bind(view, bindingComponent);
            case com.belralor.taxidriver.R.layout.layout_monitor_order_tips:
                // MonitorOrderTipsBinding comes from the driver package, while the other
                // monitor-order bindings come from home or databinding. The import list and this
                // case are what connect the layout to that class.
                return new MonitorOrderTipsBinding(bindingComponent, new View[]{view});
            case com.belralor.taxidriver.R.layout.layout_no_data:
                return new NoDataLayoutBinding(bindingComponent, new View[]{view});
            case com.belralor.taxidriver.R.layout.layout_onebtn_dialog:
                return LayoutOnebtnDialogBinding.bind(view, bindingComponent);
            case com.belralor.taxidriver.R.layout.layout_order_detail_item:
                return OrderDetailItemBinding.bind(view, bindingComponent);
            case com.belralor.taxidriver.R.layout.layout_order_process:
                // This is the last case. Its constructor-built OrderProcessBinding also appears in
                // the View[] overload, so edits to it belong in both places.
                return new OrderProcessBinding(bindingComponent, new View[]{view});
        }
        // Reached when layoutId matches no case, including the 0 that getLayoutId returns for an
        // unknown tag. Returning null instead of throwing leaves the caller to decide how an
        // unknown layout is handled.
        return null;
    }

    /**
     * Multi-root overload: it builds one binding over several root views. It accepts only the
     * eight constructor-built layouts. Any of the other 67 layouts returns null here even though
     * the single-view method handles them, because in this mapper those classes are created only
     * through bind(view, bindingComponent). The views array goes straight to the constructor and
     * is not checked for length or content here. For example, R.layout.layout_no_data with a
     * two-view array returns new NoDataLayoutBinding(bindingComponent, views) holding both views.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // The case list must match the constructor-built cases of the single-view overload. A
        // layout added there with new View[]{view} needs a case here too, or multi-root callers
        // get null for it.
        switch(layoutId) {
            case com.belralor.taxidriver.R.layout.layout_ads:
                return new AdsBinding(bindingComponent, views);
            case com.belralor.taxidriver.R.layout.layout_comm_loading_fail:
                return new LoadFailedBinding(bindingComponent, views);
            case com.belralor.taxidriver.R.layout.layout_custom_switch:
                return new CustomSwitchBinding(bindingComponent, views);
            case com.belralor.taxidriver.R.layout.layout_home_menu:
                return new HomeMenuBinding(bindingComponent, views);
            case com.belralor.taxidriver.R.layout.layout_home_tab_switch:
                return new HomeSwitchBinding(bindingComponent, views);
            case com.belralor.taxidriver.R.layout.layout_monitor_order_tips:
                return new MonitorOrderTipsBinding(bindingComponent, views);
            case com.belralor.taxidriver.R.layout.layout_no_data:
                return new NoDataLayoutBinding(bindingComponent, views);
            case com.belralor.taxidriver.R.layout.layout_order_process:
                return new OrderProcessBinding(bindingComponent, views);
        }
        // Same fallback as the single-view overload: an unlisted layoutId, or 0, yields null.
        return null;
    }
    /**
     * Resolves a tag string to the R.layout id that getDataBinder switches on. Each recognised tag
     * has the form "layout/<layout name>_0", and 75 tags are listed. A tag with a different
     * prefix, suffix or spelling matches no case and returns 0. Android resource ids are never 0,
     * so 0 can stand for no match without clashing with a real layout.
     */
    int getLayoutId(String tag) {
        // The null check comes first because calling hashCode on a null tag would throw
        // NullPointerException. A null tag is treated like any other unknown tag.
        if (tag == null) {
            return 0;
        }
        // Switching on the int hash first jumps to at most one branch instead of comparing the tag
        // against all 75 strings in turn. Each branch then calls equals to confirm the full text,
        // because a different string can share the same hash. For example, "layout/item_ad_0"
        // enters case -1208606693, passes equals and returns R.layout.item_ad.
        final int code = tag.hashCode();
        // Each case label is the String.hashCode of the tag compared inside it. A new tag's label
        // must be that tag's exact hashCode, and labels may not repeat, since Java rejects
        // duplicate case constants. If two tags ever shared a hash, both equals checks would have
        // to sit in the one case.
        switch(code) {
            case -2048952289: {
                if(tag.equals("layout/layout_order_process_0")) {
                    return com.belralor.taxidriver.R.layout.layout_order_process;
                }
                // A tag whose hash matches but whose text differs breaks out of the switch instead
                // of falling into the next case, so it reaches the final return 0.
                break;
            }
            case -2041462124: {
                if(tag.equals("layout/fragment_car_info_0")) {
                    return com.belralor.taxidriver.R.layout.fragment_car_info;
                }
                break;
            }
            case -2041459450: {
                if(tag.equals("layout/activity_withdraw_0")) {
                    return com.belralor.taxidriver.R.layout.activity_withdraw;
                }
                break;
            }
            case -2002572206: {
                if(tag.equals("layout/layout_onebtn_dialog_0")) {
                    return com.belralor.taxidriver.R.layout.layout_onebtn_dialog;
                }
                break;
            }
            case -1974078924: {
                if(tag.equals("layout/layout_common_order_info_0")) {
                    return com.belralor.taxidriver.R.layout.layout_common_order_info;
                }
                break;
            }
            case -1927691537: {
                if(tag.equals("layout/item_notice_list_0")) {
                    return com.belralor.taxidriver.R.layout.item_notice_list;
                }
                break;
            }
            case -1813585757: {
                if(tag.equals("layout/fragment_codelogin_0")) {
                    return com.belralor.taxidriver.R.layout.fragment_codelogin;
                }
                break;
            }
            case -1802862650: {
                if(tag.equals("layout/fragment_notification_0")) {
                    return com.belralor.taxidriver.R.layout.fragment_notification;
                }
                break;
            }
            case -1758767350: {
                if(tag.equals("layout/layout_monitor_order_0")) {
                    return com.belralor.taxidriver.R.layout.layout_monitor_order;
                }
                break;
            }
            case -1639551398: {
                if(tag.equals("layout/activity_web_0")) {
                    return com.belralor.taxidriver.R.layout.activity_web;
                }
                break;
            }
            case -1605851511: {
                // layout_no_data is one of the eight constructor-built layouts. Its tag resolves
                // here like any other, and the caller then picks the overload by how many root
                // views it has.
                if(tag.equals("layout/layout_no_data_0")) {
                    return com.belralor.taxidriver.R.layout.layout_no_data;
                }
                break;
            }
            case -1521951638: {
                if(tag.equals("layout/activity_changepsw_0")) {
                    return com.belralor.taxidriver.R.layout.activity_changepsw;
                }
                break;
            }
            case -1407852513: {
                if(tag.equals("layout/layout_home_tab_switch_0")) {
                    return com.belralor.taxidriver.R.layout.layout_home_tab_switch;
                }
                break;
            }
            case -1398886442: {
                if(tag.equals("layout/activity_setting_0")) {
                    return com.belralor.taxidriver.R.layout.activity_setting;
                }
                break;
            }
            case -1307793907: {
                if(tag.equals("layout/fragment_certifyinfo_0")) {
                    return com.belralor.taxidriver.R.layout.fragment_certifyinfo;
                }
                break;
            }
            case -1276260021: {
                if(tag.equals("layout/item_common_text_0")) {
                    return com.belralor.taxidriver.R.layout.item_common_text;
                }
                break;
            }
            case -1272616483: {
                if(tag.equals("layout/item_trip_0")) {
                    return com.belralor.taxidriver.R.layout.item_trip;
                }
                break;
            }
            case -1208606693: {
                if(tag.equals("layout/item_ad_0")) {
                    return com.belralor.taxidriver.R.layout.item_ad;
                }
                break;
            }
            case -1168823522: {
                if(tag.equals("layout/activity_update_version_0")) {
                    return com.belralor.taxidriver.R.layout.activity_update_version;
                }
                break;
            }
            case -1129733285: {
                if(tag.equals("layout/activity_change_phone_0")) {
                    return com.belralor.taxidriver.R.layout.activity_change_phone;
                }
                break;
            }
            case -1035786092: {
                if(tag.equals("layout/item_broadcast_list_0")) {
                    return com.belralor.taxidriver.R.layout.item_broadcast_list;
                }
                break;
            }
            case -957094107: {
                if(tag.equals("layout/activity_complain_0")) {
                    return com.belralor.taxidriver.R.layout.activity_complain;
                }
                break;
            }
            case -943881960: {
                if(tag.equals("layout/item_order_0")) {
                    return com.belralor.taxidriver.R.layout.item_order;
                }
                break;
            }
            case -889475229: {
                if(tag.equals("layout/fragment_balance_0")) {
                    return com.belralor.taxidriver.R.layout.fragment_balance;
                }
                break;
            }
            case -788510453: {
                if(tag.equals("layout/activity_photo_chooser_list_0")) {
                    return com.belralor.taxidriver.R.layout.activity_photo_chooser_list;
                }
                break;
            }
            case -769782144: {
                if(tag.equals("layout/fragment_trip_0")) {
                    return com.belralor.taxidriver.R.layout.fragment_trip;
                }
                break;
            }
            case -761748953: {
                if(tag.equals("layout/activity_complain_suc_0")) {
                    return com.belralor.taxidriver.R.layout.activity_complain_suc;
                }
                break;
            }
            case -726312882: {
                if(tag.equals("layout/activity_photo_camera_0")) {
                    return com.belralor.taxidriver.R.layout.activity_photo_camera;
                }
                break;
            }
            case -672223915: {
                if(tag.equals("layout/layout_monitor_order_poi_0")) {
                    return com.belralor.taxidriver.R.layout.layout_monitor_order_poi;
                }
                break;
            }
            case -548493688: {
                if(tag.equals("layout/fragment_broadcast_0")) {
                    return com.belralor.taxidriver.R.layout.fragment_broadcast;
                }
                break;
            }
            case -462664459: {
                if(tag.equals("layout/activity_wallet_0")) {
                    return com.belralor.taxidriver.R.layout.activity_wallet;
                }
                break;
            }
            // The layout_ads tag leads to a layout that both getDataBinder overloads accept. This
            // makes it usable with either a single root view or an array of them.
            case -446621231: {
                if(tag.equals("layout/layout_ads_0")) {
                    return com.belralor.taxidriver.R.layout.layout_ads;
                }
                break;
            }
            case -405361024: {
                if(tag.equals("layout/activity_monitor_order_setting_0")) {
                    return com.belralor.taxidriver.R.layout.activity_monitor_order_setting;
                }
                break;
            }
            case -237232145: {
                if(tag.equals("layout/activity_login_0")) {
                    return com.belralor.taxidriver.R.layout.activity_login;
                }
                break;
            }
            case -177816775: {
                if(tag.equals("layout/fragment_expend_0")) {
                    return com.belralor.taxidriver.R.layout.fragment_expend;
                }
                break;
            }
            case -172073999: {
                if(tag.equals("layout/layout_order_detail_item_0")) {
                    return com.belralor.taxidriver.R.layout.layout_order_detail_item;
                }
                break;
            }
            case -126931282: {
                if(tag.equals("layout/item_wallet_list_0")) {
                    return com.belralor.taxidriver.R.layout.item_wallet_list;
                }
                break;
            }
            case -96997154: {
                if(tag.equals("layout/fragment_personinfo_0")) {
                    return com.belralor.taxidriver.R.layout.fragment_personinfo;
                }
                break;
            }
            case -79204225: {
                if(tag.equals("layout/fragment_trip_list_0")) {
                    return com.belralor.taxidriver.R.layout.fragment_trip_list;
                }
                break;
            }
            case -67825715: {
                if(tag.equals("layout/activity_message_0")) {
                    return com.belralor.taxidriver.R.layout.activity_message;
                }
                break;
            }
            // Hash labels can be positive or negative; this one is small and positive. The order
            // of cases has no effect on the result, because each label is an exact match and not a
            // range.
            case 3217077: {
                if(tag.equals("layout/layout_comm_loading_fail_0")) {
                    return com.belralor.taxidriver.R.layout.layout_comm_loading_fail;
                }
                break;
            }
            case 74744886: {
                if(tag.equals("layout/fragment_home_page_0")) {
                    return com.belralor.taxidriver.R.layout.fragment_home_page;
                }
                break;
            }
            case 76646651: {
                if(tag.equals("layout/activity_order_info_0")) {
                    return com.belralor.taxidriver.R.layout.activity_order_info;
                }
                break;
            }
            // The activity_home tag resolves to R.layout.activity_home. getDataBinder then turns
            // that id into HomeBinding, not a class named after the layout.
            case 293647131: {
                if(tag.equals("layout/activity_home_0")) {
                    return com.belralor.taxidriver.R.layout.activity_home;
                }
                break;
            }
            case 321055562: {
                if(tag.equals("layout/layout_base_titlebar_0")) {
                    return com.belralor.taxidriver.R.layout.layout_base_titlebar;
                }
                break;
            }
            case 336268916: {
                if(tag.equals("layout/activity_photo_chooser_0")) {
                    return com.belralor.taxidriver.R.layout.activity_photo_chooser;
                }
                break;
            }
            case 404521183: {
                if(tag.equals("layout/item_empty_place_0")) {
                    return com.belralor.taxidriver.R.layout.item_empty_place;
                }
                break;
            }
            case 513754885: {
                if(tag.equals("layout/activity_must_update_0")) {
                    return com.belralor.taxidriver.R.layout.activity_must_update;
                }
                break;
            }
            case 541934131: {
                if(tag.equals("layout/item_monitor_order_0")) {
                    return com.belralor.taxidriver.R.layout.item_monitor_order;
                }
                break;
            }
            case 679947098: {
                if(tag.equals("layout/fragment_order_info_0")) {
                    return com.belralor.taxidriver.R.layout.fragment_order_info;
                }
                break;
            }
            case 685403897: {
                if(tag.equals("layout/activity_photo_crop_0")) {
                    return com.belralor.taxidriver.R.layout.activity_photo_crop;
                }
                break;
            }
            case 745099855: {
                if(tag.equals("layout/layout_monitor_order_tips_0")) {
                    return com.belralor.taxidriver.R.layout.layout_monitor_order_tips;
                }
                break;
            }
            case 981655269: {
                if(tag.equals("layout/activity_select_bank_0")) {
                    return com.belralor.taxidriver.R.layout.activity_select_bank;
                }
                break;
            }
            case 1018757388: {
                if(tag.equals("layout/activity_about_us_0")) {
                    return com.belralor.taxidriver.R.layout.activity_about_us;
                }
                break;
            }
            case 1069005033: {
                if(tag.equals("layout/fragment_start_0")) {
                    return com.belralor.taxidriver.R.layout.fragment_start;
                }
                break;
            }
            case 1093447779: {
                if(tag.equals("layout/layout_custom_switch_0")) {
                    return com.belralor.taxidriver.R.layout.layout_custom_switch;
                }
                break;
            }
            case 1096293988: {
                if(tag.equals("layout/layout_map_head_0")) {
                    return com.belralor.taxidriver.R.layout.layout_map_head;
                }
                break;
            }
            case 1098781216: {
                if(tag.equals("layout/layout_home_menu_0")) {
                    return com.belralor.taxidriver.R.layout.layout_home_menu;
                }
                break;
            }
            case 1121890184: {
                if(tag.equals("layout/activity_withdraw_suc_0")) {
                    return com.belralor.taxidriver.R.layout.activity_withdraw_suc;
                }
                break;
            }
            case 1210837505: {
                if(tag.equals("layout/dialog_collection_0")) {
                    return com.belralor.taxidriver.R.layout.dialog_collection;
                }
                break;
            }
            case 1297719499: {
                if(tag.equals("layout/fragment_company_info_0")) {
                    return com.belralor.taxidriver.R.layout.fragment_company_info;
                }
                break;
            }
            // The item_complain_footer tag leads to FooterBinding in the order package. The class
            // name cannot be derived from the tag text.
            case 1464593275: {
                if(tag.equals("layout/item_complain_footer_0")) {
                    return com.belralor.taxidriver.R.layout.item_complain_footer;
                }
                break;
            }
            case 1509509342: {
                if(tag.equals("layout/activity_order_detail_0")) {
                    return com.belralor.taxidriver.R.layout.activity_order_detail;
                }
                break;
            }
            case 1513578869: {
                if(tag.equals("layout/activity_verify_0")) {
                    return com.belralor.taxidriver.R.layout.activity_verify;
                }
                break;
            }
            case 1521239828: {
                if(tag.equals("layout/dialog_custom_0")) {
                    return com.belralor.taxidriver.R.layout.dialog_custom;
                }
                break;
            }
            case 1733667834: {
                if(tag.equals("layout/activity_choose_bankcard_0")) {
                    return com.belralor.taxidriver.R.layout.activity_choose_bankcard;
                }
                break;
            }
            case 1797001451: {
                if(tag.equals("layout/layout_fee_detail_0")) {
                    return com.belralor.taxidriver.R.layout.layout_fee_detail;
                }
                break;
            }
            case 1806383782: {
                if(tag.equals("layout/fragment_occupation_0")) {
                    return com.belralor.taxidriver.R.layout.fragment_occupation;
                }
                break;
            }
            case 1818204840: {
                if(tag.equals("layout/activity_start_0")) {
                    return com.belralor.taxidriver.R.layout.activity_start;
                }
                break;
            }
            case 1850382468: {
                if(tag.equals("layout/fragment_income_0")) {
                    return com.belralor.taxidriver.R.layout.fragment_income;
                }
                break;
            }
            case 1862251855: {
                if(tag.equals("layout/fragment_in_order_0")) {
                    return com.belralor.taxidriver.R.layout.fragment_in_order;
                }
                break;
            }
            case 1931132365: {
                if(tag.equals("layout/fragment_loginwithpsd_0")) {
                    return com.belralor.taxidriver.R.layout.fragment_loginwithpsd;
                }
                break;
            }
            case 1933709207: {
                if(tag.equals("layout/activity_driver_photo_0")) {
                    return com.belralor.taxidriver.R.layout.activity_driver_photo;
                }
                break;
            }
            case 2052065614: {
                if(tag.equals("layout/activity_authdata_0")) {
                    return com.belralor.taxidriver.R.layout.activity_authdata;
                }
                break;
            }
            // This is the last tag case. Adding a tag means adding its own case block with the
            // same hash, equals and break pattern. Keep the break so that a mismatch cannot fall
            // through.
            case 2094698877: {
                if(tag.equals("layout/layout_monitor_order_drop_down_0")) {
                    return com.belralor.taxidriver.R.layout.layout_monitor_order_drop_down;
                }
                break;
            }
        }
        // Reached for any non-null tag that is unlisted, or whose hash matched but whose equals
        // check failed. getDataBinder maps the 0 to null.
        return 0;
    }

    /**
     * Converts a binding-variable id to its name by using the id directly as an index into sKeys.
     * The array has 35 entries, so ids 0 to 34 are valid. For example, id 0 gives "_all", id 15
     * gives "item" and id 34 gives "walletinfo". An id of -1 or 35 returns null.
     */
    String convertBrIdToString(int id) {
        // Both bounds are checked because a negative or too-large index would throw
        // ArrayIndexOutOfBoundsException. This way an out-of-range id gives null, just as an
        // unknown layout does in the other methods.
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        // The id is the position in sKeys. Inserting, removing or reordering a name therefore
        // changes the name returned for every id after it.
        return InnerBrLookup.sKeys[id];
    }

    /**
     * The names are held in a nested static class. By the language's class-initialisation rules,
     * the array is created the first time convertBrIdToString touches InnerBrLookup, not when
     * DataBinderMapper itself loads.
     */
    private static class InnerBrLookup {
        /**
         * The names are sorted by character code. "_all" comes before the lowercase names because
         * '_' sorts before 'a', and "photoCrop" comes before "photocamera" because uppercase
         * letters sort before lowercase. Because the index is the id, a new name must go into the
         * position matching its id, not simply at the end.
         */
        static String[] sKeys = new String[]{
            "_all",
            "about",
            "activity",
            "autodata",
            "bank",
            "bean",
            "carInfo",
            "cerInfo",
            "changepsd",
            "chooserphoto",
            "company",
            "driverphoto",
            "entity",
            "fragment",
            "imagelist",
            "item",
            "listener",
            "login",
            "logincode",
            "loginwithpsd",
            "occupationInfo",
            "oneBtn",
            "personinfo",
            "phone",
            "photoCrop",
            "photocamera",
            "pro",
            "resp",
            "set",
            "start",
            "startfragment",
            "update",
            "verify",
            "view",
            "walletinfo"};
    }
}
