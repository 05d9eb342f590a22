/*
 * Holds the app's dynamic configuration in memory and keeps it in a local store. The constructor
 * or init starts a background thread that reads the store and parses each section. Getters return
 * at once once loaded is true; before that they block on lock until the load finishes.
 * onConfigChanged merges incoming sections key by key into the current ones, applies the result
 * and saves it on a write thread. writeLock and latestProto make sure only the newest proto is
 * saved, and a load that runs before a save finishes still sees that proto.
 */
package app.config.dynamic;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.booster.NamedThread;
import app.common2.UserSession;
import app.config.store.ConfigStore;
import app.config.store.JsonConfigStore;
import app.config3.HostListCache;
import app.util3.GsonUtils;

import com.evterix.config.proto.ConfigProto;
import com.belralor.config.entity.ConfigDynamicConfig;
import com.belralor.config.entity.ConfigDynamicHarley;
import com.belralor.config.entity.ConfigDynamicImage;
import com.belralor.config.entity.ConfigDynamicText;
import com.belralor.config.entity.ConfigDynamicUrl;
import com.belralor.library.base.android.LiteApplication;
import com.belralor.library.entity.CommonConfigEntity;
import com.google.gson.JsonObject;

import java.util.Iterator;

import org.json.JSONObject;

public class DynamicConfig implements HostListCache.Callback2, UserSession.CommonConfigProvider {
    public static final String TAG = "DynamicConfig";

    public String confName;
    /**
     * Carried in the proto's configCity field: loadFromStore reads it from there and
     * onConfigChanged writes it there.
     */
    public String confVersion;
    public String confSign;
    /**
     * Parsed sections, each replaced as a whole by applyConfig; outside code should read them
     * through the getters, which wait for the first load.
     */
    public ConfigDynamicConfig dynamicConfig;
    public ConfigDynamicText textConfig;
    public ConfigDynamicImage imageConfig;
    public ConfigDynamicUrl urlConfig;
    public ConfigDynamicHarley harleyConfig;
    /** The H section as parseHarley read it; updates merge into this text, not into harleyConfig. */
    public String harleyText;
    public CommonConfigEntity commonConfig;
    public ConfigStore store;
    /**
     * Guards loaded and the parsed fields, and is the monitor awaitLoaded waits on; writeLock
     * guards only latestProto and store access.
     */
    public final Object lock = new Object();
    public final Object writeLock = new Object();
    /**
     * Volatile so the getters' unlocked fast path sees a finished load without taking lock.
     */
    public volatile boolean loaded;
    /** The newest proto handed to a write thread and not yet saved; guarded by writeLock. */
    private ConfigProto latestProto;

    public static DynamicConfig getInstance() {
        return DynamicConfigHolder.INSTANCE;
    }

    /**
     * The holder class is initialised on first getInstance call, so the instance, and its first
     * load, are created lazily.
     */
    public static class DynamicConfigHolder {
        public static DynamicConfig INSTANCE = new DynamicConfig();
    }

    public DynamicConfig() {
        store = new JsonConfigStore(LiteApplication.getContext());
        startLoad();
    }

    /**
     * Replaces the store and starts a fresh load; startLoad resets loaded first, so getters block
     * again until this store has been read.
     */
    public void init(Context context) {
        store = new JsonConfigStore(context);
        startLoad();
    }

    /**
     * Runs on a write thread. If a newer proto was queued meanwhile, this older one is skipped, so
     * an out-of-order thread can't overwrite newer data. Clearing latestProto afterwards lets
     * later loads read the store again.
     */
    private void writeProto(ConfigProto proto) {
        synchronized (writeLock) {
            if (proto == latestProto) {
                store.save(proto);
                latestProto = null;
            }
        }
    }

