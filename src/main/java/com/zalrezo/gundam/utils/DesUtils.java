/*
 * Encrypts and decrypts text with DES in CBC mode under one of two fixed keys, carrying ciphertext
 * as Base64, and builds salted MD5 signatures. decode and CloudHookDecode share decrypt, which
 * turns any failure into null. cipher builds a fresh Cipher on every call.
 */
package com.zalrezo.gundam.utils;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.Charset;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * DES (CBC, PKCS5) for the encrypted answers and the cloud-hook passwords, and the MD5 signature.
 */
public class DesUtils {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final String DATA_KEY = "Gd2016#k";
    private static final String CLOUD_KEY = "Gd#cloud";
    private static final String[] SIGN_SALTS = {"gdsign0", "gdsign1", "gdsign2", "gdsign3",
            "gdsign4", "gdsign5", "gdsign6", "gdsign7"};

    /** Base64 text to the decrypted UTF-8 string; null when it cannot be decrypted. */
    public static String decode(String data) {
        return decrypt(data, DATA_KEY, Base64.DEFAULT);
    }

    public static String decode(String data, Context context) {
        // The context is not used.
        return decode(data);
    }

    /** Lowercase hex MD5 of str followed by the salt numbered r (0 to 7). */
    public static String getMd5Sign(String str, int r) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // An r outside 0 to 7 throws here, and the method then returns null like any other
            // failure.
            byte[] digest = md.digest((str + SIGN_SALTS[r]).getBytes(UTF8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff keeps negative bytes positive, so each byte gives exactly two
                // hex digits and the 16-byte digest a 32-character string.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String CloudHookEncode(String data) {
        try {
            // A null data throws and the method returns null.
            byte[] out = cipher(Cipher.ENCRYPT_MODE, CLOUD_KEY).doFinal(data.getBytes(UTF8));
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String CloudHookDecode(String data) {
        return decrypt(data, CLOUD_KEY, Base64.NO_WRAP);
    }

    private static String decrypt(String data, String key, int flags) {
        if (data == null) {
            return null;
        }
        try {
            // Bad Base64, a wrong key or bad padding all throw and end in null.
            byte[] in = Base64.decode(data, flags);
            return new String(cipher(Cipher.DECRYPT_MODE, key).doFinal(in), UTF8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        // The same eight key bytes serve as the DES key and as the CBC IV, so the other side must
        // use them both ways. DESKeySpec reads only the first eight bytes.
        byte[] k = key.getBytes("US-ASCII");
        Cipher c = Cipher.getInstance("DES/CBC/PKCS5Padding");
        c.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(k)),
                new IvParameterSpec(k));
        return c;
    }
}
