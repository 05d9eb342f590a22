/*
 * A plain holder for four signing strings: sp_no, user_cid, req_id and sign.
 */
package com.belralor.taxidriver.entity;

public class BaiduSignInfoEntity {
    public String sp_no;
    public String user_cid;
    public String req_id;
    public String sign;


}
