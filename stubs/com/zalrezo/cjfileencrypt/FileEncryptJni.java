/* Stand-in for the maker's native script-file decoder FileEncryptJni: DES/CBC/PKCS5Padding in Java. */
package com.zalrezo.cjfileencrypt;

import android.content.Context;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class FileEncryptJni {

    private static final FileEncryptJni INSTANCE = new FileEncryptJni();

    public static FileEncryptJni getInstance() {
        return INSTANCE;
    }

    /** Decrypts an encrypted script file with the 8-byte DES key and IV. */
    public byte[] FileDecode(byte[] data, byte[] iv, byte[] key, Context context) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE,
                SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key)),
                new IvParameterSpec(iv));
        return cipher.doFinal(data);
    }
}
