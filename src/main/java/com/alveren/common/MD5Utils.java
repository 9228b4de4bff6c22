/*
 * Produces MD5 digests as lower-case hexadecimal text, for a string, for a file's contents, or for
 * a byte array already in hand. The string and byte-array paths build the hex two digits per byte.
 * The file path streams the file through the digest and formats the result as one zero-padded
 * number.
 */
package com.alveren.common;

import android.text.TextUtils;

import com.blankj.utilcode.util.CloseUtils;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

public class MD5Utils {

    /**
     * 计算数据的md5值
     *
     * @param src
     * @return
     */
    public static String md5(String src) {
        String result = "";
        // Empty or null input returns "" without hashing; otherwise each digest byte becomes two
        // hex digits, with 0x0a giving "0a", for 32 characters in all.
        if (TextUtils.isEmpty(src))
            return result;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");

            byte[] mdBytes = md.digest(src.getBytes());
            for (byte b : mdBytes) {
                String tmp = Integer.toHexString(b & 0xff);
                if (tmp.length() == 1) {
                    tmp = "0" + tmp;
                }
                result += tmp;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // If hashing fails, the result is a random positive integer as text, not a digest.
            result = (int) (Math.random() * Integer.MAX_VALUE + 1) + "";
        }
        return result;
    }

    /**
     * 获取文件MD5
     *
     * @param file
     * @return
     */
    public static String getFileMD5(File file) {
        String value = null;
        FileInputStream in = null;
        // Directories and missing paths return null before any stream is opened.
        if (!file.isFile()) {
            return null;
        }
        MessageDigest digest = null;
        byte buffer[] = new byte[1024];
        int len;
        try {
            digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            while ((len = in.read(buffer, 0, 1024)) != -1) {
                digest.update(buffer, 0, len);
            }
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
            CloseUtils.closeIOQuietly(in);
            return null;
        }
        // Signum 1 keeps the digest positive, and %032x restores the leading zeros a BigInteger
        // drops.
        BigInteger bigInt = new BigInteger(1, digest.digest());
        value = String.format("%032x", bigInt);
        return value;
    }

    public static String bytesToHexString(byte[] src) {
        StringBuilder stringBuilder = new StringBuilder("");
        // Null or empty input returns null; each byte is masked to 0..255 before conversion, so -1
        // becomes "ff".
        if (src == null || src.length <= 0) {
            return null;
        }
        for (int i = 0; i < src.length; i++) {
            int v = src[i] & 0xFF;
            String hv = Integer.toHexString(v);
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString();
    }
}
