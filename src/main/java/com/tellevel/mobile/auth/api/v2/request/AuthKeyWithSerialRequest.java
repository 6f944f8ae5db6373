/*
 * Immutable request of partner id, auth key, device serial and install id, with the partner id
 * stored in dashed UUID form.
 */
package com.tellevel.mobile.auth.api.v2.request;

import java.util.regex.Pattern;

public class AuthKeyWithSerialRequest {
    public final String authKey;
    public final String deviceSerial;

    public final String installId;
    public final String partnerId;

    public AuthKeyWithSerialRequest(String partnerId, String authKey, String deviceSerial, String installId) {
        // A partner id given without dashes is reformatted into dashed UUID form
        if (partnerId.charAt(8) != '-') {
            // Needs at least nine characters for charAt(8). 0123456789abcdef0123456789abcdef
            // becomes 01234567-89ab-cdef-0123-456789abcdef, and input that does not match stays
            // unchanged.
            Pattern uuidRegex = Pattern.compile("([0-9a-fA-F]{8})([0-9a-fA-F]{4})([0-9a-fA-F]{4})([0-9a-fA-F]{4})([0-9a-fA-F]+)");
            partnerId = uuidRegex.matcher(partnerId).replaceFirst("$1-$2-$3-$4-$5");
        }
        this.partnerId = partnerId;
        this.authKey = authKey;
        this.deviceSerial = deviceSerial;
        this.installId = installId;
    }
}
