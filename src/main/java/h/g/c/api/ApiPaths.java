/*
 * Holds the client's server endpoint paths and page locations as static string constants, with no
 * methods and no other state. Most values are path fragments without a scheme or host.
 * wenjuanSurvey is the only value with a full https URL. A few values already carry a query string
 * or a format placeholder. Several names share the same value. Three fields are not final and can
 * be reassigned at runtime.
 */
package h.g.c.api;

public class ApiPaths {

    /**
     * Holds the same value as driverVerify further down, so both names reach one endpoint and
     * editing one leaves the other unchanged.
     */
    public static final String driverVerifyAlt = "taxi/driver/verify";
    /**
     * Same value as researchDriver below.
     */
    public static final String researchDriverAlt = "taxi/driver/research";
    /**
     * Same value as ridePeopleNumUpdate below.
     */
    public static final String ridePeopleNumUpdateAlt = "taxi/ride/driver/ride/updatePeopleNum";
    /**
     * This constant and the next three all hold the identical user/profile/emergency path, so each
     * must be edited separately if the path moves.
     */
    public static final String emergencyProfile = "user/profile/emergency";
    public static final String emergencyProfileAlt = "user/profile/emergency";
    public static final String emergencyProfileB = "user/profile/emergency";
    public static final String emergencyProfileC = "user/profile/emergency";
    /**
     * Same value as emergencyCard below; it extends the emergency profile path with a card
     * segment.
     */
    public static final String emergencyCardAlt = "user/profile/emergency/card";

    /**
     * The check and submit pair share the user/base prefix and differ only in the last segment.
     */
    public static final String checkVirtualCertify = "user/base/checkVirtualCertify";
    public static final String submitVirtualCertify = "user/base/submitVirtualCertify";

    /**
     * Points at a concrete HTML file rather than an API route.
     */
    public static final String thermodynamicBuildIndex = "static/h5/zhuanche/thermodynamic/build/index.html";

    // 地区
    public static final String cityNew = "taxi/base/city/new";
    // app 版本信息
    public static final String appUpgrade = "publish/api/upgrade";

    /**
     * Already carries a query string, so any extra parameter must be appended with an ampersand
     * rather than a question mark.
     */
    public static final String csRobotLink = "app/go/cs?robotFlag=2";

    /**
     * The trailing segment after go/code is an opaque code and must be kept exactly as written.
     */
    public static final String hapisGoCodeLinkMbguu = "hapis/go/code/Mbguu";
    public static final String h5GoCodeLinkMHVWe = "web/baseh5/go/code/MHVWe";

