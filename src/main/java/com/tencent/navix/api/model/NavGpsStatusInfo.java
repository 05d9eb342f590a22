/*
 * Pairs a raw GPS-signal change code with a tip text. getChangeStatus turns the code into a
 * ChangeStatus constant through ArcSpec.fromValue.
 */
package com.tencent.navix.api.model;

import helper.query.data.api.common.ArcSpec;

public class NavGpsStatusInfo
        extends BaseModel {

    public enum ChangeStatus
            implements NavEnum<Integer> {
        /**
         * Codes alternate between weak and restored, first for short-term changes (0, 1) and then
         * long-term ones (2, 3).
         */
        ShortTermGPSWeak(0), //短时弱GPS
        ShortTermGPSNormal(1), //短时恢复
        LongTermGPSWeak(2), //长期弱GPS
        LongTermGPSNormal(3); //长期恢复

        public final int theValue;

        ChangeStatus(int value) {
            theValue = value;
        }

        @Override
        public Integer asValue() {
            return theValue;
        }
    }

    /**
     * Stored as given; any int is accepted here and is only interpreted when getChangeStatus runs.
     */
    public int changeStatus; //状态变化
    public String tips; //文案

    public NavGpsStatusInfo(int changeStatus, String tips) {
        this.changeStatus = changeStatus;
        this.tips = tips;
    }

    /**
     * 获取GPS状态变化
     */
    public ChangeStatus getChangeStatus() {
        return ArcSpec.fromValue(ChangeStatus.values(), changeStatus);
    }

    /**
     * 获取文案
     */
    public String getTips() {
        return tips;
    }
}
