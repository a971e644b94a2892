/*
 * Derives preference keys and file names bound to the current device and moves existing data from
 * older key and file names to those device-bound ones. decodeString produces every fixed text
 * piece and separator, computeSignature and computeSignatureWithDevice hash a path taken from
 * StorageConfig, and appendDeviceSuffix adds a build-type piece and a device hash. migrateStorage,
 * syncValue and renameFileSafely copy or move data only when the target is empty or absent, and
 * syncValue and renameFileSafely record marker values in SecurePrefs for certain signatures so
 * that later calls return early.
 */
package com.telriren.android.storage;

import android.content.Context;
import android.text.TextUtils;

import com.google.firebase.d_2;
import com.telriren.android.common.StorageConfig;
import com.telriren.android.common.build.BuildInfo;
import com.telriren.android.common.prefs.SecurePrefs;
import com.telriren.android.core.crypto.Hashing;

import java.io.File;

public class SecureStorageHelper {

    private static final String keyAlias = decodeString("", 66);

    private static final String fileSuffix = decodeString("", 92);

    private static final String prefKey = decodeString("", 77);

    private static final String cacheDir = decodeString("", 46);

    private static final String valueSuffix = decodeString("", 91);

    /**
     * Name of the store that syncValue reads first; like every field here it is decoded once
     * during class initialization.
     */
    private static final String backupName = decodeString("", 101);

    private static final String signatureKey = decodeString("", 19);

    private static final String tempName = decodeString("", 35);

    /**
     * The key is the salt, a separator and a hash of basePath plus fileName; no device data enters
     * it, which is why migrateStorage treats it as the old form.
     */
    public static String computeSignature(String salt) {
        String source = StorageConfig.basePath +
                decodeString("", 28) +
                StorageConfig.fileName;
        return d_2.c(salt).append(decodeString("", 107)).append(Hashing.hash(source)).toString();
    }

    /**
     * Unlike computeSignature, the device suffix is part of the hashed path; a null suffix is
     * concatenated as the text "null".
     */
    public static String computeSignatureWithDevice(String salt) {
        String deviceId = DeviceInfo.getDeviceSuffix();
        String source = StorageConfig.basePath + decodeString("", 56) + StorageConfig.fileName +
                decodeString("", 124) + deviceId;
        return d_2.c(salt).append(decodeString("", 23)).append(Hashing.hash(source)).toString();
    }

    /**
     * Appends a build-type piece only for one build type and a device hash only when the suffix is
     * non-null; callers compare the result with the input to detect that nothing was added.
     */
    public static String appendDeviceSuffix(String base) {
        String deviceId = DeviceInfo.getDeviceSuffix();
        if (decodeString("", 80).equals(BuildInfo.TYPE)) {
            base = d_2.c(base).append(decodeString("", 31)).toString();
        }
        return deviceId != null
                ? d_2.c(base).append(decodeString("", 72)).append(Hashing.encode(deviceId)).toString()
                : base;
    }

