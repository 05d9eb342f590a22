/*
 * Response with fields read from a driving licence photo; sex starts at 1, the male code, until
 * something sets it.
 */
package com.belralor.taxidriver.entity;

import com.belralor.library.base.entity.BaseHttpResp;

public class DrivingLicOcrResultResp extends BaseHttpResp {

    public String name;
    public String licence_id_no;
    public String licence_issue_date;
    public String license_expire_date;
    public String surname;
    public int processing; // 是否在处理中
    public int sex=1;//司机性别 1 - 男,2 - 女

}
