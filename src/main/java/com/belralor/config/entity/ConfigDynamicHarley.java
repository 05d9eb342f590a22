/*
 * Answers two per-key lookups: whether a key is in the plutos list, and which HarleyTParam a key
 * maps to. Each lookup checks this instance's own collections first, then a lazily built DEFAULT
 * instance. DEFAULT is created on the first fallback, under the instance lock. As built here it
 * holds an empty map and an empty list, so the fallback step returns false or null.
 */
package com.belralor.config.entity;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfigDynamicHarley {

    public Map<String, HarleyTParam> map;

    public List<String> plutos;

    /**
     * Belongs to each instance, not to the class; transient keeps it out of serialization, and
     * volatile makes the value set under the lock visible to other threads.
     */
    public transient volatile ConfigDynamicHarley DEFAULT;

    public ConfigDynamicHarley() {}

    /**
     * Being synchronized, with an early return, means concurrent first calls create DEFAULT at
     * most once per instance.
     */
    private synchronized void initDefault() {
        if (DEFAULT != null) return;
        HashMap<String, HarleyTParam> map1 = new HashMap<>();
        ArrayList<String> list = new ArrayList<>();
        DEFAULT = new ConfigDynamicHarley(map1, list);
    }

    /**
     * 是否没要走pluto => harleyT
     */
    public boolean isPlutoToHarleyT(String key) {
        // A null plutos list counts as not containing the key, instead of throwing.
        boolean isHarley = this.plutos != null && this.plutos.contains(key);
        if (isHarley) {
            return true;
        }
        initDefault();
        isHarley = DEFAULT.plutos != null && DEFAULT.plutos.contains(key);
        if (isHarley) {
            return true;
        }
        return false;
    }

    /**
     * 获取开启harley的字段
     */
    @Nullable
    public HarleyTParam getConfigedHarleyT(String key) {
        HarleyTParam param = this.map != null ? this.map.get(key) : null;
        if (param != null) {
            return param;
        }
        initDefault();
        param = DEFAULT.map != null ? DEFAULT.map.get(key) : null;
        if (param != null) {
            return param;
        }
        return null;
    }

    public ConfigDynamicHarley(Map<String, HarleyTParam> map, List<String> plutos) {
        this.map = map;
        this.plutos = plutos;
    }

    /**
     * An immutable pair of an int status code and a nullable params_delete string.
     */
    public static final class HarleyTParam {
        public final int status;
        
        @Nullable
        public final String params_delete;

        public HarleyTParam(int status, String params_delete) {
            this.status = status;
            this.params_delete = params_delete;
        }
    }
}
