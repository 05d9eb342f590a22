/*
 * Converts between bytes and Base64 text using the standard 64-character alphabet with '='
 * padding. encode wraps encodeTo, which turns each full 3-byte group into four characters and then
 * pads a trailing one or two bytes. decode wraps decodeTo, which reads four-character groups
 * through decodeChar and stops at the first padded group. The only state shared between calls is
 * the constant alphabet table.
 */
package app.nav.walk;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Base64Util {

    /**
     * The index is a 6-bit value from 0 to 63, and decodeChar maps these characters back to their
     * indexes.
     */
    public static final char[] ENCODE_TABLE = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

    public static String encode(byte[] input) {
        StringBuffer buf = encodeTo(input, 0, input.length, null);
        return buf.toString();
    }

    /**
     * Encodes num bytes starting at pos and appends them to out, or to a new buffer when out is
     * null, returning that buffer.
     */
    public static StringBuffer encodeTo(byte[] input, int pos, int num, StringBuffer out) {
        if (out == null)
            out = new StringBuffer(input.length * 3 / 2);

        int linecount = 0;

        // chunkLen is the last start index that still has three bytes after it. For pos 0 and num
        // 5 it is 2, so the loop encodes bytes 0-2 and exits with i at 3, leaving two bytes for
        // the padded branch.
        int chunkLen = pos + num - 3;
        int i = 0;
        int val = 0;

        for (i = pos; i <= chunkLen; i += 3) {
            val = ((input[i] & 0xFF) << 16) | ((input[i + 1] & 0xFF) << 8)
                    | (input[i + 2] & 0xFF);

            out.append(ENCODE_TABLE[(val >> 18) & 63]);
            out.append(ENCODE_TABLE[(val >> 12) & 63]);
            out.append(ENCODE_TABLE[(val >> 6) & 63]);
            out.append(ENCODE_TABLE[val & 63]);

            // group counter; no line breaks are written
            linecount++;
            if (linecount > 14) {
                linecount = 0;
            }
        }

        // there is either 1 or two bytes left in the input stream
        if (i == pos + num - 2) {
            // For example, the two bytes 0x4D 0x61 give val 0x4D6100, whose 6-bit groups 19, 22
            // and 4 produce "TWE=".
            val = ((input[i] & 0xFF) << 16) | ((input[i + 1] & 0xFF) << 8);
            out.append(ENCODE_TABLE[(val >> 18) & 63]);
            out.append(ENCODE_TABLE[(val >> 12) & 63]);
            out.append(ENCODE_TABLE[(val >> 6) & 63]);
            out.append('=');
        } else if (i == pos + num - 1) {
            // A single byte fills only the top 8 bits, so two characters carry it and two '='
            // complete the group.
            val = ((input[i] & 0xFF) << 16);
            out.append(ENCODE_TABLE[(val >> 18) & 63]);
            out.append(ENCODE_TABLE[(val >> 12) & 63]);
            out.append('=');
            out.append('=');
        }

        return (out);
    }

    /**
     * '=' counts as 0, so a padded group still sums correctly without adding bits, and any other
     * character outside the alphabet throws.
     */
    public static int decodeChar(char code) {
        if (code >= 'A' && code <= 'Z')
            return code - 'A'; // 0-25
        else if (code >= 'a' && code <= 'z')
            return code - 'a' + 26; // 26-51
        else if (code >= '0' && code <= '9')
            return code - '0' + 52; // 52-61
        else {
            switch (code) {
                case '+':
                    return 62;
                case '/':
                    return 63;
                case '=': // padding
                    return 0;
                default:
                    throw new RuntimeException("unexpected code: " + code);
            }
        }
    }

    public static byte[] decode(String code) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        try {
            decodeTo(code, stream);
        } catch (IOException e) {
            // decodeTo declares IOException, so it is rethrown here as an unchecked exception.
            throw new RuntimeException();
        }
        return stream.toByteArray();
    }

    public static void decodeTo(String code, OutputStream stream)
            throws IOException {
        int l = code.length();
        int i = 0;

        while (true) {
            // read group of 4 chars
            while (i < l && code.charAt(i) <= ' ') {
                ++i; // skip over blanks
            }
            if (i == l) {
                break;
            }
            // Reads four characters from i onward; for example, "TWE=" gives value 0x4D6100.
            int value = (decodeChar(code.charAt(i)) << 18) +
                    (decodeChar(code.charAt(i + 1)) << 12) +
                    (decodeChar(code.charAt(i + 2)) << 6) +
                    decodeChar(code.charAt(i + 3));

            stream.write((value >> 16) & 0xFF);
            // '=' in the third slot means the group holds one byte, and '=' in the fourth means
            // two; either one ends decoding, so any text after a padded group is ignored.
            if (code.charAt(i + 2) == '=') {
                break;
            }
            stream.write((value >> 8) & 0xFF);
            if (code.charAt(i + 3) == '=') {
                break;
            }
            stream.write(value & 0xFF);

            i += 4;
        }
    }

}
