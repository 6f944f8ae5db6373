/*
 * Two NFC helpers. One reads a trimmed serial and model from a JSON payload into a map whose keys
 * ignore case. The other reads a MIFARE Ultralight tag in blocks of four pages and counts the
 * pages that hold data until it reaches the first page of zeros. HEX_DIGITS feeds the byte-to-hex
 * conversion that this comparison uses.
 */
package app.ui2;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.nfc.tech.MifareUltralight;

import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

public class NfcParser {

    public static final Logger LOG = LoggerFactory.getLogger("NfcParser");

    public static final byte[] HEX_DIGITS = {
            '0', '1', '2', '3',
            '4', '5', '6', '7',
            '8', '9', 'a', 'b',
            'c', 'd', 'e', 'f'
    };

    public static Map<String, String> parseDeviceInfo(JSONObject payload) {
        // Case-insensitive ordering lets callers look up "Serial" or "SERIAL" as well as "serial".
        Map<String, String> info = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        // optString returns an empty string for a missing key, so both entries are always present,
        // though they may be empty.
        String deviceSerial = payload.optString("serial");
        deviceSerial = deviceSerial.trim();
        String modelName = payload.optString("model");
        modelName = modelName.trim();
        info.put("serial", deviceSerial);
        info.put("model", modelName);
        return info;
    }

    /**
     * Reads NFC memory four pages at a time (up to 11 reads) and counts the pages
     * before the first all-zero page.
     *
     * @param ultralight
     * @return a count of filled pages of data
     * @throws IOException
     */
    public static int countEmptyPages(MifareUltralight ultralight) throws IOException {
        boolean reachedEndOfData = false;
        int emptyPages = 0;
        // There are at most 11 reads of 4 pages each, so at most 44 pages are counted. The flag
        // stops the outer loop once a zero page is met.
        for (int startingPage = 0; startingPage < 11 && !reachedEndOfData; startingPage++) {
            byte[] payload = ultralight.readPages(startingPage * 4);
            byte[] hexChars = new byte[payload.length * 2];
            int j = 0;
            for (byte v : payload) {
                int c = v & 0xFF;
                // High nibble first, then low nibble: byte 0xA5 becomes the characters 'a' and
                // '5'.
                hexChars[j++] = NfcParser.HEX_DIGITS[c >>> 4];
                hexChars[j++] = NfcParser.HEX_DIGITS[c & 0x0F];
            }
            String hexValues = new String(hexChars, "ASCII");
            // 32-bit pages, 8 hex characters each
            int segmentLength = 8;
            // Each readPages call returns 16 bytes, or 32 hex characters, checked here as four
            // page segments. Example: if the first read's third page is all zeros, the method
            // returns 2.
            for (int i = 1; i <= 4; i++) {
                int start = (i-1) * segmentLength;
                String section = hexValues.substring(start, start + segmentLength);
                if (section.equals("00000000")) {
                    reachedEndOfData = true;
                    break;
                }
                emptyPages++;
            }
        }
        return emptyPages;
    }
}
