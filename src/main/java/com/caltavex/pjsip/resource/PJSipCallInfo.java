/*
 * Holds a call's phone number and display name, with getters that return an empty string instead
 * of null.
 */
package com.caltavex.pjsip.resource;

/**
 * 通话详细信息
 */
public class PJSipCallInfo {
    public String phone;
    public String name;

    public PJSipCallInfo(){

    }
    public PJSipCallInfo(String phone, String name){
        this.phone = phone;
        this.name = name;
    }



    /**
     * A field that was never set or was set to null reads as "", so callers can skip null checks.
     */
    public String getName() {
        return name == null ? "" : name;
    }

    public String getPhone() {
        return phone == null ? "" : phone;
    }


    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
