package app.util;

import android.text.TextUtils;
import android.util.Base64;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.zip.GZIPInputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class EncodeUtil {

    public static String desEncrypt(String encryptFromStr, String curSecret) {
        try {
            IvParameterSpec zeroIv = new IvParameterSpec(curSecret.substring(0, 8).getBytes());
            SecretKeySpec key = new SecretKeySpec(curSecret.substring(0, 8).getBytes(), "DES");
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key, zeroIv);
            byte[] encryptedData = cipher.doFinal(encryptFromStr.getBytes());
            return EncodeUtil.encodeBase64(encryptedData);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }

    public static String md5Hex(byte[] input) {
        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(input);
            byte[] md = messageDigest.digest();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < md.length; i++) {
                sb.append(Integer.toHexString(0xFFFFFF00 | (md[i] & 0xFF)).substring(6));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String gunzipToString(byte[] input)
            throws IOException {
        boolean isGzip = readUnsignedShort(new byte[]{input[0], input[1]}) == 0x1f8b;
        String ret = "";
        StringBuilder sb = new StringBuilder();
        InputStream is = new ByteArrayInputStream(input);
        if (isGzip) {
            is = new GZIPInputStream(is);
        }
        try {
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(is), 1000);
            String line;
            while ((line = reader.readLine()) != null)
                sb.append(line);
        } finally {
            is.close();
        }
        ret = sb.toString();
        return ret;
    }

    public static int readUnsignedShort(byte[] buf) {
        return (((int) buf[0]) << 8) | (((int) buf[1]) & 0xff);
    }

    public static final char[] base64Alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

    public static String encodeBase64(byte[] data) {
        return encodeBase64Into(data, 0, data.length, null).toString();
    }

    public static StringBuffer encodeBase64Into(byte[] input, int istart, int ilen, StringBuffer result) {
        if (result == null) {
            result = new StringBuffer(input.length * 3 / 2);
        }
        int inEnd = istart + ilen;
        int i = istart;
        for (; i + 3 - 1 < inEnd; i += 3) {
            int block = ((input[i] & 0xff) << 16) | ((input[i + 1] & 0xff) << 8) | (input[i + 2] & 0xff);
            result.append(base64Alphabet[(block >> 18) & 0x3f]);
            result.append(base64Alphabet[(block >> 12) & 0x3f]);
            result.append(base64Alphabet[(block >> 6) & 0x3f]);
            result.append(base64Alphabet[block & 0x3f]);
        }
        if (i == inEnd - 2) {
            int block = ((input[i] & 0xff) << 16) | ((input[i + 1] & 0xff) << 8);
            result.append(base64Alphabet[(block >> 18) & 0x3f]);
            result.append(base64Alphabet[(block >> 12) & 0x3f]);
            result.append(base64Alphabet[(block >> 6) & 0x3f]);
            result.append('=');
        } else if (i == inEnd - 1) {
            int block = ((input[i] & 0xff) << 16);
            result.append(base64Alphabet[(block >> 18) & 0x3f]);
            result.append(base64Alphabet[(block >> 12) & 0x3f]);
            result.append("==");
        }
        return result;
    }

    public static byte[] decodeBase64(String base64) {
        if (TextUtils.isEmpty(base64)) {
            return null;
        }
        try {
            byte[] ret = Base64.decode(base64, Base64.DEFAULT);
            for (int i = 0; i < ret.length; ++i) {
                ret[i] = ret[i] < 0 ? (byte) (256 + ret[i]) : (byte) ret[i];
            }
            return ret;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    public static String md5OfString(String str) {
        if (str == null) {
            return null;
        }
        byte[] bytes = null;
        try {
            bytes = str.getBytes("UTF-8");
            return EncodeUtil.md5Hex(bytes);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static int base64Value(char charcode) {
        if ('A' <= charcode && charcode <= 'Z') {
            return charcode - 'A';
        } else if ('a' <= charcode && charcode <= 'z') {
            return charcode - 'a' + 'Z' - 'A' + 1;
        } else if ('0' <= charcode && charcode <= '9') {
            return charcode - '0' + 'Z' - 'A' + 'z' - 'a' + 2;
        } else if ('+' == charcode) {
            return '9' - '0' + 'Z' - 'A' + 'z' - 'a' + 3;
        } else if ('/' == charcode) {
            return '9' - '0' + 'Z' - 'A' + 'z' - 'a' + 4;
        } else if ('=' == charcode) {
            return 0;
        } else throw new RuntimeException("unexpected code: " + charcode);
    }

    /**
     * Decodes the given Base64 string into an array of bytes.
     */
    public static byte[] decodeBase64Bytes(String s) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            decodeBase64To(s, bos);
        } catch (IOException e) {
            throw new RuntimeException();
        }
        return bos.toByteArray();
    }

    /**
     * Decodes the given Base64 string into an OutputStream.
     *
     * @param s   the input Base64 string
     * @param out an OutputStream
     */
    public static void decodeBase64To(String s, OutputStream out) throws IOException {
        int i = 0;
        int len = s.length();

        while (true) {
            while (i < len && s.charAt(i) <= ' ')
                i++;

            if (i == len)
                break;

            int tri = (base64Value(s.charAt(i)) << 18)
                    + (base64Value(s.charAt(i + 1)) << 12)
                    + (base64Value(s.charAt(i + 2)) << 6)
                    + base64Value(s.charAt(i + 3));

            out.write((tri >> 16) & 255);
            if (s.charAt(i + 2) == '=') break;
            out.write((tri >> 8) & 255);
            if (s.charAt(i + 3) == '=') break;
            out.write(tri & 255);

            i += 4;
        }
    }
}
