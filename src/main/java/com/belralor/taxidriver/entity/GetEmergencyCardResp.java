/*
 * Response wrapping one EmergencyCardEntity in emergency_card_entity.
 */
package com.belralor.taxidriver.entity;

import com.belralor.library.base.entity.BaseHttpResp;

public class GetEmergencyCardResp extends BaseHttpResp {

    public EmergencyCardEntity emergency_card_entity;

}
