/*
 * Computes MD5 digests and renders them as 32-character lowercase hex strings; md5String encodes
 * text as UTF-8 and delegates to md5Bytes. Both return null instead of throwing when the input
 * string is null or the encoding or algorithm is unavailable.
 */
package app.deviceinfo;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {
    /**
     * 将 String 字符串进行 MD5 操作，返回 String 字符串
     *
     * @return string
     */
    public static String md5String(String keyString) {
        if (keyString != null) {

            try {
                return md5Bytes(keyString.getBytes("UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return null;
            }

        }

        return null;
    }

    /**
     * 将 byte数组 进行 MD5 操作 返回 String 字符串
     *
     * @return md5字符串
     */
    public static synchronized String md5Bytes(byte[] keyBytes) {
        try {
            // A new MessageDigest is created per call, so no digest state carries over between
            // calls.
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(keyBytes);
            byte byteD[] = digest.digest();
            StringBuilder md5StrBuilder = new StringBuilder();

            for (int i = 0; i < byteD.length; i++) {
                // Here & binds tighter than |, so each byte is masked to 0..255 and filled with
                // ones above bit 7. For example, 0x0A gives "ffffff0a", and substring(6) keeps
                // "0a", preserving the leading zero.
                md5StrBuilder.append(Integer.toHexString(byteD[i] & 0xff | 0xffffff00).substring(6));
            }

            return md5StrBuilder.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return null;
    }


}
