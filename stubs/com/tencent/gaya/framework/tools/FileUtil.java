// Stand-in for the Tencent SDK framework's FileUtil.
package com.tencent.gaya.framework.tools;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class FileUtil {

    private FileUtil() {
    }

    public static boolean exists(File f) {
        return f != null && f.exists();
    }

    public static boolean delete(File f) {
        return f != null && f.exists() && f.delete();
    }

    /** Makes the file (and its directory); true when it exists afterwards. */
    public static boolean createFile(File f) {
        if (f == null) return false;
        try {
            File parent = f.getParentFile();
            if (parent != null && !parent.exists()) parent.mkdirs();
            return f.exists() || f.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean write(File f, byte[] data) {
        try (FileOutputStream out = new FileOutputStream(f)) {
            if (data != null) out.write(data);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean rename(File from, File to) {
        return from != null && to != null && from.renameTo(to);
    }
}
