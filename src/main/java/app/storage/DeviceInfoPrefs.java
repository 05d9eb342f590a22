/*
 * Persists seven device-info fields in a private SharedPreferences file, each value DES-encrypted
 * with the default key via DesUtils. save encrypts all fields and commits them in one editor. load
 * reads them back, treating a missing TS entry as no saved record, and decrypts each into a map
 * keyed by the DeviceInfoStore constants. The file name comes from the public prefsName field,
 * whose default matches UuidPrefs, so both classes share one preferences file with distinct keys.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.deviceinfo.DesUtils;

import java.util.HashMap;

@Deprecated
public class DeviceInfoPrefs implements DeviceInfoStore {

    /**
     * Must be the same when saving and loading; changing it points both methods at a different
     * file.
     */
    public String prefsName = "dida_udid";

    @Override
    public HashMap<String, String> load(Context context) {
        if (context == null) {
            return null;
        }

        SharedPreferences setting = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        String ts = setting.getString(KEY_TS, "");
        // TS marks a saved record: without it nothing is decrypted and null comes back.
        if (TextUtils.isEmpty(ts)) {
            return null;
        }

        String imei = setting.getString(KEY_IMEI, "");
        String imsi = setting.getString(KEY_IMSI, "");
        String mac = setting.getString(KEY_MAC, "");
        String aid = setting.getString(KEY_AID, "");
        String screen = setting.getString(KEY_SCREEN, "");
        String seed = setting.getString(DeviceInfoStore.KEY_SEED, "");

        HashMap<String, String> info = null;

        // If any one field fails to decrypt, the map is never created and null is returned, so
        // callers get all seven fields or none.
        try {
            imei = DesUtils.decryptWithDefaultKey(imei);
            imsi = DesUtils.decryptWithDefaultKey(imsi);
            mac = DesUtils.decryptWithDefaultKey(mac);
            aid = DesUtils.decryptWithDefaultKey(aid);
            screen = DesUtils.decryptWithDefaultKey(screen);
            ts = DesUtils.decryptWithDefaultKey(ts);
            seed = DesUtils.decryptWithDefaultKey(seed);

            info = new HashMap<String, String>();
            info.put(KEY_IMEI, imei);
            info.put(KEY_IMSI, imsi);
            info.put(KEY_MAC, mac);
            info.put(KEY_AID, aid);
            info.put(KEY_SCREEN, screen);
            info.put(KEY_TS, ts);
            info.put(KEY_SEED, seed);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return info;
    }

    @Override
    public void save(String imei, String imsi, String mac, String aid, String screen, String ts, String seed,
                     Context context) {
        if (context == null) {
            return;
        }

        // Null or empty inputs become "", and encryption failures also yield "", so a blank stored
        // value can mean either.
        imei = DesUtils.encryptWithDefaultKey(imei);
        imsi = DesUtils.encryptWithDefaultKey(imsi);
        mac = DesUtils.encryptWithDefaultKey(mac);
        aid = DesUtils.encryptWithDefaultKey(aid);
        screen = DesUtils.encryptWithDefaultKey(screen);
        ts = DesUtils.encryptWithDefaultKey(ts);
        seed = DesUtils.encryptWithDefaultKey(seed);


        SharedPreferences settings = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();


        editor.putString(KEY_IMEI, imei);
        editor.putString(KEY_IMSI, imsi);
        editor.putString(KEY_MAC, mac);
        editor.putString(KEY_AID, aid);
        editor.putString(KEY_SCREEN, screen);
        editor.putString(KEY_TS, ts);
        editor.putString(KEY_SEED, seed);

        // commit writes synchronously on the calling thread, and its success result is not
        // checked.
        editor.commit();
    }

}
