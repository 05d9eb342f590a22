/*
 * Endpoint and page address constants, each described by its own comment. Most are relative paths
 * under Taxi/Driver, Taxi/Base or V3 with no scheme or host. Two are complete addresses. Seven are
 * built by prefixing AppConfig.URL_DOMAIN_STATIC to an h5 page path.
 */
package com.belralor.taxidriver.constant;

import com.belralor.business.config.AppConfig;

/**
 * The seven values built from AppConfig.URL_DOMAIN_STATIC are static final, so they are computed
 * once when the class initializes and do not follow later changes to that field. URL_VCODE_CHECK
 * and URL_GENERATE_UPLOAD_CHECKCODE end in a question mark, so text appended to them forms a query
 * string.
 */
public class UrlConst {

    /**
     * 用户登录接口
     */
    public static final String URL_USER_LOGIN = "Taxi/Driver/userLogin";

    /**
     * 用户验证码登录接口
     */
    public static final String URL_USER_LOGIN_WITHCODE = "Taxi/Driver/userLoginWithCode";

    /**
     * 用户退出接口
     */
    public static final String URL_USER_LOGOUT = "Taxi/Driver/userLogout";

    /**
     * 修改密码接口
     */
    public static final String URL_USER_PASSWORDMODIFY = "Taxi/Driver/passwordModify";

    /**
     * 接单接口
     */
    public static final String URL_BID_TAXI_RIDE = "Taxi/Driver/bidTaxiRide";

    /**
     * 首页信息接口
     */
    public static final String URL_HOME_PAGE_INFO = "Taxi/Driver/getHomePageInfo";

    /**
     * 更新行程接口
     */
    public static final String URL_UPDATE_ORDER_STATUS = "Taxi/Driver/updateTaxiRide";

    /**
     * 获取当前代办列表的接口
     */
    public static final String URL_GET_TODO_LIST = "Taxi/Driver/getTodoList";

    /**
     * 司机版本更新接口
     */
    public static final String URL_GET_VERSION = "Taxi/Base/getVersion";

    /**
     * 更换手机号接口
     */
    public static final String URL_USER_CHANGE_PHONENUMBER = "Taxi/Driver/changePhoneNumber";

    /**
     * 获取司机资质信息接口
     */
    public static final String URL_DRIVER_CERTIFY_INFO = "Taxi/Driver/getDriverCertifyInfo";

    /**
     * 上传司机证件图片
     */
    public static final String URL_DRIVER_IMGS = "Taxi/Driver/saveTaxiDriverImgs";

    /**
     * 获取挂靠公司列表
     */
    public static final String URL_DRIVER_TAXICOMPANYLIST = "Taxi/Driver/getTaxiCompanyList";

    /**
     * 提交司机资质认证信息
     */
    public static final String URL_SUBMITDRIVER_CERTIFY = "Taxi/Driver/submitDriverCertify";

    /**
     * 获取行程列表
     */
    public static final String URL_GET_TAXI_RIDE_LIST = "Taxi/Driver/getTaxiRideList";

    /**
     * 获取行程详情
     */
    public static final String URL_GET_RIDE_DETAIL = "Taxi/Base/getTaxiRideDetail";

    /**
     * 取消订单流程的验证
     */
    public static final String URL_CANCEL_VERIFICATION = "Taxi/Base/getCancelVerification";

    /**
     * 取消订单
     */
    public static final String URL_CANCEL_TAXI_RIDE = "Taxi/Base/cancelTaxiRide";

    /**
     * 评价订单
     */
    public static final String URL_REVIEW_TAXI_RIDE = "Taxi/Base/reviewTaxiRide";

    /**
     * 获取公共配置参数
     */
    public static final String URL_COMMON_CONFIG = "Taxi/Base/getTaxiCommonConfigs";

    /**
     * 系统消息列表
     */
    public static final String URL_SYSTEM_MESSAGE = "Taxi/Driver/getSystemMessages";

    /**
     * 钱包详情
     */
    public static final String URL_WALLET_INFO = "Taxi/Driver/getWalletInfo";

    /**
     * 历史行程列表接口
     */
    public static final String URL_GET_HISTORY_LIST = "Taxi/Driver/getTaxiRideHis";

