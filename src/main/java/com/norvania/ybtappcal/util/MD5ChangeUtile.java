/*
 * MD5 hex digest of a string, as used for request signatures.
 */
package com.norvania.ybtappcal.util;

import java.security.MessageDigest;

/**
 * MD5加密，接口签名用：sign = Md5_32(app + class + 密钥)
 */
public class MD5ChangeUtile {

    /** 32位小写十六进制 */
    public static String Md5_32(String str) {
        try {
            // Hashes the UTF-8 bytes, so the same text gives the same digest on every device.
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff avoids sign extension for negative bytes, and %02x pads to two
                // digits, so 16 bytes always give 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // Checked exceptions are rethrown unchecked.
            throw new RuntimeException(e);
        }
    }
}
