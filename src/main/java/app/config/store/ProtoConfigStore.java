/*
 * Stores a ConfigProto in binary form, encoded by ConfigProto.ADAPTER, as P_config.data in the
 * same config_store directory the JSON store uses. save writes a temp file and renames it onto the
 * data file. get reads the bytes, decodes them and logs how long each step took. delete removes
 * only the data file. get returns null when the file is absent or an IOException occurs.
 */
package app.config.store;

import android.content.Context;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.evterix.config.proto.ConfigProto;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class ProtoConfigStore implements ConfigStore {

    public static final String NAME_PREFIX = "P_config";

    public File dir = null;

    public ProtoConfigStore(Context context) {
        File appCacheDir = ContextCompat.getDataDir(context);
        if (appCacheDir == null) {
            appCacheDir = context.getCacheDir();
        }
        File storeDir = new File(appCacheDir, "config_store");
        if (!storeDir.exists()) {
            // If mkdirs fails, the later FileOutputStream throws and save returns false.
            storeDir.mkdirs();
        }
        dir = storeDir;
    }

    @Override
    public boolean save(ConfigProto settings) {
        if (settings == null) {
            return false;
        }

        FileOutputStream fos = null;
        try {
            // Encoding happens inside the try block, so a failure to encode is caught and save
            // returns false instead of throwing.
            byte[] data = ConfigProto.ADAPTER.encode(settings);

            // write to a temp file first, then move it over the data file
            File temp = new File(dir, NAME_PREFIX + ".temp");

            fos = new FileOutputStream(temp);
            fos.write(data);
            fos.flush();
            File file = new File(dir, NAME_PREFIX + ".data");
            // renameTo returns false rather than throwing; save passes that back, and the temp
            // file stays on disk.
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
        // dir is a public field, so callers can set it to null after construction; the guard then
        // makes delete a no-op.
        if (dir == null) {
            return;
        }
        File data = new File(dir, NAME_PREFIX + ".data");
        if (data.exists()) {
            // Only the data file is removed; a leftover P_config.temp from a failed rename is not
            // touched.
            data.delete();
        }
    }

    @Override
    public ConfigProto get() {
        if (dir == null) {
            return null;
        }

        File file = new File(dir, NAME_PREFIX + ".data");
        if (!file.exists()) {
            return null;
        }
        ConfigProto res = null;
        FileInputStream fis = null;
        try {
            long start = System.currentTimeMillis();
            fis = new FileInputStream(file);
            // available() on a local file gives its remaining length, so one read fills the buffer
            // with the whole file.
            byte[] bytes = new byte[fis.available()];
            fis.read(bytes);
            long end = System.currentTimeMillis();
            // Read time and decode time are logged separately at error level under the
            // CONFIG-FETCH tag.
            Log.e("CONFIG-FETCH", "read cost time " + (end - start) + " ms");
            long start2 = System.currentTimeMillis();
            // An IOException from decode is caught below, so get returns null instead of a partial
            // object.
            res = ConfigProto.ADAPTER.decode(bytes);
            long end2 = System.currentTimeMillis();
            Log.e("CONFIG-FETCH", "convert cost time " + (end2 - start2) + " ms");
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeStream(fis);
        }
        return res;
    }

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