    /**
     * 获取流水列表
     */
    public static final String URL_BALANCECHANGE_HIS = "Taxi/Driver/getBalanceChangeHis";

    /**
     * 提交提现申请
     */
    public static final String URL_WITHDRAW = "Taxi/Driver/submitWithdrawalRequest";

    /**
     * 在线接单
     */
    public static final String URL_START_BIDDING_ONAIR = "Taxi/Driver/startBiddingOnAir";

    /**
     * 停止在线接单
     */
    public static final String URL_STOP_BIDDING_ONAIR = "Taxi/Driver/stopBiddingOnAir";

    /**
     * 费用详情
     */
    public static final String URL_GET_FEE_DETAIL = "Taxi/Base/getFeeDetail";

    /**
     * 获取意见反馈信息
     */
    public static final String URL_COMPLAIN_LIST = "V3/User/getFeedbackList";

    /**
     * 获取投诉详情
     */
    public static final String URL_COMPLAIN_INFO = "Taxi/Base/getFeedbackInfo";

    /**
     * 获取城市列表
     */
    public static final String URL_CITYLIST = "V3/Common/getProvinceCityList";

    /**
     * 提交投诉信息
     */
    public static final String URL_COMPLAIN = "V3/Common/feedBack";

    /**
     * 上传图片
     */
    public static final String URL_UPLOAD_PHOTO = "V3/System/uploadPhoto";

    /**
     * 包含可覆盖城市的城区列表
     */
    public static final String URL_CITYDISTRICT_LIST = "Taxi/Base/getCityDistrictList";


    /**
     * 添加挂靠公司
     */
    public static final String URL_ADD_TAXICOMPANY = "Taxi/Driver/addTaxiCompany";

    /**
     * 启动页地址
     */
    public static final String URL_STARTUP_PAGE = "Taxi/Base/getStartupPageUrl";

    /**
     * 用户服务规则
     */
    public static final String URL_DIDAUSER_RULE = AppConfig.URL_DOMAIN_STATIC + "h5/zhuanche/billing_rule/fuwu.html";

    /**
     * 司机端资质认证说明
     */
    public static final String URL_COMMON_RULE = AppConfig.URL_DOMAIN_STATIC + "/h5/zhuanche/billing_rule/renzheng.html";

    /**
     * 提现说明
     */
    public static final String URL_WITHDRAW_RULE = AppConfig.URL_DOMAIN_STATIC + "h5/zhuanche/billing_rule/tixian.html";

    /**
     * 邀请司机
     */
    public static final String URL_INVITE_DRIVER = AppConfig.URL_DOMAIN_STATIC + "h5/zhuanche/invite/driver/index.html";

    /**
     * 发现
     */
    public static final String URL_DISCOVERY = AppConfig.URL_DOMAIN_STATIC + "h5/mobile/find/index1.html";

    /**
     * 学习中心
     */
    public static final String URL_STUDY_CENTER = AppConfig.URL_DOMAIN_STATIC + "h5/zhuanche/billing_rule/study.html";

    /**
     * 服务协议
     */
    public static final String URL_USER_RULES = AppConfig.URL_DOMAIN_STATIC + "h5/zhuanche/billing_rule/xieyi.html";

    /**
     * 获取银行卡列表
     */
    public static final String URL_BANKLIST = "V3/Common/getBankList";

    /**
     * 提现设置
     */
    public static final String URL_WITHDRAW_SETTING = "Taxi/Driver/addBankCard";

    /**
     * 在线客服
     */
    public static final String URL_CONNECT = "http://www.carpool.example/app/go/cs/";

    /**
     * 获取IM消息接口地址
     */
    public static final String URL_GET_IM_URL = "V3/System/getRemoteServerAddress";

    /**
     * 意见反馈跳转地址
     */
    public static final String URL_FEEDBACK = "https://www.wenjuan.com/s/6z2Evm/";

    /**
     * 检查验证码
     */
    public static final String URL_VCODE_CHECK = "V3/User/checkCode?";
    /**
     * 发送验证码接口
     */
    public static final String URL_SEND_CODE = "V3/User/sendCode";
    /**
     * 获取上传证件的校验码
     */
    public static final String URL_GENERATE_UPLOAD_CHECKCODE = "V3/User/generateUploadCheckCode?";
}
