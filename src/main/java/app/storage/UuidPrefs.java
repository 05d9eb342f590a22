/*
 * Stores a single UUID string in a private SharedPreferences file, encrypted with the DesUtils
 * default key under KEY_UUID. getUuid returns null for a null context, a missing entry, or a value
 * that fails to decrypt. saveUuid encrypts and commits synchronously, storing "" when the UUID is
 * null or empty.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.deviceinfo.DesUtils;

public class UuidPrefs implements UuidStore {

    /**
     * Same default file name as DeviceInfoPrefs; the uuid key does not collide with the
     * device-info keys.
     */
    public String prefsName = "dida_udid";

    @Override
    public String getUuid(Context context) {
        if (context == null) {
            return null;
        }

        String uuid = null;
        SharedPreferences setting = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        String encryptedUuid = setting.getString(KEY_UUID, "");
        if (TextUtils.isEmpty(encryptedUuid)) {
            return null;
        }
        try {
            // A decrypt failure is printed and uuid stays null, the same result as a missing
            // entry.
            uuid = DesUtils.decryptWithDefaultKey(encryptedUuid);
        } catch (Exception e) {
            e.printStackTrace();

        }

        return uuid;
    }

    @Override
    public void saveUuid(String uuid, Context context) {
        if (context == null) {
            return;
        }

        String encryptUuid = DesUtils.encryptWithDefaultKey(uuid);
        SharedPreferences settings = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(KEY_UUID, encryptUuid);
        editor.commit();
    }
}
