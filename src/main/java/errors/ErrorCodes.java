/*
 * Maps ResponseStatus to and from its int values. errorValues lists them, toCode passes a value
 * through unchanged, and describe names a value or gives "UNKNOWN".
 */
package errors;

import camf.ResponseStatus;

/**
 * The camera's error codes: the values of its response status.
 */
public final class ErrorCodes {

    private ErrorCodes() {
    }

    public static int[] errorValues() {
        ResponseStatus[] statuses = ResponseStatus.values();
        // One entry per enum constant, in the order values() returns them.
        int[] values = new int[statuses.length];
        for (int i = 0; i < statuses.length; i++) {
            values[i] = statuses[i].value;
        }
        return values;
    }

    public static int toCode(int value) {
        return value;
    }

    public static String describe(int value) {
        ResponseStatus status = ResponseStatus.fromValue(value);
        // When fromValue yields null for a value, the text "UNKNOWN" is returned.
        return status != null ? status.name() : "UNKNOWN";
    }
}
