/*
 * Wraps a private SharedPreferences file. One SHA-256 digest of the secret is split into a 16-byte
 * AES key for values and a 16-byte HMAC key for key names. put stores Base64 of a random IV
 * followed by the CBC ciphertext, and getString reverses it. Every lookup goes through toKey, so
 * reads, writes, checks and removals all resolve to the same stored name.
 */
package com.tordeno.android.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import androidx.annotation.Nullable;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * SharedPreferences file whose values (and, with encryptKeys, keys) are stored encrypted with
 * AES under a key derived from the given secret. A value that can't be decrypted reads as null.
 */
public class SecurePreferences {
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    private final SharedPreferences preferences;
    private final boolean encryptKeys;
    private final SecretKeySpec encryptionKey;
    private final SecretKeySpec keyHashKey;

    public SecurePreferences(Context context, String preferenceName, String secureKey, boolean encryptKeys) {
        this.preferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        this.encryptKeys = encryptKeys;
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(secureKey.getBytes(StandardCharsets.UTF_8));
            // The first 16 digest bytes form an AES-128 key and the last 16 the HMAC key, so the
            // same secret always rebuilds both.
            this.encryptionKey = new SecretKeySpec(digest, 0, 16, "AES");
            this.keyHashKey = new SecretKeySpec(digest, 16, 16, "HmacSHA256");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private String toKey(String key) {
        if (!encryptKeys) return key;
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(keyHashKey);
            // With encryptKeys the name becomes a one-way HMAC, so the original names can't be
            // read back from the file, but equal names always map to the same entry.
            return Base64.encodeToString(mac.doFinal(key.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public void put(String key, @Nullable String value) {
        // Storing null removes the entry, so a later getString returns null as if it had never
        // been set.
        if (value == null) {
            removeValue(key);
            return;
        }
        try {
            byte[] iv = new byte[16];
            // A fresh random IV on each write makes equal values encrypt differently; it is stored
            // in front of the ciphertext because decryption needs it.
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, encryptionKey, new IvParameterSpec(iv));
            byte[] encrypted = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
            byte[] stored = new byte[iv.length + encrypted.length];
            System.arraycopy(iv, 0, stored, 0, iv.length);
            System.arraycopy(encrypted, 0, stored, iv.length, encrypted.length);
            // apply() writes to disk in the background, while reads through this preferences
            // object see the new value at once.
            preferences.edit().putString(toKey(key), Base64.encodeToString(stored, Base64.NO_WRAP)).apply();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Nullable
    public String getString(String key) {
        String stored = preferences.getString(toKey(key), null);
        if (stored == null) return null;
        try {
            byte[] bytes = Base64.decode(stored, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // The first 16 bytes are the IV and the rest is the ciphertext, matching the layout
            // put writes.
            cipher.init(Cipher.DECRYPT_MODE, encryptionKey, new IvParameterSpec(bytes, 0, 16));
            return new String(cipher.doFinal(bytes, 16, bytes.length - 16), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // A corrupt entry and a missing key both read as null, yet containsKey still reports
            // the corrupt one as present.
            return null;
        }
    }

    public boolean containsKey(String key) {
        return preferences.contains(toKey(key));
    }

    public void removeValue(String key) {
        preferences.edit().remove(toKey(key)).apply();
    }
}
