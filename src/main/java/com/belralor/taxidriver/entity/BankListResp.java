/*
 * A response listing the available banks as BankEntity items under list.
 */
package com.belralor.taxidriver.entity;

import com.belralor.library.base.entity.BaseHttpResp;

import java.util.List;

public class BankListResp extends BaseHttpResp {
    public List<BankEntity> list;
}
