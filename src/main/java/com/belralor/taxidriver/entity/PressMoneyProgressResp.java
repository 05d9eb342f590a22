package com.belralor.taxidriver.entity;

import com.belralor.library.base.entity.BaseHttpResp;

import java.util.List;

/**
 * Answer of taxi/base/pressMoney/his: the reminder steps of one ride, oldest first.
 */
public class PressMoneyProgressResp extends BaseHttpResp {
    public List<PressMoneyProgressEntity> his;
}
