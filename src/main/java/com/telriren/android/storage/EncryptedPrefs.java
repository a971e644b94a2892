/*
 * Keeps string values in SecurePrefs in encrypted form, under a key built from the caller's
 * signature, a decoded constant and an encoding of the device suffix, so the stored key differs
 * per device. putSecureValue encrypts the UTF-8 bytes with AesCipher's transformation and key and
 * stores them as Base64 text, while getSecureValue decodes such text, decrypts it and falls back
 * to the caller's default whenever a step yields nothing.
 */
package com.telriren.android.storage;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.google.firebase.d_2;
import com.telriren.android.common.prefs.SecurePrefs;
import com.telriren.android.core.crypto.AesCipher;
import com.telriren.android.core.crypto.Hashing;

import java.nio.charset.StandardCharsets;

public class EncryptedPrefs {

    /**
     * Returns defaultVal when the signature is empty, nothing is stored, the stored text equals
     * defaultVal, or decryption yields null.
     */
    public static String getSecureValue(Context context, String signature, String defaultVal) {
        if (TextUtils.isEmpty(signature)) {
            return defaultVal;
        }

        String transformation = AesCipher.getTransformation();
        String deviceId = DeviceInfo.getDeviceSuffix();
        String newSignature = d_2.c(signature).append(decodeString("", 100))
                .append(Hashing.encode(deviceId)).toString();
        String encrypted = SecurePrefs.getValue(context, newSignature, defaultVal);

        if (encrypted != null && !encrypted.equals(defaultVal)) {
            // Flag 11 is URL_SAFE (8) | NO_WRAP (2) | NO_PADDING (1), the same flags
            // putSecureValue uses when writing.
            byte[] decoded = Base64.decode(encrypted.getBytes(StandardCharsets.UTF_8), 11);
            String key = AesCipher.getKey();
            byte[] decrypted = AesCipher.decrypt(decoded, transformation, key);
            return decrypted == null ? defaultVal : new String(decrypted, StandardCharsets.UTF_8);
        }

        return defaultVal;
    }

    // Decodes an obfuscated string constant: hex pairs, then a chained XOR with the given key.
    private static String decodeString(String encoded, int key) {
        // Each pair of characters forms one byte and a trailing odd character is ignored; with key
        // 100 the chaining mask is 100 ^ 0x1A = 0x7E, and any exception yields an empty string.
        try {
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] decoded = new byte[length];

            for (int i = 0; i < length; i++) {
                int pos = i * 2;
                int high = "".indexOf(chars[pos]) << 4;
                decoded[i] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }

            byte mask = (byte) (key ^ 0x1A);
            int p = 1;

            byte prev = (byte) (decoded[0] ^ 0x78);
            decoded[0] = prev;

            while (p < length) {
                prev = (byte) (prev ^ decoded[p] ^ mask);
                decoded[p] = prev;
                p++;
            }

            return new String(decoded, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Writes nothing when the signature or value is empty or when encryption returns null, so no
     * empty value is ever stored by this method.
     */
    public static void putSecureValue(Context context, String signature, String value) {
        if (TextUtils.isEmpty(signature) || TextUtils.isEmpty(value)) {
            return;
        }

        String transformation = AesCipher.getTransformation();
        String deviceId = DeviceInfo.getDeviceSuffix();
        String newSignature = d_2.c(signature).append(decodeString("", 97))
                .append(Hashing.encode(deviceId)).toString();
        String key = AesCipher.getKey();
        byte[] encrypted = AesCipher.encrypt(value.getBytes(StandardCharsets.UTF_8), transformation, key);

        if (encrypted == null) {
            return;
        }

        String encoded = Base64.encodeToString(encrypted, 11);
        SecurePrefs.putValue(context, newSignature, encoded);
    }
}
