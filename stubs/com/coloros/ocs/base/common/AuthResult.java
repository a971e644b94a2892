// Stand-in for the ColorOS OCS SDK's AuthResult (com.coloros.ocs.base.common): the result of authorising a client with
// the device's karaoke service (error code 1001 = authorised).
package com.coloros.ocs.base.common;

public class AuthResult {
    public static final int AUTH_SUCCESS = 1001;

    private final String packageName;
    private final int uid;
    private final byte[] permitBits;
    private final int errorCode;

    public AuthResult(String packageName, int uid, byte[] permitBits, int errorCode) {
        this.packageName = packageName;
        this.uid = uid;
        this.permitBits = permitBits;
        this.errorCode = errorCode;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getUid() {
        return uid;
    }

    public byte[] getPermitBits() {
        return permitBits;
    }

    /** Spelt as the SDK spells it. */
    public int getErrrorCode() {
        return errorCode;
    }
}
