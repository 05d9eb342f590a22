/*
 * Plain holder of two strings, used as a nested part of the verification response.
 */
package com.belralor.taxidriver.entity;

public class ZqplusSignInfoEntity {

    /**
     * 人脸验证分配的token
     */
    public String token;

    /**
     * 用户CID
     */
    public String user_cid;
}
