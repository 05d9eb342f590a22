/*
 * A response returning, as a string, the id of an added emergency contact.
 */
package com.belralor.taxidriver.entity;

import com.belralor.library.base.entity.BaseHttpResp;

public class AddEmergencyContactResp extends BaseHttpResp {

    public String contact_id;

}
