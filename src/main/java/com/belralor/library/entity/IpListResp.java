/*
 * Response entity that extends BaseHttpResp and holds the result of an address-list request: six
 * per-service lists of strings, a configuration name and signature, a list of access-point maps,
 * and six raw maps. The list, string and access-point fields are plain get/set pairs. Five of the
 * map fields are read back only as JSON text through GsonUtils. The configs map is the only map
 * with a setter and a getter that returns it unchanged.
 */
package com.belralor.library.entity;

import com.belralor.library.base.entity.BaseHttpResp;

import app.util3.GsonUtils;

import java.util.HashMap;
import java.util.List;

public class IpListResp extends BaseHttpResp {

    /**
     * Each list is stored and returned as the same reference, with no copying or null check in
     * either the getter or the setter.
     */
    public List<String> bapiIPList;

    public List<String> imIPList;

    public List<String> h5IPList;

    public List<String> restfulIPList;

    public List<String> plutoIPList;

    public List<String> cloudfsIPList;
    public String confName;//文件名，配置档案名称
    public String confSign;//配置签名

    /**
     * Each access point is a map from String keys to values of any type, kept exactly as assigned.
     */
    public List<HashMap<String, Object>> accessPoints; //接入点

    /**
     * Apart from configs, these maps have no setters, so they are filled only by assigning the
     * public fields directly.
     */
    public HashMap configm;
    public HashMap configs;
    public HashMap urlm;
    public HashMap imagem;
    public HashMap textm;
    public HashMap harleyTm;

    public List<String> getBapiIPList() {
        return bapiIPList;
    }

    public void setBapiIPList(List<String> bapiIPList) {
        this.bapiIPList = bapiIPList;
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

    public List<String> getRestfulIPList() {
        return restfulIPList;
    }

    public void setRestfulIPList(List<String> restfulIPList) {
        this.restfulIPList = restfulIPList;
    }

    public List<String> getPlutoIPList() {
        return plutoIPList;
    }

    public void setPlutoIPList(List<String> plutoIPList) {
        this.plutoIPList = plutoIPList;
    }

    public List<String> getCloudfsIPList() {
        return cloudfsIPList;
    }

    public void setCloudfsIPList(List<String> cloudfsIPList) {
        this.cloudfsIPList = cloudfsIPList;
    }

    public String getConfName() {
        return confName;
    }

    public void setConfName(final String confName) {
        this.confName = confName;
    }

    public String getConfSign() {
        return confSign;
    }

    public void setConfSign(final String confSign) {
        this.confSign = confSign;
    }

    public List<HashMap<String, Object>> getAccessPoints() {
        return accessPoints;
    }

    public void setAccessPoints(final List<HashMap<String, Object>> accessPoints) {
        this.accessPoints = accessPoints;
    }


    /**
     * A null map yields a single space, not null or an empty string, so callers always receive a
     * non-null String; any other map is serialized to JSON.
     */
    public String getConfigm() {
        return configm==null? " ":GsonUtils.toJson(configm);
    }

    /**
     * Returns the map object itself rather than JSON, unlike the other map getters.
     */
    public HashMap getConfigs() {
        return configs;
    }

    public String getUrlm() {
        return urlm==null? " ":GsonUtils.toJson(urlm);
    }

    public String getImagem() {
        return imagem==null? " ":GsonUtils.toJson(imagem);
    }

    public String getTextm() {
        return textm==null? " ":GsonUtils.toJson(textm);
    }

    public String getHarleyTm() {
        return harleyTm==null? " ":GsonUtils.toJson(harleyTm);
    }

    public void setConfigs(final HashMap configs) {
        this.configs = configs;
    }

    /**
     * Lists every list and string field plus accessPoints, but leaves out all six map fields.
     */
    @Override
    public String toString() {
        return "IpListResp{" +
                "bapiIPList=" + bapiIPList +
                ", imIPList=" + imIPList +
                ", h5IPList=" + h5IPList +
                ", restfulIPList=" + restfulIPList +
                ", plutoIPList=" + plutoIPList +
                ", cloudfsIPList=" + cloudfsIPList +
                ", confName='" + confName + '\'' +
                ", confSign='" + confSign + '\'' +
                ", accessPoints=" + accessPoints +
                '}';
    }
}
