/*
 * Response holding the list of emergency contacts in the contact_info field.
 */
package com.belralor.taxidriver.entity;

import com.belralor.library.base.entity.BaseHttpResp;

import java.util.List;

public class EmergencyContactResp extends BaseHttpResp {

    public List<EmergencyContactEntity> contact_info;

}
