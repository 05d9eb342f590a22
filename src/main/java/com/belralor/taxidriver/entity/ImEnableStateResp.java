/*
 * Response model holding the IM on/off flag and two lists of common message entries, one of them
 * for night use.
 */
package com.belralor.taxidriver.entity;

import com.belralor.library.base.entity.BaseHttpResp;

import java.util.ArrayList;

public class ImEnableStateResp extends BaseHttpResp {

    public int im_enable;
    public ArrayList<BaseStringEntity> common_message_list;
    public ArrayList<BaseStringEntity> night_common_message_list;
}
