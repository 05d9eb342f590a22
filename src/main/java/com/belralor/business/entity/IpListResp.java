/*
 * Response listing server addresses by service: REST, IM, H5, bapi, cloud storage and pluto IP
 * lists. It also carries a raw config map, access-point maps, and a config name and signature.
 * Plain getters and setters expose each field without copying.
 */
package com.belralor.business.entity;

import com.belralor.library.base.entity.BaseHttpResp;

import java.util.HashMap;
import java.util.List;

public class IpListResp extends BaseHttpResp {

    //restful接口地址
    public List<String> restfulIPList;

    //im服务器ip地址
    public List<String> imIPList;

    //h5请求ip地址
    public List<String> h5IPList;

    public List<String> bapiIPList;
    /**
     * Raw HashMap, so keys and values have no type checks, and callers must cast what they read.
     */
    public HashMap configs;
    /**
     * Each access point is a loosely typed map from String keys to arbitrary Object values.
     */
    public List<HashMap<String, Object>> accessPoints;
    public String confName;
    public String confSign;

    //云存储
    public List<String> cloudfsIPList;


    //pluto服务ip列表
    public List<String> plutoIPList;

    public List<HashMap<String, Object>> getAccessPoints() {
        return accessPoints;
    }

    public void setAccessPoints(List<HashMap<String, Object>> accessPoints) {
        this.accessPoints = accessPoints;
    }

    public String getConfName() {
        return confName;
    }

    public void setConfName(String confName) {
        this.confName = confName;
    }

    public String getConfSign() {
        return confSign;
    }

    public void setConfSign(String confSign) {
        this.confSign = confSign;
    }

    /**
     * Returns the map held by the field itself, so any changes made through it show up in this
     * response.
     */
    public HashMap getConfigs() {
        return configs;
    }

    public void setConfigs(HashMap configs) {
        this.configs = configs;
    }

    public List<String> getRestfulIPList() {
        return restfulIPList;
    }

    public void setRestfulIPList(List<String> restfulIPList) {
        this.restfulIPList = restfulIPList;
    }

    public List<String> getImIPList() {
        return imIPList;
    }

    public void setImIPList(List<String> imIPList) {
        this.imIPList = imIPList;
    }

    public List<String> getH5IPList() {
        return h5IPList;
    }

    public void setH5IPList(List<String> h5IPList) {
        this.h5IPList = h5IPList;
    }

    public List<String> getBapiIPList() {
        return bapiIPList;
    }

    public void setBapiIPList(List<String> bapiIPList) {
        this.bapiIPList = bapiIPList;
    }

    public List<String> getCloudfsIPList() {
        return cloudfsIPList;
    }

    public void setCloudfsIPList(List<String> cloudfsIPList) {
        this.cloudfsIPList = cloudfsIPList;
    }

    public List<String> getPlutoIPList() {
        return plutoIPList;
    }

    public void setPlutoIPList(List<String> plutoIPList) {
        this.plutoIPList = plutoIPList;
    }

    /**
     * Leaves out cloudfsIPList, configs, accessPoints, confName and confSign, so logged output
     * shows only these five lists.
     */
    @Override
    public String toString() {
        return "IpListResp{" +
                "bapiIPList=" + bapiIPList +
                ", imIPList=" + imIPList +
                ", h5IPList=" + h5IPList +
                ", restfulIPList=" + restfulIPList +
                ", plutoIPList=" + plutoIPList +
                '}';
    }
}