    private void loadFromStore() {
        synchronized (lock) {
            // A load that already finished, for example one started earlier, is not repeated.
            if (loaded) {
                return;
            }
        }
        ConfigProto proto;
        synchronized (writeLock) {
            // A proto queued by writeAsync but not yet saved wins over the store, so a reload
            // during a pending write does not bring back older data.
            proto = latestProto != null ? latestProto : store.get();
        }
        synchronized (lock) {
            try {
                if (proto == null) {
                    // With nothing stored, every section is parsed from an empty string.
                    applyConfig("", "", "", "", "", "", "", "", "");
                } else {
                    // The stored name and sign fields are not read; both become a single space,
                    // and version comes from configCity while the common section comes from
                    // configO.
                    applyConfig(" ", " ", proto.configCity,
                            proto.configO, proto.configM, proto.configT, proto.configI,
                            proto.configU, proto.configH);
                }
                loaded = true;
            } finally {
                // Wakes waiters even if parsing throws; loaded then stays false, so they go back
                // to waiting.
                lock.notifyAll();
            }
        }
    }

    /**
     * 异步读取本地配置
     */
    private void startLoad() {
        synchronized (lock) {
            loaded = false;
        }
        NamedThread.setThreadName(new ConfigFetchThread("config-fetch"),
                "\u200bcom.evterix.config.DynamicConfig").start();
    }

    private class ConfigFetchThread extends Thread {
        ConfigFetchThread(String name) {
            super(NamedThread.threadName(name, "\u200bcom.evterix.config.DynamicConfig$1"));
        }

        @Override
        public void run() {
            loadFromStore();
        }
    }

    private class ConfigWriteThread extends Thread {
        private final ConfigProto proto;

        ConfigWriteThread(String name, ConfigProto proto) {
            super(NamedThread.threadName(name, "\u200bcom.evterix.config.DynamicConfig$2"));
            this.proto = proto;
        }

        @Override
        public void run() {
            System.currentTimeMillis();
            writeProto(proto);
        }
    }

    /**
     * Must be called while holding lock, since lock.wait needs its monitor. Interrupts are
     * swallowed and waiting goes on until loaded is true.
     */
    private void awaitLoaded() {
        while (!loaded) {
            try {
                lock.wait();
            } catch (InterruptedException ignore) {
            }
        }
    }

    /**
     * Keeps the raw H text next to its parsed form because onConfigChanged merges updates into
     * that text.
     */
    private void applyConfig(String confName, String confSign, String confVersion, String common,
                             String m, String t, String i,
                             String u, String h) {
        this.confName = confName;
        this.confSign = confSign;
        this.confVersion = confVersion;
        ConfigParser configParser = new GsonConfigParser();
        dynamicConfig = configParser.parseConfig(m);
        textConfig = configParser.parseText(t);
        imageConfig = configParser.parseImage(i);
        urlConfig = configParser.parseUrl(u);
        harleyConfig = configParser.parseHarley(h);
        harleyText = h;
        commonConfig = configParser.parseCommon(common);
    }