    /**
     * Same value as h5GoCodeLink1A4VH further down.
     */
    public static final String h5GoCodeLink1A4VHAlt = "web/baseh5/go/code/1A4VH";
    public static final String h5GoCodeLinkMk8TP = "web/baseh5/go/code/Mk8TP";
    // 配置
    public static final String prefV2 = "user/support/pref/v2";
    // 反馈
    public static final String appFeedback = "app/feedback";
    // 司机二维码相关
    public static final String taxiQrBills = "didataxi/taxiqrBills/index.html";
    /**
     * Sits next to taxiQrBills but uses the taxi/driver API prefix rather than a page path.
     */
    public static final String driverQrInfo = "taxi/driver/qrinfo";
    // h5 页面
    public static final String wenjuanSurvey = "https://www.wenjuan.com/s/6z2Evm/";
    /**
     * Has no trailing slash, unlike stationInfoPage and bestServicePage below, so joining a
     * sub-path onto it needs an explicit separator.
     */
    public static final String virtualPhoneNumPage = "web-virtualphonenum";
    public static final String driverAccountRecover = "taxi/driver/account/recover";
    public static final String checkCooperationDriver = "taxi/driver/checkCooperationDriver";
    // 服务规则说明
    public static final String serviceRulePage = "static/h5/zhuanche/activity/service_rule/index.html";
    /**
     * The file lives under billing_rule/study, a different folder from serviceRulePage's activity
     * folder.
     */
    public static final String quxiaoRulePage = "static/h5/zhuanche/billing_rule/study/quxiao_rule.html";
    public static final String homeExtra = "taxi/driver/home/extra";
    /**
     * sctxRideId on the next line is this path plus a rideId segment, so a change to this prefix
     * should be mirrored there.
     */
    public static final String sctx = "taxi/driver/sctx";
    public static final String sctxRideId = "taxi/driver/sctx/rideId";
    public static final String locationValidate = "taxi/driver/location/validate";
    public static final String sendCode = "user/sendCode";
    public static final String codeUp = "user/code/up";
    public static final String checkCode = "user/checkCode";
    public static final String phoneNum = "user/phonenum";
    /**
     * Extends phoneNum with a token segment.
     */
    public static final String phoneNumToken = "user/phonenum/token";
    public static final String checkField = "base/check/field";
    public static final String todoList = "taxi/list/driver/todolist";
    public static final String homeInfo = "taxi/driver/home/info";
    public static final String homeOperateData = "taxi/driver/home/operate/data";
    public static final String ridePanorama = "taxi/list/driver/ride/panorama";
    public static final String dispatchStatus = "taxi/driver/dispatch/status";
    public static final String dispatchConfig = "taxi/driver/dispatch/config";
    public static final String dispatchSetConfig = "taxi/driver/dispatch/setConfig";
    /**
     * This constant and the next two are deprecated. dispatchFeeBid uses the taxi/ride/driver
     * prefix while the other two use taxi/driver.
     */
    @Deprecated
    public static final String dispatchFeeStatus = "taxi/driver/dispatchFee/status";
    @Deprecated
    public static final String dispatchFeeBid = "taxi/ride/driver/dispatchFee/bid";
    @Deprecated
    public static final String dispatchFePk = "taxi/driver/dispatchFee/pk";
    public static final String carList = "taxi/driver/car/list";
    public static final String carUsing = "taxi/driver/car/using";
    public static final String etaDriver = "taxi/driver/eta";
    public static final String driverCreate = "taxi/driver/create";
    public static final String userSimpleInfo = "user/profile/info/userSimple";
    public static final String rideProcessing = "taxi/driver/ride/processing";
    public static final String operationProfile = "taxi/driver/operation/profile";
    /**
     * Ends with a slash. servicescorePage below nests under bestServicePage, so the two should
     * move together.
     */
    public static final String stationInfoPage = "web-station-info/";
    public static final String bestServicePage = "web-best-service/";
    public static final String servicescorePage = "web-best-service/servicescore/";
    /**
     * Same value as researchDriverAlt above.
     */
    public static final String researchDriver = "taxi/driver/research";
    public static final String driverCertifyInfo = "taxi/driver/certifyInfo";
    /**
     * Same value as driverVerifyAlt above.
     */
    public static final String driverVerify = "taxi/driver/verify";
    public static final String uploadPhoto = "upload/photo";
    public static final String driverImages = "taxi/driver/imgs";
    /**
     * Of these three page names, the first two end with a slash and the third does not.
     */
    public static final String webPage10ccf9d = "web-10ccf9d/";
    public static final String webPage10ccf0c = "web-10ccf0c/";
    public static final String webPage10cccfq = "web-10cccfq";
    public static final String driverCompany = "taxi/driver/company";
    /**
     * Differs from driverCompany only by its final segment.
     */
    public static final String driverCompanies = "taxi/driver/companys";
    public static final String banksData = "carpool/support/base/data/banks";
    public static final String provincesData = "carpool/support/base/data/provinces";
    /**
     * Embeds a carType query, so further parameters need an ampersand.
     */
    public static final String withdrawPage = "static/h5/zhuanche/activity/withdraw/index.html?carType=taxi";
    public static final String openAppClient = "taxi/driver/openAppClient";
    public static final String ocr = "recognition/ocr";
    /**
     * Both licence variants nest under the generic ocr path.
     */
    public static final String ocrDrivingLicense = "recognition/ocr/drivingLic";
    public static final String ocrVehicleLicense = "recognition/ocr/vehicleLic";

    /**
     * Deprecated; weatherInfo below is served under a separate carlife prefix.
     */
    @Deprecated
    public static final String weatherData = "activeweb/weatherat/data";

    public static final String weatherInfo = "carlife/weather/info";

    public static final String scanQrCode = "taxi/driver/scan/qrCode";

    /**
     * This line and the next two look alike but differ in prefix: taxi/ride/driver, taxi/base, and
     * taxi/ride/base.
     */
    public static final String driverRide = "taxi/ride/driver/ride";
    public static final String baseRide = "taxi/base/ride";
    public static final String baseRideRoute = "taxi/ride/base/ride";
    public static final String service_orange_page = "didataxi/service_orange/index.html";
    public static final String bid_status = "taxi/driver/bid/status";
    public static final String nearby_station = "taxi/ridequery/driver/nearby/station";

