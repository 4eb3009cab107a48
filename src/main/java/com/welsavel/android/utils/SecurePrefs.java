/*
 * Stores strings in a private SharedPreferences file, encrypted with AES-GCM under a 256-bit key
 * that secretKey makes on first use and reuses afterwards. putString writes a fresh random 12-byte
 * IV followed by the ciphertext and its 128-bit tag as one Base64 string, and getString splits
 * that layout apart again. Both public methods are synchronized on the class, so two first calls
 * cannot make two different keys. Failures are logged: a failed write keeps the previous entry,
 * and a failed read returns "".
 */
package com.welsavel.android.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Strings kept in the app's private storage, AES-GCM encrypted with a key made once per
 * installation. An empty value removes the entry; a value that cannot be decrypted reads as "".
 */
public class SecurePrefs {

    private static final String FILE = "secure_prefs";
    private static final String KEY_ALIAS = "__aes_key";
    /**
     * GCM IV length; putString prepends this many bytes, and getString reads the same count back
     * as the IV.
     */
    private static final int IV_LEN = 12;

    public static synchronized void putString(Context context, String key, String value) {
        SharedPreferences sp = prefs(context);
        // Null or empty removes the key, which getString then reports as "".
        if (TextUtils.isEmpty(value)) {
            sp.edit().remove(key).apply();
            return;
        }
        try {
            byte[] iv = new byte[IV_LEN];
            // A new IV is made on every write, since GCM must not reuse an IV with the same key.
            // Example: a 5-byte value gives 12 + 5 + 16 = 33 bytes, which is 44 Base64 characters.
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey(sp), new GCMParameterSpec(128, iv));
            byte[] enc = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[IV_LEN + enc.length];
            System.arraycopy(iv, 0, out, 0, IV_LEN);
            System.arraycopy(enc, 0, out, IV_LEN, enc.length);
            sp.edit().putString(key, Base64.encodeToString(out, Base64.NO_WRAP)).apply();
        } catch (Exception e) {
            LogUtil.e("SecurePrefs", "encrypt failed: " + e);
        }
    }

    public static synchronized String getString(Context context, String key) {
        SharedPreferences sp = prefs(context);
        String stored = sp.getString(key, null);
        if (TextUtils.isEmpty(stored)) {
            return "";
        }
        try {
            byte[] in = Base64.decode(stored, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // The first 12 bytes are the IV and the rest is ciphertext plus tag. A wrong key or
            // altered data fails the tag check in doFinal and falls to the catch.
            cipher.init(Cipher.DECRYPT_MODE, secretKey(sp), new GCMParameterSpec(128, in, 0, IV_LEN));
            return new String(cipher.doFinal(in, IV_LEN, in.length - IV_LEN), StandardCharsets.UTF_8);
        } catch (Exception e) {
            LogUtil.e("SecurePrefs", "decrypt failed: " + e);
            return "";
        }
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /**
     * Makes and stores the key on the first call; later calls rebuild it from the stored bytes.
     */
    private static SecretKey secretKey(SharedPreferences sp) throws Exception {
        String encoded = sp.getString(KEY_ALIAS, null);
        if (encoded == null) {
            KeyGenerator generator = KeyGenerator.getInstance("AES");
            generator.init(256);
            SecretKey key = generator.generateKey();
            sp.edit().putString(KEY_ALIAS, Base64.encodeToString(key.getEncoded(), Base64.NO_WRAP)).commit();
            return key;
        }
        return new SecretKeySpec(Base64.decode(encoded, Base64.NO_WRAP), "AES");
    }
}