    /**
     * Shallow merge: top-level keys of the update overwrite the origin's. For example, origin
     * {"a":1,"b":{"x":1}} with update {"b":{"y":2}} gives {"a":1,"b":{"y":2}}. Nested objects are
     * replaced, not merged.
     */
    private String mergeConfig(Object originConfig, String updateConfig) {
        String result = updateConfig;
        // An empty update, or "{}", keeps the current section by serialising it back to JSON.
        if (TextUtils.isEmpty(updateConfig) || "{}".equals(updateConfig.trim())) {
            return GsonUtils.toJson(originConfig);
        } else if (originConfig != null) {
            try {
                JSONObject origin = new JSONObject(GsonUtils.toJson(originConfig));
                JSONObject update = new JSONObject(updateConfig);
                Iterator<String> keys = update.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    origin.put(key, update.get(key));
                }
                result = origin.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * latestProto is set before the thread starts, so by the time writeProto runs, any later call
     * has already replaced it.
     */
    private void writeAsync(final ConfigProto proto) {
        synchronized (writeLock) {
            latestProto = proto;
        }
        NamedThread.setThreadName(new ConfigWriteThread("config-write", proto),
                "\u200bcom.evterix.config.DynamicConfig").start();
    }

    /**
     * Runs entirely under lock, after waiting for the first load, so merging never starts from
     * sections that are still unloaded.
     */
    @Override
    public void onConfigChanged(String newConfName, String newSign, String newVersion, String newCommon,
                                String newM, String newT, String newI, String newU, String newH) {
        synchronized (lock) {
            awaitLoaded();
            // The same sign means the same content, so nothing is merged or saved.
            if (TextUtils.equals(newSign, confSign)) {
                return;
            }
            String common = mergeConfig(commonConfig, newCommon);
            String m = mergeConfig(dynamicConfig, newM);
            String t = mergeConfig(textConfig, newT);
            String i = mergeConfig(imageConfig, newI);
            String u = mergeConfig(urlConfig, newU);
            // H is merged into the text parseHarley last read, not into the parsed harleyConfig.
            String h = mergeConfig(GsonUtils.fromJson(harleyText, JsonObject.class), newH);

            applyConfig(newConfName, newSign, newVersion, common, m, t, i, u, h);

            // Stores the merged sections, not the raw updates, so a later load rebuilds the same
            // state; the version goes into configCity and common into configO.
            ConfigProto proto = new ConfigProto.Builder().setConfigName(newConfName).setConfigSign(newSign)
                    .setConfigCity(newVersion)
                    .setConfigM(m).setConfigT(t).setConfigI(i)
                    .setConfigU(u).setConfigH(h).setConfigO(common).build();
            // store to local
            writeAsync(proto);
        }
    }

    @Override
    public String getConfName() {
        // The same pattern is used by every getter below: no locking once loaded, otherwise block
        // under lock until the load completes.
        if (loaded) {
            return confName;
        } else {
            synchronized (lock) {
                awaitLoaded();
                return confName;
            }
        }
    }

    @Override
    public String getConfSign() {
        if (loaded) {
            return confSign;
        } else {
            synchronized (lock) {
                awaitLoaded();
                return confSign;
            }
        }
    }

    public ConfigDynamicConfig getDynamicConfig() {
        if (loaded) {
            return dynamicConfig;
        } else {
            synchronized (lock) {
                awaitLoaded();
                return dynamicConfig;
            }
        }

    }

    public String getConfVersion() {
        if (loaded) {
            return confVersion;
        } else {
            synchronized (lock) {
                awaitLoaded();
                return confVersion;
            }
        }
    }

    /**
     * Does not wait for the load, so before it finishes it compares against whatever confVersion
     * holds at that moment.
     */
    public boolean isSameVersion(String cityConfiguration) {
        return TextUtils.equals(cityConfiguration, confVersion);
    }

    public ConfigDynamicHarley getHarleyConfig() {
        if (loaded) {
            return harleyConfig;
        } else {
            synchronized (lock) {
                awaitLoaded();
                return harleyConfig;
            }
        }
    }

    public ConfigDynamicImage getImageConfig() {
        if (loaded) {
            return imageConfig;
        } else {
            synchronized (lock) {
                awaitLoaded();
                return imageConfig;
            }
        }
    }

    public ConfigDynamicText getTextConfig() {
        if (loaded) {
            return textConfig;
        } else {
            synchronized (lock) {
                awaitLoaded();
                return textConfig;
            }
        }
    }

    public ConfigDynamicUrl getUrlConfig() {
        if (loaded) {
            return urlConfig;
        } else {
            synchronized (lock) {
                awaitLoaded();
                return urlConfig;

            }
        }
    }

    @Nullable
    @Override
    public CommonConfigEntity getConfig() {
        if (loaded) {
            return commonConfig;
        } else {
            synchronized (lock) {
                awaitLoaded();
                return commonConfig;

            }
        }
    }
}
