/*
 * Singleton that builds a device id by joining IMEI, IMSI, MAC, Android id, screen info, a
 * timestamp and a random seed, then passing the result to Md5Utils.md5String. init takes these
 * fields from the first of three stores that returns data: the download store, then the media
 * store, then preferences. Values found in an external store are written back to preferences;
 * values found in preferences are written to both external stores. Only when all three are empty,
 * and both phone-state and storage permission are granted, does it collect fresh values and save
 * them. External writes run on the executor; preference writes run on the calling thread.
 */
package app.udid;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.evterix.deviceudid.store.UDIDStorageSDCard;

import app.booster.ThreadPools;
import app.deviceinfo.DeviceUtils;
import app.deviceinfo.Md5Utils;
import app.storage.DeviceInfoPrefs;
import app.storage.DeviceInfoStore;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class DidaUdid {

    public static final String TAG = "DidaUDID";

    /**
     * getInstance returns this one object, so every caller shares all the fields below.
     */
    public static DidaUdid INSTANCE = new DidaUdid();

    public boolean initialized = false;
    public String packageName;
    public Context context;

    public String imei;
    public String imsi;
    public String mac;
    public String aid;
    public String screen;
    public String timestamp;
    public String seed;

    public String udid;

    public UdidStore store;
    public DeviceInfoStore downloadStorage = new UDIDStorageSDCard(UDIDStorageSDCard.StoreLocation.DOWNLOAD);
    public DeviceInfoStore mediaStorage = new UDIDStorageSDCard(UDIDStorageSDCard.StoreLocation.MEDIA);
    public DeviceInfoStore defaultStorage = new DeviceInfoPrefs();
    public ExecutorService executor = ThreadPools.newThreadPool(4, "\u200bcom.evterix.deviceudid.DidaUDID");

    public static DidaUdid getInstance() {
        return INSTANCE;
    }

    /**
     * Null fields count as empty, so the hash input is the seven values joined in this fixed order
     * with no separator; reordering them changes every id.
     */
    private void buildUdid() {
        String src = nullToEmpty(imei)
                + nullToEmpty(imsi)
                + nullToEmpty(mac)
                + nullToEmpty(aid)
                + nullToEmpty(screen)
                + nullToEmpty(timestamp)
                + nullToEmpty(seed);
        udid = Md5Utils.md5String(src);

    }

    public void init(Application application, String packageName) {
        // The store is created before the initialized check, so it exists even on repeated init
        // calls.
        if (store == null) {
            store = new UdidStore(application.getApplicationContext());
        }
        if (initialized) {
            return;
        }
        this.context = application.getApplicationContext();
        this.packageName = packageName;

        // load returning null means "not found there", which moves the lookup on to the next
        // store.
        HashMap<String, String> data = downloadStorage.load(context);
        if (data != null) {
            loadFromMap(data);
            defaultStorage.save(imei, imsi, mac, aid, screen, timestamp, seed, context);
            return;
        }

        data = mediaStorage.load(context);
        if (data != null) {
            loadFromMap(data);
            defaultStorage.save(imei, imsi, mac, aid, screen, timestamp, seed, context);
            return;
        }

        data = defaultStorage.load(context);
        if (data != null) {
            loadFromMap(data);
            saveToDownloadStorage();
            saveToMediaStorage();
            return;
        }

        // Without either permission, only timestamp, seed and screen are filled, and only once
        // while timestamp is empty. initialized stays false and nothing is hashed or saved, so a
        // later init repeats the whole lookup and keeps the earlier timestamp.
        if (!hasPhoneStatePermission() || !hasStoragePermission()) {
            if (TextUtils.isEmpty(timestamp)) {
                timestamp = System.currentTimeMillis() + "";
                // Math.random() is in [0,1), so the seed is 0 to 999998; for example, 0.5 gives
                // 499999.
                seed = (int) (Math.random() * 999999.0) + "";
                screen = DeviceUtils.getScreenInfo(context);
            }
            return;
        }

        timestamp = System.currentTimeMillis() + "";
        seed = (int) (Math.random() * 999999.0) + "";
        screen = DeviceUtils.getScreenInfo(context);
        imei = DeviceUtils.getImei(context);
        imsi = DeviceUtils.getImsi(context);
        mac = DeviceUtils.getMacAddress(context);

        aid = DeviceUtils.getAndroidId(this.context);

        // Set before hashing so that a later init returns early even if a save below fails.
        initialized = true;
        buildUdid();

        saveToDownloadStorage();
        saveToMediaStorage();
    }

    private void loadFromMap(HashMap<String, String> data) {
        // A key missing from the map yields null, which buildUdid treats as an empty string.
        imei = data.get("IMEI");
        imsi = data.get("IMSI");
        mac = data.get("MAC");
        aid = data.get("AID");
        screen = data.get("SCREEN");
        timestamp = data.get("TS");
        seed = data.get("SEED");
        initialized = true;
        buildUdid();
    }

    public boolean hasStoragePermission() {
        if (context == null) {
            return false;
        }
        return context.getPackageManager().checkPermission("android.permission.WRITE_EXTERNAL_STORAGE", packageName) == android.content.pm.PackageManager.PERMISSION_GRANTED;
    }

    public boolean hasPhoneStatePermission() {
        if (context == null) {
            return false;
        }
        return context.getPackageManager().checkPermission("android.permission.READ_PHONE_STATE", packageName) == android.content.pm.PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Uses lowercase keys unlike the storage map. JSONObject.put with a null value removes the
     * key, so unset fields are left out of the JSON.
     */
    public String toJson() {
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("imei", imei);
            jsonObject.put("imsi", imsi);
            jsonObject.put("mac", mac);
            jsonObject.put("aid", aid);
            jsonObject.put("screen", screen);
            jsonObject.put("ts", timestamp);
            jsonObject.put("seed", seed);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    public UdidStore getStore() {
        if (store == null) {
            store = new UdidStore(context);
        }
        return store;
    }

    public String getUdid() {
        // context is set by any init call that gets past the initialized check, including the
        // no-permission path.
        if (context == null) {
            Log.e(TAG, "init should must first");
            throw new RuntimeException("init should must first");
        }
        // After an init without permissions, udid is still empty, so it is hashed here from
        // screen, timestamp and seed alone and is not saved anywhere.
        if (TextUtils.isEmpty(udid)) {
            buildUdid();
        }

        String originInfo = "orgin info : " + toJson();
        String resultInfo = "res : "
                + nullToEmpty(imei)
                + nullToEmpty(imsi)
                + nullToEmpty(mac)
                + nullToEmpty(aid)
                + nullToEmpty(screen)
                + nullToEmpty(timestamp)
                + nullToEmpty(seed)
                + "/"
                + udid;

        return udid;
    }

    public void saveToDownloadStorage() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The fields are read when the task runs, not when it is queued, so changes made
                // in between are what get written; the context passed is null.
                downloadStorage.save(imei, imsi, mac, aid, screen, timestamp, seed, null);
            }
        });
    }

    public void saveToMediaStorage() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Same timing as the download write; the two tasks may run in either order on the
                // pool.
                mediaStorage.save(imei, imsi, mac, aid, screen, timestamp, seed, null);
            }
        });
    }

    private String nullToEmpty(String text) {
        return text == null ? "" : text;
    }
}
