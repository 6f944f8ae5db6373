/*
 * Sorts a BLE scan record into one of three kinds by matching the five bytes at offset 3 against
 * two fixed prefixes; anything else is KIND_UNKNOWN.
 */
package app.ble;

import java.util.Arrays;

public class AdvertisementType {

    public static final int KIND_UNKNOWN = -1,
                            KIND_RTM = 0,
                            KIND_SRM = 2;

    public static final byte[] PREFIX_A = { 6, 9, 84, 65, 83 };
    public static final byte[] PREFIX_B = { 27, (byte) 0xff, 77, 3, 2 };

    /**
     * Classifies a scan record by the five bytes that start at offset 3.
     */
    public static int classify(byte[] scanRecord) {
        byte[] prefix = new byte[5];
        // A record shorter than 8 bytes makes this copy throw an IndexOutOfBoundsException instead
        // of returning KIND_UNKNOWN.
        System.arraycopy(scanRecord, 3, prefix, 0, 5);

        if (Arrays.equals(prefix, PREFIX_A)) {
            return KIND_RTM;
        } else if (Arrays.equals(prefix, PREFIX_B)) {
            return KIND_SRM;
        }

        return KIND_UNKNOWN;
    }
}
