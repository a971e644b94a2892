// Stand-in for the ColorOS OCS SDK's CapabilityInfo (com.coloros.ocs.base.common): what the device's karaoke service
// offers a client (features, version) and its authorisation.
package com.coloros.ocs.base.common;

import java.util.ArrayList;
import java.util.List;

public class CapabilityInfo {
    private final List<String> features;
    private final int version;
    private final AuthResult authResult;

    public CapabilityInfo(List<String> features, int version, AuthResult authResult) {
        this.features = features == null ? new ArrayList<>() : features;
        this.version = version;
        this.authResult = authResult;
    }

    public List<String> getFeatures() {
        return features;
    }

    public int getVersion() {
        return version;
    }

    public AuthResult getAuthResult() {
        return authResult;
    }
}
