package com.belralor.taxidriver.verify.commomlistener;

/**
 * Description: 司机身份认证 验证状态回调
 */
public interface OccupationInfoStateListener {

    /**
     * 是否可以提交
     * @param isOK 是否可以提交
     * @param context 按钮上的描述
     */
    void checkOccupationIsOk(boolean isOK,String context);
}
