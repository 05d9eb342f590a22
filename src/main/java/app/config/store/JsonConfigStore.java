/*
 * Persists one ConfigProto as JSON in a config_store directory under the app data directory, or
 * under the cache directory if no data directory is available. save serializes through GsonUtils
 * into a .temp file, then renames it onto the .data file. get reads the whole .data file back and
 * deserializes it. Both methods build file names from NAME_PREFIX inside dir, so they share one
 * data file.
 */
package app.config.store;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.evterix.config.proto.ConfigProto;

import app.util3.GsonUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class JsonConfigStore implements ConfigStore {

    public static final String NAME_PREFIX = "J_config";
    /**
     * Set once by the constructor; get returns null while it is null.
     */
    public File dir = null;

    public JsonConfigStore(Context context) {
        File appCacheDir = ContextCompat.getDataDir(context);
        // ContextCompat.getDataDir may return null, so the cache directory is the fallback.
        if (appCacheDir == null) {
            appCacheDir = context.getCacheDir();
        }
        File storeDir = new File(appCacheDir, "config_store");
        if (!storeDir.exists()) {
            storeDir.mkdirs();
        }
        dir = storeDir;
    }

    @Override
    public boolean save(ConfigProto settings) {
        // A null config is rejected without touching any file.
        if (settings == null) {
            return false;
        }

        String jsonStr = GsonUtils.toJson(settings);
        FileOutputStream fos = null;
        try {
            byte[] data = jsonStr.getBytes();
            // write to a temp file first, then move it over the data file
            File temp = new File(dir, NAME_PREFIX + ".temp");
            fos = new FileOutputStream(temp);
            fos.write(data);
            fos.flush();
            File file = new File(dir, NAME_PREFIX + ".data");
            // Success depends only on the rename; any exception skips this return and ends in
            // false.
            boolean result = temp.renameTo(file);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeStream(fos);
        }
        return false;
    }

    @Override
    public void delete() {

    }

    @Override
    public ConfigProto get() {
        if (dir == null) {
            return null;
        }

        File file = new File(dir, NAME_PREFIX + ".data");
        // A missing data file gives null, the same result as a failed read.
        if (!file.exists()) {
            return null;
        }
        ConfigProto res = null;
        FileInputStream fis = null;
        try {
            long start = System.currentTimeMillis();
            fis = new FileInputStream(file);
            byte[] bytes = new byte[fis.available()];
            fis.read(bytes);

            String jsonStr = new String(bytes);
            long start2 = System.currentTimeMillis();
            res = GsonUtils.fromJson(jsonStr, ConfigProto.class);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeStream(fis);
        }
        return res;
    }

    /**
     * Ignores null, so the finally blocks work when opening the stream threw.
     */
    private void closeStream(Closeable stream) {
        if (stream == null) {
            return;
        }
        try {
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
