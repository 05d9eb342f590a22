/*
 * Keeps one uuid as DES text in a file of the app's cache directory. getUuid reads the whole file,
 * trims it and decrypts it, returning null for a missing file, empty text, an empty result or any
 * exception. saveUuid does nothing for a null context or an empty uuid, and otherwise overwrites
 * the file. The location field does not affect the path.
 */
package com.evterix.deviceudid.store;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import app.deviceinfo.DesUtils;
import app.storage.UuidStore;

/**
 * Keeps the uuid, DES-encrypted, in a file (DB_NAME) of the app's cache directory.
 */
public class UUDIDStorageSDCard implements UuidStore {

    public enum StoreLocation {
        CACHE
    }

    public final StoreLocation location;

    public UUDIDStorageSDCard(StoreLocation location) {
        this.location = location;
    }

    private File getFile(Context context) {
        // Without a context there is no cache directory, so both callers return early on null.
        return context == null ? null : new File(context.getCacheDir(), DB_NAME);
    }

    /** Null when nothing is stored or it does not decrypt. */
    @Override
    public String getUuid(Context context) {
        File file = getFile(context);
        if (file == null || !file.isFile()) {
            return null;
        }
        try (FileInputStream in = new FileInputStream(file)) {
            // The buffer takes the whole file and is filled by one read; the length is cast to
            // int.
            byte[] bytes = new byte[(int) file.length()];
            int n = in.read(bytes);
            // read returns −1 for an empty file, and Math.max turns that into a zero-length
            // string. trim drops surrounding whitespace and line breaks.
            String text = new String(bytes, 0, Math.max(n, 0), StandardCharsets.UTF_8).trim();
            if (TextUtils.isEmpty(text)) {
                return null;
            }
            String uuid = DesUtils.decryptWithDefaultKey(text);
            // An empty decryption is returned as null, so callers see a single "nothing stored"
            // value.
            return TextUtils.isEmpty(uuid) ? null : uuid;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void saveUuid(String uuid, Context context) {
        File file = getFile(context);
        if (file == null || TextUtils.isEmpty(uuid)) {
            return;
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(DesUtils.encryptWithDefaultKey(uuid).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
