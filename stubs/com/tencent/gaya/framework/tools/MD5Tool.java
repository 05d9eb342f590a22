// Stand-in for the Tencent SDK framework's MD5Tool: hex MD5 of bytes, a string or a file.
package com.tencent.gaya.framework.tools;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

public final class MD5Tool {

    private MD5Tool() {
    }

    public static String md5(byte[] data) {
        if (data == null) return "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            return hex(md.digest(data));
        } catch (Exception e) {
            return "";
        }
    }

    public static String md5(String s) {
        return s == null ? "" : md5(s.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    public static String md5(File f) {
        if (f == null || !f.exists()) return "";
        try (InputStream in = new FileInputStream(f)) {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) md.update(buf, 0, n);
            return hex(md.digest());
        } catch (Exception e) {
            return "";
        }
    }

    private static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }
}
