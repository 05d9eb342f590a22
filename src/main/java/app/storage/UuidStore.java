/*
 * Contract for reading and writing a single persisted UUID, together with the preferences key it
 * is stored under.
 */
package app.storage;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public interface UuidStore {
    String KEY_UUID = "uuid";
    String des_key = "DES_KEY_PLACEHOLDER";
    String des_iv = "DES_IV_PLACEHOLDER";
    String DB_NAME = "6a10326b.db";
    File STORAGE_DIR = Environment.getExternalStorageDirectory();

    String getUuid(Context context);

    void saveUuid(String uuid, Context context);
}
