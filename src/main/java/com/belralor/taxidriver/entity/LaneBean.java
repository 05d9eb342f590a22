/*
 * Plain bean with a config name, a list of gray strings and an int code. Fields are public and
 * also exposed through getters and setters, which store and return references as they are, with no
 * checks.
 */
package com.belralor.taxidriver.entity;

import java.util.List;

public class LaneBean {
    public String confName;
    public List<String> grays;
    public int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getConfName() {
        return confName;
    }

    public void setConfName(String confName) {
        this.confName = confName;
    }

    public List<String> getGrays() {
        return grays;
    }

    public void setGrays(List<String> grays) {
        this.grays = grays;
    }



}
