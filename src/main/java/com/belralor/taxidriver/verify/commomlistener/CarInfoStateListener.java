package com.belralor.taxidriver.verify.commomlistener;

/**
 * Description: 车辆信息状态回调
 */
public interface CarInfoStateListener {

    /**
     * 是否可以提交
     * @param isOK 是否可以提交
     * @param context 结果说明
     */
    void checkCarInfoIsOk(boolean isOK, String context);
}
