package app.util3;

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

public class CryptoUtils {
    public static final char[] BASE64_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

    public static String desDecrypt(String text, String key) {
        String type = "";
        try {
            byte[] textByte = decodeBase64(text);
            IvParameterSpec iv = new IvParameterSpec(key.substring(0, 8).getBytes());
            SecretKeySpec skeySpec = new SecretKeySpec(key.substring(0, 8).getBytes(), "DES");
            Cipher decryptCipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            decryptCipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
            byte[] medbyt = decryptCipher.doFinal(textByte);
            type = new String(medbyt);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return type;
    }

    public static String md5Hex(byte[] bytes){
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(bytes);
            StringBuilder sb = new StringBuilder();
            byte[] digest = md5.digest();
            for (int i = 0; i < digest.length; i++) {
                sb.append(Integer.toHexString((digest[i]&0x000000FF) | 0xFFFFFF00).substring(6));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String md5HexOf(String text){
        if(text != null){
            try {
                return md5Hex(text.getBytes("UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return null;

    }

    public static byte[] base64DecodeToBytes(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            byte[] bytes = Base64.decode(str, Base64.DEFAULT);
            for (int i = 0; i < bytes.length; i++) {
                if (bytes[i] < 0) {
                    bytes[i] += 256;
                }
            }
            return bytes;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String toBase64(byte[] bytes){
        return CryptoUtils.base64Encode(bytes, 0, bytes.length, null).toString();
    }

    public static String base64EncodeString(String str){
        return new String(Base64.encode(str.getBytes(), Base64.DEFAULT));
    }

    public static String base64DecodeString(String str){
        return new String(Base64.decode(str, Base64.DEFAULT));
    }

    public static String desEncrypt(String text, String key) {
        String type = "";
        try {

            IvParameterSpec iv = new IvParameterSpec(key.substring(0, 8).getBytes());
            SecretKeySpec skeySpec = new SecretKeySpec(key.substring(0, 8).getBytes(), "DES");

            Cipher encryptCipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            encryptCipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
            byte[] encryptedData = encryptCipher.doFinal(text.getBytes());
            type =toBase64(encryptedData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return type;
    }

    public static int base64Value(char a) {
        if (a >= 'A' && a <= 'Z') {
            return a - 'A';
        }
        if (a >= 'a' && a <= 'z') {
            return a - 'a' + 26;
        }
        if (a >= '0' && a <= '9') {
            return a - '0' + 26 + 26;
        }
        switch (a) {
            case '+':
                return 62;
            case '/':
                return 63;
            case '=':
                return 0;
            default:
                throw new RuntimeException("unexpected code: " + a);
        }
    }

    public static byte[] decodeBase64(String s) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            decodeBase64To(s, out);
        } catch (IOException e) {
            throw new RuntimeException();
        }
        return out.toByteArray();
    }

    public static void decodeBase64To(String s, OutputStream out) throws IOException {
        int i = 0;
        int len = s.length();
        while (true) {
            // Skip whitespace before characters.
            while (i < len && s.charAt(i) <= ' ') {
                i++;
            }
            if (i == len) {
                break;
            }
            int tri = (base64Value(s.charAt(i)) << 18)
                    + (base64Value(s.charAt(i + 1)) << 12)
                    + (base64Value(s.charAt(i + 2)) << 6)
                    + (base64Value(s.charAt(i + 3)));

            out.write((tri >> 16) & 255);
            if (s.charAt(i + 2) == '=') {
                break;
            }
            out.write((tri >> 8) & 255);
            if (s.charAt(i + 3) == '=') {
                break;
            }
            out.write(tri & 255);

            i += 4;
        }
    }

    /**
     * Base64 编码后按一半长度拆成两段（第二段与第一段重叠一个字符）
     */
    public static String[] base64Halves(byte[] input) {
        StringBuffer sb = new StringBuffer();
        base64Encode(input, 0, input.length, sb);
        if (sb.length() != 0) {
            String[] strings = new String[2];
            int half = (int) (sb.length() * 0.5f);
            strings[0] = sb.substring(0, half);
            strings[1] = sb.substring(half - 1, sb.length());
            return strings;
        }
        return null;
    }

    public static StringBuffer base64Encode(byte[] input, int offset, int length,
                                            StringBuffer out) {
        if (out == null) {
            out = new StringBuffer(input.length * 3 / 2);
        }
        int end = offset + length;
        int num = length - 3;
        int newlineCount = 0;

        int i;
        for (i = offset; i <= num; ) {
            int b0 = input[i++] & 0xff;
            int b1 = input[i++] & 0xff;
            int b2 = input[i++] & 0xff;
            int b = (b0 << 16) | (b1 << 8) | b2;
            out.append(BASE64_CHARS[(b >> 18) & 0x3f]);
            out.append(BASE64_CHARS[(b >> 12) & 0x3f]);
            out.append(BASE64_CHARS[(b >> 6) & 0x3f]);
            out.append(BASE64_CHARS[b & 0x3f]);

            // counts groups per line; no line break is written
            if (++newlineCount >= 15) {
                newlineCount = 0;
            }
        }

        if (i == end - 2) {
            int b0 = input[i++] & 0xff;
            int b1 = input[i++] & 0xff;
            int b = (b0 << 16) | (b1 << 8);
            out.append(BASE64_CHARS[(b >> 18) & 0x3f]);
            out.append(BASE64_CHARS[(b >> 12) & 0x3f]);
            out.append(BASE64_CHARS[(b >> 6) & 0x3f]);
            out.append("=");
        } else if (i == end - 1) {
            int b0 = input[i++] & 0xff;
            int b = b0 << 16;
            out.append(BASE64_CHARS[(b >> 18) & 0x3f]);
            out.append(BASE64_CHARS[(b >> 12) & 0x3f]);
            out.append("==");
        }
        return out;
    }

    public static String readTextMaybeGzip(byte[] input) throws IOException {
        byte[] header = {  input[0], input[1]};
        int head = CryptoUtils.bytesToShort(header);
        // gzip magic bytes 0x1f 0x8b read big-endian
        boolean isGzip = head == 0x1f8b;
        final int bs = 1000;
        StringBuilder out = new StringBuilder();
        InputStream in = new ByteArrayInputStream(input);
        if (isGzip) {
            in = new GZIPInputStream(in);
        }

        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(in), bs);
            String line;
            while ((line = reader.readLine()) != null) {
                out.append(line);
            }
        } finally {
            in.close();
        }
        return out.toString();

    }

    public static int bytesToShort(byte[] data)
    {
        return data[0] << 8 | (data[1] &0xff );
    }

}
