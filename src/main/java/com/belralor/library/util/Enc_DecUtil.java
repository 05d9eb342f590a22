package com.belralor.library.util;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import app.util3.CryptoUtils;

/**
 * The library module's encoding helpers: DES for request fields, MD5, and the text of a response
 * body that may be gzip-compressed. Same encodings as app.util3.CryptoUtils.
 */
public class Enc_DecUtil {

    /** DES/CBC (iv = key), Base64; "" when the key is shorter than 8 characters. */
    public static String encryptDES(String text, String key) {
        return CryptoUtils.desEncrypt(text, key);
    }

    public static String toMD5(String text) {
        return CryptoUtils.md5HexOf(text);
    }

    /** The body as text, gunzipped when it is gzip data. */
    public static String getRealString(byte[] data) {
        if (data == null || data.length == 0) {
            return "";
        }
        if (data.length < 2) {
            return new String(data, StandardCharsets.UTF_8);
        }
        try {
            return CryptoUtils.readTextMaybeGzip(data);
        } catch (IOException e) {
            return new String(data, StandardCharsets.UTF_8);
        }
    }
}