    // Decodes an obfuscated string constant: hex pairs, then a chained XOR with the given key.
    private static String decodeString(String encoded, int key) {
        // Same scheme as in EncryptedPrefs with different constants: the first byte is XORed with
        // 0x7C, and with key 66 the mask is 66 ^ 0x78 = 0x3A.
        try {
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] decoded = new byte[length];

            for (int i = 0; i < length; i++) {
                int pos = i * 2;
                int high = "".indexOf(chars[pos]) << 4;
                decoded[i] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }

            byte mask = (byte) (key ^ 0x78);
            int p = 1;

            byte prev = (byte) (decoded[0] ^ 0x7C);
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

    public static void migrateStorage(Context context) {
        String oldSignature = computeSignature(decodeString("", 62));
        String newSignature = computeSignatureWithDevice(decodeString("", 69));
        if (oldSignature.equals(newSignature)) {
            return;
        }

        String oldValue = SecurePrefs.getValue(context, oldSignature, "");
        String newValue = SecurePrefs.getValue(context, newSignature, "");

        // An existing device-bound value is kept rather than overwritten, but the old entry is
        // removed whenever it held a value, so a second run finds nothing to move.
        if (!TextUtils.isEmpty(oldValue)) {
            if (TextUtils.isEmpty(newValue)) {
                SecurePrefs.putValue(context, newSignature, oldValue);
            }

            SecurePrefs.removeValue(context, oldSignature);
        }
    }

    public static void syncValue(Context context, String baseSignature) {
        String oldBackupFlag;
        String oldSignatureFlag;
        int legacyDecodeKey;

        if (decodeString("", 58).equals(BuildInfo.TYPE)) {
            oldBackupFlag = decodeString("", 63);
            oldSignatureFlag = "";
            legacyDecodeKey = 21;
        } else {
            oldBackupFlag = decodeString("", 74);
            oldSignatureFlag = "";
            legacyDecodeKey = 71;
        }

        String legacySignature = decodeString(oldSignatureFlag, legacyDecodeKey);
        // The backup store is tried first; only if it is empty is the older device-hashed key in a
        // second store read, and with no value from either nothing is synced.
        String value = SecurePrefs.getValueOrDefault(context, backupName, baseSignature, "");

        if (TextUtils.isEmpty(value)) {
            String deviceId = DeviceInfo.getDeviceSuffix();
            if (deviceId != null) {
                String legacyKey = d_2.c(baseSignature).append(decodeString("", 5))
                        .append(Hashing.encode(deviceId)).toString();
                value = SecurePrefs.getValueOrDefault(context, decodeString("", 38), legacyKey, "");
            }

            if (TextUtils.isEmpty(value)) {
                return;
            }
        }

        // For these two signatures a marker already holding the done value means the copy ran
        // before, so it is not repeated.
        if (decodeString("", 38).equals(baseSignature)) {
            String existingOldFlag = SecurePrefs.getValue(context, oldBackupFlag, "");
            if (decodeString("", 33).equals(existingOldFlag)) {
                return;
            }
        }

        if (decodeString("", 16).equals(baseSignature)) {
            String existingLegacyFlag = SecurePrefs.getValue(context, legacySignature, "");
            if (decodeString("", 22).equals(existingLegacyFlag)) {
                return;
            }
        }

        String deviceSignature = appendDeviceSuffix(baseSignature);
        // With no build-type piece and a null device suffix the key is unchanged, and copying a
        // value onto its own key would do nothing.
        if (baseSignature.equals(deviceSignature)) {
            return;
        }

        String existing = SecurePrefs.getValue(context, deviceSignature, "");
        // A value already under the device-bound key wins, and the markers are set only together
        // with a copy.
        if (TextUtils.isEmpty(existing)) {
            SecurePrefs.putValue(context, deviceSignature, value);

            if (decodeString("", 62).equals(baseSignature)) {
                SecurePrefs.putValue(context, oldBackupFlag, decodeString("", 112));
            }

            if (decodeString("", 41).equals(baseSignature)) {
                SecurePrefs.putValue(context, legacySignature, decodeString("", 105));
            }
        }
    }

    /**
     * If the file at base is missing and a device suffix exists, the older device-hashed path is
     * tried; with a null suffix control falls through and the existence check before the move
     * returns.
     */
    public static void renameFileSafely(Context context, String base, String signature) {
        File file = new File(base);
        String oldSignatureFlag;
        String newSignatureFlag;
        int newSignatureDecodeKey;

        if (decodeString("", 85).equals(BuildInfo.TYPE)) {
            oldSignatureFlag = decodeString("", 112);
            newSignatureFlag = "";
            newSignatureDecodeKey = 118;
        } else {
            oldSignatureFlag = decodeString("", 69);
            newSignatureFlag = "";
            newSignatureDecodeKey = 53;
        }

        String newSignatureKey = decodeString(newSignatureFlag, newSignatureDecodeKey);
        if (!file.exists()) {
            String deviceId = DeviceInfo.getDeviceSuffix();
            if (deviceId != null) {
                String legacyPath = d_2.c(base)
                        .append(decodeString("", 17))
                        .append(Hashing.encode(deviceId))
                        .toString();
                file = new File(legacyPath);
                if (!file.exists()) {
                    return;
                }
            }
        }

        String newSignature = appendDeviceSuffix(file.getName());
        if (file.getName().equals(newSignature)) {
            return;
        }

        if (decodeString("", 23).equals(signature)) {
            String flag = SecurePrefs.getValue(context, oldSignatureFlag, "");
            if (decodeString("", 80).equals(flag)) {
                return;
            }
        }

        if (decodeString("", 55).equals(signature)) {
            String flag = SecurePrefs.getValue(context, newSignatureKey, "");
            if (decodeString("", 23).equals(flag)) {
                return;
            }
        }

        // The renamed file stays in the same directory, and an existing file under the new name is
        // never overwritten.
        File newFile = new File(file.getParent(), newSignature);
        if (!file.exists() || newFile.exists()) {
            return;
        }

        // Markers are recorded only when moveFile reports success, so a failed move is attempted
        // again on a later call.
        if (FileOps.moveFile(file, newFile)) {
            if (decodeString("", 32).equals(signature)) {
                SecurePrefs.putValue(context, oldSignatureFlag, decodeString("", 122));
            }

            if (decodeString("", 4).equals(signature)) {
                SecurePrefs.putValue(context, newSignatureKey, decodeString("", 92));
            }
        }
    }
}
