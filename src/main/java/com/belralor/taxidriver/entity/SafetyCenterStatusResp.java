package com.belralor.taxidriver.entity;

import com.belralor.library.base.entity.BaseHttpResp;

/**
 * Whether the driver has set safety contacts and an emergency card; 0 means not set.
 */
public class SafetyCenterStatusResp extends BaseHttpResp {
    public int safety_contacts_enable;
    public int emergency_card_enable;
}
