/*
 * Wraps a list of ADEntityV0 advertisements and inherits code, message and isSuccess from
 * BaseEntity.
 */
package com.belralor.taxidriver.entity;

import java.util.List;

/**
 * Description:广告返回实体
 */
public final class ADResp extends BaseEntity {

    public static final long serialVersionUID = 1279183342023784084L;

    /**
     * 广告列表
     */
    public List<ADEntityV0> list;

    public List<ADEntityV0> getList() {
        return list;
    }

    public void setList(List<ADEntityV0> list) {
        this.list = list;
    }
}
