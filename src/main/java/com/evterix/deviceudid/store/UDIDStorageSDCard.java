/*
 * Stores the device fields as a java.util.Properties file in a shared public directory chosen by
 * StoreLocation. save encrypts each of the seven fields with DesUtils' default key and overwrites
 * the file. load reads it back, decrypts the same seven keys and returns them in a map. DB_NAME
 * and the KEY_ constants are inherited from DeviceInfoStore. Any read or decrypt exception makes
 * load return null, while a write failure is only printed.
 */
package com.evterix.deviceudid.store;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Properties;

import app.deviceinfo.DesUtils;
import app.storage.DeviceInfoStore;

/**
 * Keeps the device fields in a file (DB_NAME) in a shared storage directory, so they outlive a
 * reinstall: the Download or the Pictures directory. Values are DES-encrypted like the
 * preferences copy.
 */
@Deprecated
public class UDIDStorageSDCard implements DeviceInfoStore {

    public enum StoreLocation {
        DOWNLOAD(Environment.DIRECTORY_DOWNLOADS),
        MEDIA(Environment.DIRECTORY_PICTURES);

        final String directory;

        StoreLocation(String directory) {
            this.directory = directory;
        }
    }

    public final StoreLocation location;

    public UDIDStorageSDCard(StoreLocation location) {
        this.location = location;
    }

    public File getFile() {
        // Example: DOWNLOAD resolves to the public Downloads directory plus DB_NAME.
        return new File(Environment.getExternalStoragePublicDirectory(location.directory), DB_NAME);
    }

    /** Null when there is no file or a value does not decrypt. */
    @Override
    public HashMap<String, String> load(Context context) {
        File file = getFile();
        if (!file.isFile()) {
            return null;
        }
        Properties props = new Properties();
        try (FileInputStream in = new FileInputStream(file)) {
            props.load(in);
            // The check is on the stored, still encrypted value: a file without a timestamp counts
            // as absent.
            if (props.getProperty(KEY_TS, "").isEmpty()) {
                return null;
            }
            HashMap<String, String> info = new HashMap<>();
            for (String key : new String[]{KEY_IMEI, KEY_IMSI, KEY_MAC, KEY_AID, KEY_SCREEN, KEY_TS, KEY_SEED}) {
                // A missing key is decrypted from the empty string, so the map always holds all
                // seven keys.
                info.put(key, DesUtils.decryptWithDefaultKey(props.getProperty(key, "")));
            }
            return info;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void save(String imei, String imsi, String mac, String aid, String screen, String ts, String seed, Context context) {
        Properties props = new Properties();
        props.setProperty(KEY_IMEI, DesUtils.encryptWithDefaultKey(imei));
        props.setProperty(KEY_IMSI, DesUtils.encryptWithDefaultKey(imsi));
        props.setProperty(KEY_MAC, DesUtils.encryptWithDefaultKey(mac));
        props.setProperty(KEY_AID, DesUtils.encryptWithDefaultKey(aid));
        props.setProperty(KEY_SCREEN, DesUtils.encryptWithDefaultKey(screen));
        props.setProperty(KEY_TS, DesUtils.encryptWithDefaultKey(ts));
        props.setProperty(KEY_SEED, DesUtils.encryptWithDefaultKey(seed));
        File file = getFile();
        // The mkdirs result is ignored; if the directory cannot be made, opening the file throws
        // and is caught below.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            props.store(out, null);
        } catch (Exception e) {
            // The caller is not told of a failure; the file can be missing or partly written
            // afterwards.
            e.printStackTrace();
        }
    }
}