    /**
     * Shares the driverRide prefix and adds an update segment, as ridePeopleNumUpdate does with
     * updatePeopleNum.
     */
    public static final String rideUpdate = "taxi/ride/driver/ride/update";
    public static final String insert_qrcode = "taxi/driver/insert/qrcode";
    public static final String depart_to_passenger = "taxi/driver/departToPassenger";
    public static final String pay_reamind = "taxi/driver/pay/remind";
    /**
     * Not final, so any code can reassign it at runtime, and readers after that see the new value;
     * lastWeekResult below is declared the same way.
     */
    public static String expInfoPage = "app/exp_info/index.php";
    // 上周成绩单页面
    public static String lastWeekResult = "app/lastweek_result";
    // 保险服务
    public static final String insurance = "app/insurance";
    /**
     * The three recharge paths share the payment/recharge/driver/charge prefix and differ only in
     * the final action.
     */
    public static final String rechargeChargeInfo = "payment/recharge/driver/charge/chargeInfo";
    public static final String rechargePay = "payment/recharge/driver/charge/pay";
    public static final String rechargeChargeStatus = "payment/recharge/driver/charge/chargeStatus";
    public static final String offlinePay = "taxi/ride/driver/pay/offline";
    public static final String feeDetail = "taxi/base/fee/detail";
    /**
     * The face verify paths here and at zqplusFaceVerify both live under recognition but name
     * different providers.
     */
    public static final String baiduFaceVerify = "recognition/baidu/faceVerify";
    public static final String virtualNumber = "taxi/base/virtualNum";
    public static final String cancelVerification = "taxi/base/cancel/verification";
    public static final String reviewRide = "taxi/ride/base/review";
    /**
     * The together paths below mix three prefixes, taxi/ride/driver, taxi/together and
     * taxi/driver, so check the prefix before reusing one for a new call.
     */
    public static final String togetherGoForPassenger = "taxi/ride/driver/together/goforpassenger";
    public static final String togetherDetail = "taxi/together/ride/detail";
    public static final String togetherSiteDetail = "taxi/together/ride/site/detail";
    public static final String togetherDetailDriver = "taxi/driver/together/ride/detail";
    public static final String togetherRideUpdate = "taxi/ride/driver/together/ride/update";
    public static final String togetherConfirmPassenger = "taxi/ride/driver/ride/together/confirm/passenger";
    public static final String togetherStartRide = "taxi/ride/driver/ride/together/start/ride";
    public static final String togetherUpdate = "taxi/ride/driver/together/update";
    public static final String togetherRide = "taxi/ride/driver/together/ride";
    /**
     * The thermo paths share taxi/driver/thermo; the realtime station path puts realtime after
     * station.
     */
    public static final String driverThermoNew = "taxi/driver/thermo/new";
    public static final String driverThermoPoint = "taxi/driver/thermo/point";
    public static final String thermoRoadcast = "taxi/driver/thermo/roadcast";
    public static final String thermoRealtimeStation = "taxi/driver/thermo/station/realtime";
    public static final String webDriverPermissionSetting = "web-driver-permissionsetting/";
    public static final String firecrackerVideo = "static/h5/zhuanche/activity/firecracker/indexvideo.html";
    /**
     * Joins the other together paths under taxi/ride/driver/together.
     */
    public static final String togetherCancel = "taxi/ride/driver/together/cancel";

    public static final String walletInfo = "taxi/driver/walletInfo";

    public static final String drawOutInfo = "taxi/driver/car/drawOutInfo";

    public static final String aroundAreaInfo = "taxi/driver/getAroundAreaInfo";

    public static final String withdrawSubmit = "taxi/driver/withdraw/submit";


    /**
     * Not final, like expInfoPage, so its value can be changed at runtime.
     */
    public static String driverActivityPage = "app/driver_activity/index.php";
    /**
     * A format template with two placeholders filled in order. For example,
     * String.format(certificationInfoPage, "12", "1") yields
     * didataxi/certificationInfo/index.html?car_id=12&isnight=1.
     */
    public static final String certificationInfoPage = "didataxi/certificationInfo/index.html?car_id=%s&isnight=%s";

    public static final String driverHistoryList = "taxi/list/driver/history";

    /**
     * Same value as h5GoCodeLink1A4VHAlt above.
     */
    public static final String h5GoCodeLink1A4VH = "web/baseh5/go/code/1A4VH";
    public static final String harleyTracking = "harley/tracking";
    /**
     * Same value as emergencyCardAlt above.
     */
    public static final String emergencyCard = "user/profile/emergency/card";

    public static final String webInformationExport = "web-information-export";
    public static final String driverSafetyCenterAd = "ad/driver/taxi/safetycenter";


    public static final String pressMoneyHistory = "taxi/base/pressMoney/his";
    public static final String hapisGoCodeLinkD = "hapis/go/code/d6CYZ";

