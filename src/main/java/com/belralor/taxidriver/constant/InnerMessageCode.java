/*
 * Internal message codes as short constants, grouped by hundreds. Each group has a base such as
 * 200, and its members count up from base + 1, so LOGOUT is 202. BASE_MSG_CODE and
 * BASE_HOME_MSG_CODE share 100.
 */
package com.belralor.taxidriver.constant;

/**
 * 内部通信的几种消息标识
 * 
 */
public interface InnerMessageCode {
	short BASE_MSG_CODE = 100;
	short BASE_HOME_MSG_CODE = 100; 
	/**
	 * base + 1 is an int constant expression whose value fits a short, so it narrows without a
	 * cast.
	 */
	short FETCH_ORDER = BASE_HOME_MSG_CODE + 1;
	short REFRESH_ORDER_LIST = BASE_HOME_MSG_CODE + 2;

	short BASE_LOGIN_MSG_CODE = 200;
	short LOGIN = BASE_LOGIN_MSG_CODE + 1;
	short LOGOUT = BASE_LOGIN_MSG_CODE + 2;

	short BASE_VERIFY_MSG_CODE = 300;
	short VERIFY_FAILED = BASE_VERIFY_MSG_CODE + 1;
	short VERIFY_SUCCEED = BASE_VERIFY_MSG_CODE + 2;

	short BASE_PUSH_MSG_CODE = 400;
	short PUSH_NOTIFICATION = BASE_PUSH_MSG_CODE + 1;
	short PUSH_BROADCAST = BASE_PUSH_MSG_CODE + 2;
	
	short BASE_ORDER_MSG_CODE = 500;
	short CANCEL_ORDER = BASE_ORDER_MSG_CODE + 1;
	short PAY_ORDER = BASE_ORDER_MSG_CODE + 2;
	short REFRESH_ORDER_FEEDBACK_STATUS = BASE_ORDER_MSG_CODE + 3;
	
	short BASE_WALLET_MSG_CODE = 600;
	short WALLET_REFRESH = BASE_WALLET_MSG_CODE + 1;
	
	short BASE_DOWNLOAD_APK_CODE = 700;
	short DOENLOAD_PROGRESS = BASE_DOWNLOAD_APK_CODE + 1;
	
	short BASE_FINISH_LOGIN = 800;
	short FINISH_LOGIN_ACTIVITY = BASE_FINISH_LOGIN + 1;

	short BASE_LOCATION_MSG_CODE = 900;
	short LOCATION_CHANGED = BASE_LOCATION_MSG_CODE + 1;

}
