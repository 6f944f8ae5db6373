package com.tellevel.mobile.auth.api.v2.request;

import xc.Regex;

public class AuthKeyWithSerialRequest {
    public final String authKey;
    public final String deviceSerial;

    public final String installId;
    public final String partnerId;

    /**
     * partnerId must be non-null and at least nine characters long, or charAt(8) throws.
     */
    public AuthKeyWithSerialRequest(String partnerId, String authKey, String deviceSerial, String installId) {
        // A partner id given without dashes is reformatted into dashed UUID form
        if (partnerId.charAt(8) != '-') {
            Regex uuidRegex = new Regex("([0-9a-fA-F]{8})([0-9a-fA-F]{4})([0-9a-fA-F]{4})([0-9a-fA-F]{4})([0-9a-fA-F]+)");
            // Input that fails the hex pattern passes through unchanged. 32 hex digits become
            // 8-4-4-4-12, the last group taking all remaining digits.
            partnerId = uuidRegex.a.matcher(partnerId).replaceFirst("$1-$2-$3-$4-$5");
        }
        this.partnerId = partnerId;
        this.authKey = authKey;
        this.deviceSerial = deviceSerial;
        this.installId = installId;
    }
}
