/*
 * Holds dynamic configuration values as public nullable fields, with numbers boxed so an absent
 * value is null, and exposes getters that swap in a fixed default whenever a value is absent.
 * Integer getters map null to 0 or to a field-specific fallback such as 500, 200, 300, 15 or 3.
 * String getters use TextUtils.isEmpty, so both null and "" fall back. Nested entity getters
 * return a freshly built default object. No getter writes back to its field, so a default is
 * rebuilt on each call and the raw field stays null.
 */
package com.belralor.config.entity;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ConfigDynamicConfig {

    public Integer report_location_freq_low;
    public Integer TelephoneGuideEnable;
    public Integer Setting_PersonalInfoExportEnable;
    public Integer QoeEnable;
    public Integer anti_enable;
    public basic_map_configEntity basic_map_config;
    public String Taxi_MapKey_Target_Android_Tencent;
    public String Taxi_MapKey_Target_iOS_Tencent;
    public Integer limit_root_device;
    public dida_sctxEntity dida_sctx;
    //滴滴识别APP名称列表
    public List<String> AppNameList;
    public String bid_success_audio_special_offer;
    public Integer ImRefactorEnable;
    public Integer BackgroundPopPageEnable;
    public String to_end_location_audio_special_offer;
    public String to_end_location_pre_audio_special_offer;
    public Integer system_time_verification_switch;
    public Integer system_time_verification_slow_standard;
    public Integer recalculate_pickup_distance_enable;
    public Integer recalculate_pickup_distance_ai_smaller_threshold;
    public Integer recalculate_pickup_distance_overtime;
    public Integer recalculate_pickup_distance_location_threshold;
    public Integer taxi_sctx_eta_report_frequency;
    public Ipv6ConfigEntity Ipv6Config;

    /**
     * Returns the stored list as is when it holds at least one entry, so callers share and can
     * change that list. When it is null or empty, each call builds a new unmodifiable list of five
     * package names, and adding to that list throws UnsupportedOperationException.
     */
    public List<String> getAppNameList() {
        // The double-brace form declares an anonymous ArrayList subclass whose instance
        // initializer adds the entries; the initial capacity of 5 matches the entry count.
        return AppNameList == null || AppNameList.isEmpty() ? Collections.unmodifiableList(new ArrayList<String>(5) {{
                    add("com.xinchuzu.driver");
                    add("com.sdu.didi.gsui");
                    add("com.shouyue.taxi.driver");
                    add("com.meituan.taxi.android");
                    add("com.t3go.taxiNewDriver");
                }}
        ) : AppNameList;
    }


    /**
     * Like the other int getters, this unboxes the field and returns 0 when it is null, so callers
     * never get a NullPointerException from auto-unboxing.
     */
    public int getBackgroundPopPageEnable() {
        if (BackgroundPopPageEnable == null) {
            return 0;
        }
        return BackgroundPopPageEnable;
    }

    public int getImRefactorEnable() {
        if (ImRefactorEnable == null) {
            return 0;
        }
        return ImRefactorEnable;
    }

    /**
     * A missing section yields a new empty Ipv6ConfigEntity whose own getters then supply their
     * defaults; the instance is not stored, so changes made to it are lost.
     */
    public Ipv6ConfigEntity getIpv6Config() {
        return Ipv6Config != null ? Ipv6Config : new Ipv6ConfigEntity();
    }

    public int getQoeEnable() {
        if (QoeEnable == null) {
            return 0;
        }
        return QoeEnable;
    }

    public int getSetting_PersonalInfoExportEnable() {
        if (Setting_PersonalInfoExportEnable == null) {
            return 0;
        }
        return Setting_PersonalInfoExportEnable;
    }

    public int getTelephoneGuideEnable() {
        if (TelephoneGuideEnable == null) {
            return 0;
        }
        return TelephoneGuideEnable;
    }

    public int getanti_enable() {
        if (anti_enable == null) {
            return 0;
        }
        return anti_enable;
    }

    public basic_map_configEntity getbasic_map_config() {
        return basic_map_config != null ? basic_map_config : new basic_map_configEntity();
    }

    /**
     * Null or empty maps to "", so callers always get a non-null string but cannot tell an unset
     * field from an empty one.
     */
    public String getTaxi_MapKey_Target_Android_Tencent() {
        if (!TextUtils.isEmpty(Taxi_MapKey_Target_Android_Tencent)) {
            return Taxi_MapKey_Target_Android_Tencent;
        }
        return "";
    }

    public String getTaxi_MapKey_Target_iOS_Tencent() {
        if (!TextUtils.isEmpty(Taxi_MapKey_Target_iOS_Tencent)) {
            return Taxi_MapKey_Target_iOS_Tencent;
        }
        return "";
    }

    public int getlimit_root_device() {
        if (limit_root_device == null) {
            return 0;
        }
        return limit_root_device;
    }

    public dida_sctxEntity getdida_sctx() {
        return dida_sctx != null ? dida_sctx : new dida_sctxEntity();
    }

    /**
     * Falls back to a fixed prompt text when the field is null or empty; a blank but non-empty
     * value such as " " is returned unchanged, since TextUtils.isEmpty only checks length.
     */
    public String getbid_success_audio_special_offer() {
        if (!TextUtils.isEmpty(bid_success_audio_special_offer)) {
            return bid_success_audio_special_offer;
        }
        return "接到特惠订单，建议您尽快联系乘客确认行程";
    }

    public int getrecalculate_pickup_distance_enable(){
        if (recalculate_pickup_distance_enable == null) {
            return 0;
        }
        return recalculate_pickup_distance_enable;
    }

    public int getrecalculate_pickup_distance_ai_smaller_threshold(){
        if (recalculate_pickup_distance_ai_smaller_threshold == null) {
            return 0;
        }
        return recalculate_pickup_distance_ai_smaller_threshold;
    }

    /**
     * Unlike the flag getters, a missing value here yields 500 rather than 0, so an absent field
     * and an explicit 0 behave differently.
     */
    public int getrecalculate_pickup_distance_overtime(){
        if (recalculate_pickup_distance_overtime == null) {
            return 500;
        }
        return recalculate_pickup_distance_overtime;
    }

    /**
     * A missing value defaults to 200, while an explicit 0 in the field is passed through.
     */
    public int getrecalculate_pickup_distance_location_threshold(){
        if (recalculate_pickup_distance_location_threshold == null) {
            return 200;
        }
        return recalculate_pickup_distance_location_threshold;
    }

    public int getsystem_time_verification_switch(){
        if (system_time_verification_switch == null) {
            return 0;
        }
        return system_time_verification_switch;
    }

    /**
     * Defaults to 300 when null, while the matching switch above defaults to 0.
     */
    public int getsystem_time_verification_slow_standard(){
        if (system_time_verification_slow_standard == null) {
            return 300;
        }
        return system_time_verification_slow_standard;
    }

    /**
     * Defaults to 15 when null.
     */
    public int getreport_location_freq_low(){
        if (report_location_freq_low == null) {
            return 15;
        }
        return report_location_freq_low;
    }

    /**
     * Defaults to 3 when null.
     */
    public int gettaxi_sctx_eta_report_frequency(){
        if (taxi_sctx_eta_report_frequency == null) {
            return 3;
        }
        return taxi_sctx_eta_report_frequency;
    }

    /**
     * Groups four integer settings; every getter returns 0 when its field is null, except getttl,
     * which returns 86400.
     */
    public static class Ipv6ConfigEntity {

        /**
         * dns_config : 0
         * dns_switch : 0
         * ipv6_switch : 0
         * ttl : 86400
         */

        public Integer dns_config;
        public Integer dns_switch;
        public Integer ipv6_switch;
        public Integer ttl;

        public int getdns_config() {
            if (dns_config == null) {
                return 0;
            }
            return dns_config;
        }

        public int getdns_switch() {
            if (dns_switch == null) {
                return 0;
            }
            return dns_switch;
        }

        public int getipv6_switch() {
            if (ipv6_switch == null) {
                return 0;
            }
            return ipv6_switch;
        }

        public int getttl() {
            if (ttl == null) {
                return 86400;
            }
            return ttl;
        }
    }

    /**
     * Groups five settings with non-zero fallbacks: open is 1, pick_interval is 1.5 and
     * send_interval is 3. Both smart strings fall back to the same JSON object text, with seven
     * keys from 0 to 6000 in steps of 1000, each mapped to 10.
     */
    public static class dida_sctxEntity {
        /**
         * open : 1
         * pick_interval : 1.5
         * gd_pick_smart : {"0":10,"1000":10,"2000":10,"3000":10,"4000":10,"5000":10,"6000":10}
         * send_interval : 3
         * gd_send_smart : {"0":10,"1000":10,"2000":10,"3000":10,"4000":10,"5000":10,"6000":10}
         */

        public Integer open;
        public Double pick_interval;
        public String gd_pick_smart;
        public Integer send_interval;
        public String gd_send_smart;

        /**
         * Returns the raw string, leaving any parsing of the JSON text to callers; an empty string
         * counts as absent.
         */
        public String getgd_pick_smart() {
            if (!TextUtils.isEmpty(gd_pick_smart)) {
                return gd_pick_smart;
            }
            return "{\"0\":10,\"1000\":10,\"2000\":10,\"3000\":10,\"4000\":10,\"5000\":10,\"6000\":10}";
        }

        public String getgd_send_smart() {
            if (!TextUtils.isEmpty(gd_send_smart)) {
                return gd_send_smart;
            }
            return "{\"0\":10,\"1000\":10,\"2000\":10,\"3000\":10,\"4000\":10,\"5000\":10,\"6000\":10}";
        }

        public int getopen() {
            if (open == null) {
                return 1;
            }
            return open;
        }

        /**
         * The boxed Double lets a missing value be told apart from 0.0; null maps to 1.5.
         */
        public double getpick_interval() {
            if (pick_interval == null) {
                return 1.5d;
            }
            return pick_interval;
        }

        public int getsend_interval() {
            if (send_interval == null) {
                return 3;
            }
            return send_interval;
        }
    }

    /**
     * The fallback text holds two %@ placeholders; a configured replacement is returned unchanged,
     * with no check that it holds them.
     */
    public String getto_end_location_audio_special_offer(){
        if (!TextUtils.isEmpty(to_end_location_audio_special_offer)) {
            return to_end_location_audio_special_offer;
        }
        return "接到尾号【%@】的乘客，现在前往%@送该乘客，请提示乘客系好安全带，不要在高速，桥上等危险路段停车。";
    }

    /**
     * The fallback is a short fixed prompt, used when the field is null or empty.
     */
    public String getto_end_location_pre_audio_special_offer(){
        if (!TextUtils.isEmpty(to_end_location_pre_audio_special_offer)) {
            return to_end_location_pre_audio_special_offer;
        }
        return "请确认乘客的手机尾号";
    }

    /**
     * Holds one setting, map_type, whose getter returns 0 when it is null.
     */
    public static class basic_map_configEntity {

        public Integer map_type;

        public int getmap_type() {
            if (map_type == null) {
                return 0;
            }
            return map_type;
        }
    }
}
