package com.belralor.taxidriver.entity;

import com.belralor.library.base.entity.BaseHttpResp;

import java.util.List;

/**
 * Answer of taxi/ride/driver/reimburse/apply; dialogue_type and title come from BaseHttpResp, the
 * dialog lists tips line by line.
 */
public class ReimburseApplyResp extends BaseHttpResp {
    public List<String> tips;
}