    /**
     * The type 1 and type 2 variants below reuse this page and only add a type query parameter.
     */
    public static final String lawRulesIndex = "didataxi/lawrules/index.html";
    public static final String lawRulesType1 = "didataxi/lawrules/index.html?type=1";
    public static final String lawRulesType2 = "didataxi/lawrules/index.html?type=2";
    /**
     * The redirect page takes the same type values as lawRulesType1 and lawRulesType2.
     */
    public static final String lawMidRedirectType1 = "didataxi/20210120midredirect/index.html?type=1";
    public static final String lawMidRedirectType2 = "didataxi/20210120midredirect/index.html?type=2";


    public static final String driverIdCard = "taxi/driver/idCard";

    public static final String userMedalInfo = "taxi/user/base/medal/info";
    public static final String medalVerify = "taxi/medal/verify";
    public static final String userSignOut = "user/signout";
    public static final String navConfig = "taxi/driver/config/nav";
    public static final String safetyCenterStatus = "user/profile/driver/safetyCenter/status";

    public static final String unregister = "user/unregister";
    /**
     * Adds a check segment to the unregister path.
     */
    public static final String unregisterCheck = "user/unregister/check";
    public static final String userSupportPlate = "user/support/plate";
    public static final String cruiseRouteInfo = "taxi/driver/getCruiseRouteInfo";
    public static final String adsMyTab = "taxi/driver/ads/mytab";

    public static final String withdrawRuleHtml = "static/h5/zhuanche/billing_rule/tixian.html";

    /**
     * Both verify paths share the recognition/common prefix, but only the query path has a query
     * segment.
     */
    public static final String verifyInfoQuery = "recognition/common/query/verify/info";
    public static final String verifyResult = "recognition/common/verify/result";

    /**
     * Selected and preselection share the taxi/driver/path prefix.
     */
    public static final String pathSelected = "taxi/driver/path/selected";
    public static final String pathPreselection = "taxi/driver/path/preselection";
    public static final String appActionScore = "app/actionScore";

    public static final String statAction = "taxi/driver/stat/action";
    public static final String startupAd = "ad/taxi/startup";
    public static final String adDeliver = "adbase/deliver";
    public static final String zqplusFaceVerify = "recognition/zqplus/faceVerify";

    public static final String caltaVexSdkInfo = "caltavex/queryCaltaVexSDKInfo";

    /**
     * Ordinary and together pay init differ by a together segment under taxi/ride/driver.
     */
    public static final String payInit = "taxi/ride/driver/pay/init";
    public static final String togetherPayInit = "taxi/ride/driver/together/pay/init";
    public static final String reimburseApply = "taxi/ride/driver/reimburse/apply";


    /**
     * bankCardLink below holds the same value.
     */
    public static final String bankCard = "taxi/driver/bankcard";

    public static final String balanceHistory = "taxi/driver/balance/his";

    public static final String bankCardLink = "taxi/driver/bankcard";


    /**
     * Same value as ridePeopleNumUpdateAlt above.
     */
    public static final String ridePeopleNumUpdate = "taxi/ride/driver/ride/updatePeopleNum";
    public static final String driverAccount = "taxi/driver/account";

    /**
     * The ys paths all share payment/auth/ys, and some add deeper segments such as apply, confirm
     * and query.
     */
    public static final String ysAuthInfo = "payment/auth/ys/authInfo";
    public static final String ysBankInfo = "payment/auth/ys/bankInfo";
    public static final String ysApplyAccount = "payment/auth/ys/apply/account";
    public static final String ysReceipt = "payment/auth/ys/receipt";
    public static final String ysConfirmCode = "payment/auth/ys/confirm/code";
    public static final String ysAccountStatus = "payment/auth/ys/query/account/status";
    public static final String bankcardCheck = "account/user/bankcard/check/taxiDriver";
    public static final String imState = "taxi/base/im/state";

    /**
     * The start and stop pair differ only in their final segment.
     */
    public static final String biddingStart = "taxi/driver/biddingOnAir/start";
    public static final String biddingStop = "taxi/driver/biddingOnAir/stop";

    public static final String userSignIn = "user/signin";
    public static final String passwordReset = "user/password/reset";
    /**
     * Ends with an empty user_cid parameter, so callers append the id value directly after the
     * equals sign.
     */
    public static final String driverKefuIndex = "static/h5/zhuanche/activity/driverkefu/index.html?user_cid=";
    public static final String webPage10cd83y = "web-10cd83y/";
    public static final String advancesPage = "web-driver-advances/";
    /**
     * Uses payment/auth like the ys group, but with a wx segment.
     */
    public static final String wxMerchantQuery = "payment/auth/wx/query/merchant";


}
