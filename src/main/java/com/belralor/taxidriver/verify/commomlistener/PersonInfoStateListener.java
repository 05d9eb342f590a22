package com.belralor.taxidriver.verify.commomlistener;

/**
 * Description: 个人信息验证状态回调
 */
public interface PersonInfoStateListener {

    /**
     * 是否可以提交
     * @param isOK 是否可以提交
     * @param context 结果说明
     */
    void checkCompletedEnableOK(boolean isOK, String context);
}
