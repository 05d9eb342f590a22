/*
 * A response carrying a list of BankCardEntity items under bank_cards.
 */
package com.belralor.taxidriver.entity;

import com.belralor.library.base.entity.BaseHttpResp;

import java.util.List;

public class BankCardListResp extends BaseHttpResp {

    public List<BankCardEntity> bank_cards;

}
