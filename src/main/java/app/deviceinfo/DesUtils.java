/*
 * Symmetric DES helpers that turn a string into Base64 ciphertext and back, using CBC mode with
 * PKCS5 padding. Both directions build the key and the IV from the same first eight characters of
 * the supplied key string. As a result, text encrypted with one key string decrypts only with a
 * key string that has the same prefix. The default-key pair wraps them with a fixed constant and
 * short-circuits empty input, and those are the methods the storage classes call.
 */
package app.deviceinfo;

import android.text.TextUtils;
import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class DesUtils {

    /**
     * Reverses encrypt: Base64 is decoded first, then the bytes are decrypted and turned into a
     * String with the platform default charset. Unlike encrypt, every failure (bad Base64, wrong
     * key, broken padding, short key) is thrown to the caller.
     */
    public static String decrypt(String data, String key) throws Exception {

        //  先解密 base64
        byte[] dataD = Base64.decode(data, Base64.NO_WRAP);
        // The first eight characters become both the IV and the key; substring throws if the key
        // has fewer than eight characters.
        IvParameterSpec zeroIv = new IvParameterSpec(key.substring(0, 8).getBytes());

        SecretKeySpec keySpec = new SecretKeySpec(key.substring(0, 8).getBytes(), "DES");

        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, keySpec, zeroIv);
        byte[] decryptedData = cipher.doFinal(dataD);
        String decrypted = new String(decryptedData);
        return decrypted;
    }

    /**
     * Returns the unwrapped Base64 of the DES/CBC ciphertext of data's default-charset bytes; any
     * exception, including a null argument or a short key, is printed and turned into "", so an
     * empty result can mean failure.
     */
    public static String encrypt(String data, String key) {
        try {
            IvParameterSpec zeroIv = new IvParameterSpec(key.substring(0, 8).getBytes());

            SecretKeySpec keySpec = new SecretKeySpec(key.substring(0, 8).getBytes(), "DES");

            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, zeroIv);
            byte[] encryptedData = cipher.doFinal(data.getBytes());
            String encrypted = new String(Base64.encode(encryptedData, Base64.NO_WRAP));
            return encrypted;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }


    /**
     * Only the exact empty string is short-circuited; a null argument still goes on to decrypt.
     */
    public static String decryptWithDefaultKey(String data) throws Exception{
        if ("".equals(data)) {
            return "";
        }

        return decrypt(data, "DES_KEY_PLACEHOLDER");
    }

    /**
     * Null and empty both return "" without touching the cipher, so the save paths store "" for
     * missing values.
     */
    public static String encryptWithDefaultKey(String data) {
        if (TextUtils.isEmpty(data)) {
            return "";
        }

        return encrypt(data, "DES_KEY_PLACEHOLDER");
    }
}
