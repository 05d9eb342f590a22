/*
 * Contract for saving and loading the device-info record, plus the key names under which each
 * field is kept. Implementations such as DeviceInfoPrefs return the loaded record as a map keyed
 * by these constants.
 */
package app.storage;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.HashMap;

@Deprecated
public interface DeviceInfoStore {
    String KEY_AID = "AID";
    String KEY_IMEI = "IMEI";
    String KEY_IMSI = "IMSI";
    String KEY_MAC = "MAC";
    String KEY_SCREEN = "SCREEN";
    String KEY_SEED = "SEED";
    String KEY_TS = "TS";

    String des_key = "DES_KEY_PLACEHOLDER";
    String des_iv = "DES_IV_PLACEHOLDER";

    String DB_NAME = "6a10326b.db";

    // /storage/emulated/0
    File STORAGE_DIR = Environment.getExternalStorageDirectory();


    /**
     * In DeviceInfoPrefs this returns null when nothing usable is stored, otherwise a map with one
     * entry per KEY_ constant.
     */
    HashMap<String, String> load(Context context);

    void save(String imei, String imsi, String mac, String aid, String screen, String ts, String seed, Context context);
}
