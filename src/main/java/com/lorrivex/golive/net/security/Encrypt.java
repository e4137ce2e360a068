package com.lorrivex.golive.net.security;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES encryption of short texts (tokens, saved passwords) under an app key.
 */
public class Encrypt {

    private static final Encrypt INSTANCE = new Encrypt();

    public static Encrypt getInstance() {
        return INSTANCE;
    }

    /**
     * Encrypts text with AES under the MD5 of key; null when the key or the text is missing or
     * the cipher fails.
     */
    public byte[] encrypt(byte[] key, String text) {
        if (key == null || key.length == 0 || text == null) {
            return null;
        }
        try {
            byte[] aesKey = MessageDigest.getInstance("MD5").digest(key);
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(aesKey, "AES"));
            return cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            return null;
        }
    }

    /**
     * Reverses {@link #encrypt}: the text that encrypt turned into data under key; null when the
     * key or the data is missing or does not decrypt under this key.
     */
    public String decrypt(byte[] key, byte[] data) {
        if (key == null || key.length == 0 || data == null) {
            return null;
        }
        try {
            byte[] aesKey = MessageDigest.getInstance("MD5").digest(key);
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey, "AES"));
            return new String(cipher.doFinal(data), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            return null;
        }
    }
}
