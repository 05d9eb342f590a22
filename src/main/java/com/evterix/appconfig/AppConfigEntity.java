/*
 * Holds one configuration response: the status code and message from the base class, a name and a
 * sign string, and six untyped HashMaps grouped by category. Every field is public, and each
 * getter or setter only reads or assigns it, with no copying or checking.
 */
package com.evterix.appconfig;

import java.util.HashMap;

/**
 * The maps are raw HashMap, so their key and value types depend only on whatever fills them. A
 * getter hands back the stored map itself, so changes made through it are seen by this object.
 */
public class AppConfigEntity extends HttpResBaseEntity {

    public String configName;
    public String configSign;

    public HashMap urlMap;

    public HashMap featureMap;

    public HashMap cityMap;

    public HashMap switchMap;

    public HashMap numberMap;

    public HashMap textMap;

    public void setUrlMap(HashMap urlMap) {
        this.urlMap = urlMap;
    }

    public void setConfigName(String configName) {
        this.configName = configName;
    }

    public String getConfigName() {
        return configName;
    }

    public String getConfigSign() {
        return configSign;
    }

    public void setTextMap(HashMap textMap) {
        this.textMap = textMap;
    }

    public HashMap getCityMap() {
        return cityMap;
    }

    public HashMap getFeatureMap() {
        return featureMap;
    }

    public HashMap getNumberMap() {
        return numberMap;
    }

    public HashMap getTextMap() {
        return textMap;
    }

    public HashMap getSwitchMap() {
        return switchMap;
    }

    public void setCityMap(HashMap cityMap) {
        this.cityMap = cityMap;
    }

    public void setConfigSign(String configSign) {
        this.configSign = configSign;
    }

    public void setNumberMap(HashMap numberMap) {
        this.numberMap = numberMap;
    }

    public HashMap getUrlMap() {
        return urlMap;
    }

    public void setSwitchMap(HashMap switchMap) {
        this.switchMap = switchMap;
    }

    public void setFeatureMap(HashMap featureMap) {
        this.featureMap = featureMap;
    }
}
