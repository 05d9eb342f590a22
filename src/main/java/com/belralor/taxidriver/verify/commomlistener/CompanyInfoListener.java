package com.belralor.taxidriver.verify.commomlistener;

/**
 * Description: 公司验证信息回调
 */
public interface CompanyInfoListener {

    /**
     * 是否可以提交
     * @param isOK 是否可以提交
     * @param context 描述
     */
    void checkCompanyIsOk(boolean isOK, String context);
}
