/*
 * Maps a numeric camera status from an error frame onto one of the ErrorCodes values for display,
 * keeping the raw code alongside it.
 */
package app.ble.bap;

import java.util.Locale;

import errors.ErrorCodes;

import app.ble.camera.RequestException;

public class CameraResponseError extends RequestException {
    public final int errorCode;
    public final int errorType;

    public CameraResponseError(final int errorCode) {

        this.errorCode = errorCode;

        int code = errorCode;

        // Codes of 0x80 and above lose that bit before matching, so 0x85 and 0x05 both match as 5.
        if (code >= 0x80) {
            code -= 0x80;
        }
        // used when no error value matches the code
        int error = 2;

        // The first value whose code matches wins; if none matches, errorType stays 2.
        for (int err : ErrorCodes.errorValues()) {
            if (code == ErrorCodes.toCode(err)) {
                error = err;
                break;
            }

        }

        this.errorType = error;
    }

    @Override
    public String toString() {

        return String.format(Locale.US, "Error: %s code: %d",
                ErrorCodes.describe(errorType), errorCode);
    }
}
