/*
 * Turns a string into the lowercase hex form of the MD5 digest of its UTF-8 bytes.
 */
package app.file;

import java.security.MessageDigest;

public class DigestUtils {
    public static final char[] hexDigits = new char[]{
            '0',
            '1',
            '2',
            '3',
            '4',
            '5',
            '6',
            '7',
            '8',
            '9',
            'a',
            'b',
            'c',
            'd',
            'e',
            'f'
    };

    public static String digestToHex(String text) {
        String str = null;
        if (text == null) {
            return null;
        }
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(text.getBytes("utf-8"));
            byte[] temp = messageDigest.digest();
            char[] str2 = new char[(temp.length * 2)];
            int k = 0;
            // Each byte gives two characters, high nibble first, so the 16-byte digest yields 32
            // characters and byte 0xA7 becomes "a7"; masking with 15 keeps negative bytes in 0 to
            // 15.
            for (byte b : temp) {
                int k2 = k + 1;
                str2[k] = hexDigits[(b >>> 4) & 15];
                k = k2 + 1;
                str2[k2] = hexDigits[b & 15];
            }
            str = new String(str2);
        } catch (Exception exception) {
        }
        // Any exception leaves str null, so callers get null both for null input and for a failed
        // digest or charset lookup.
        return str;
    }
}
