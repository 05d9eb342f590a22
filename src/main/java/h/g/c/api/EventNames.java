/*
 * Holds string keys for flow tracking in three kinds, unit_, node_ and event_, matching the
 * section headers, plus two message texts and a shared index array. Each key's value is its
 * constant name lower-cased, so NODE_ORDER_PAY is node_order_pay. Node keys for one step can be
 * split by flow, such as face verification appearing once generic and once each for driver
 * license, retrieve account and employment information.
 */
package h.g.c.api;

public interface EventNames {

    // ################## Unit类事件 ##################

    // 注册与登录
    String UNIT_REGISTER_AND_LOGIN = "unit_register_and_login";

    // ################## Node类事件 ##################

    // 节点事件：注册登录-验证码环节
    String NODE_REGISTER_AND_LOGIN_WITH_VERIFY_CODE = "node_register_and_login_with_verify_code";

    // 节点事件：注册登录-密码环节
    String NODE_REGISTER_AND_LOGIN_WITH_PASSWORD = "node_register_and_login_with_password";

    // 监控开始
    String UNIT_MONITOR_START = "unit_monitor_start";

    /**
     * Node-level counterpart to UNIT_MONITOR_START; the two values differ only in their unit_ and
     * node_ prefix.
     */
    String NODE_MONITOR_START = "node_monitor_start";

    // 节点事件：人脸核验
    String NODE_FACE_VERIFY = "node_face_verify";

    // ################## Event类事件 ##################

    // 定位事件：失败
    String EVENT_LOCATION_FAILED = "event_location_failed";

    // 人脸核验事件：失败
    String EVENT_FACE_VERIFY_FAILED = "event_face_verify_failed";

    String NO_LOCATION_PERMISSION = "\u65e0\u4f4d\u7f6e\u6743\u9650";

    String LOCATION_DATA_UNAVAILABLE = "\u672a\u83b7\u53d6\u5230\u4f4d\u7f6e\u6570\u636e\u6216GPS\u4e0d\u53ef\u7528";

    // ################## 订单类 ##################

    String UNIT_ORDER = "unit_order";

    // 订单节点：接新单
    String NODE_ORDER_TAKE_NEW = "node_order_take_new";

    // 订单节点：接乘客
    String NODE_ORDER_PICK_UP = "node_order_pick_up";

    // 订单节点：乘客下车
    String NODE_ORDER_DRIVER_OFF = "node_order_driver_off";

    // 订单节点：支付
    String NODE_ORDER_PAY = "node_order_pay";

    // IM消息发送失败
    String EVENT_FAILED_IM_MESSAGE_SEND = "event_failed_im_message_send";

    // ################## 认证类 ##################

    // 驾驶员认证
    String UNIT_DRIVER_AUTHENTICATION = "unit_driver_authentication";

    // 驾驶证识别
    String NODE_DRIVER_LICENSE_IDENTIFY = "node_driver_license_identify";

    // 人脸核验：驾驶证
    String NODE_FACE_VERIFY_DRIVER_LICENSE = "node_face_verify_driver_license";

    // 找回账号
    String NODE_RETRIEVE_ACCOUNT = "node_retrieve_account";

    // 人脸核验：找回账号
    String NODE_FACE_VERIFY_RETRIEVE_ACCOUNT = "node_face_verify_retrieve_account";

    // 行驶证识别
    String NODE_VEHICLE_LICENSE_IDENTIFY = "node_vehicle_license_identify";

    // 在职信息
    String NODE_EMPLOYMENT_INFORMATION = "node_employment_information";

    // 人脸核验：在职信息
    String NODE_FACE_VERIFY_EMPLOYMENT_INFORMATION = "node_face_verify_employment_information";

    /**
     * Holds one element, 0; final fixes only the reference, so all users share this single array
     * and would see any write to its element.
     */
    int[] DEFAULT_INDEXES = {0};

}
