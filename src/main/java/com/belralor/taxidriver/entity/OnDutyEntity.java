/*
 * Serializable holder for a single tips string. Its fixed serialVersionUID keeps stored forms
 * readable across builds.
 */
package com.belralor.taxidriver.entity;

import java.io.Serializable;

public class OnDutyEntity implements Serializable {

    public static final long serialVersionUID = -7061772601275818988L;

    public String tips;


    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
