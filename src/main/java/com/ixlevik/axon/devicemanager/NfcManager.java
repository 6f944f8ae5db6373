/*
 * Reads a device serial and model from an NFC intent and reports the outcome through exactly one
 * NfcCallback method, and switches foreground dispatch on and off for the current activity.
 * readTag gets a key/value map from one of two sources: a JSON MIME record in an NDEF message, or
 * raw text read from MifareUltralight pages. It then keeps only the serial and model entries, with
 * keys matched case-insensitively. It turns a model name into its GUID through
 * app.deviceModelsByName and checks the result against app.deviceModelsByGuid. The public activity
 * and pendingIntent fields are set from outside and must be assigned before either dispatch method
 * runs.
 */
package com.ixlevik.axon.devicemanager;

import android.app.PendingIntent;
import android.content.Intent;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.MifareUltralight;
import android.os.Parcelable;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

import app.activity.PausableHandlerActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.ui2.NfcParser;
import app.ui2.StringUtils;

public class NfcManager {
    /**
     * Used for dispatch warnings and the final read error. Parse failures are logged through
     * NfcParser.LOG instead.
     */
    public final org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger("NfcManager");

    public final DeviceManagerApplication app;

    /**
     * Both dispatch methods use this activity, so it must be set first. pendingIntent is the
     * intent that the adapter fires for each discovered tag while dispatch is on.
     */
    public PausableHandlerActivity activity;
    public final NfcAdapter nfcAdapter;
    public PendingIntent pendingIntent;

    /**
     * Implementations receive the serial and the model GUID after any name-to-GUID translation,
     * not the raw model text from the tag.
     */
    public interface NfcCallback {
        void onDataRead(String serial, String model);

        void onUnknownModel();

        void onReadError();
    }

    public NfcManager(DeviceManagerApplication app) {
        this.app = app;
        // The platform returns null here on hardware without NFC.
        nfcAdapter = NfcAdapter.getDefaultAdapter(app);
    }

    public void disableDispatch() {
        try {
            nfcAdapter.disableForegroundDispatch(activity);
        } catch (IllegalStateException e) {
            // This can occur if we're not resumed, in which case we have nothing to do
            logger.warn("Attempted to disable NFC when our activity was not resumed");
        }
    }

    public void enableDispatch() {
        // enableForegroundDispatch may only be called while the activity is resumed, so the check
        // skips the call otherwise. Null filters and null tech lists route every tag to
        // pendingIntent.
        if (activity.resumed && !activity.destroyed) {
            nfcAdapter.enableForegroundDispatch(activity, pendingIntent, null, null);
        }
    }

    /**
     * Exactly one callback runs per call. onDataRead runs when serial and model are both present
     * and the model is a known GUID. onUnknownModel runs when both are present but the model is
     * not in app.deviceModelsByGuid. onReadError covers everything else, including an unrecognised
     * action and any parse failure.
     */
    public void readTag(Intent intent, String action, NfcCallback nfcCallback) {
        Map<String, String> deviceInfo = null;
        // The action is compared case-insensitively. Every record of every message is scanned, and
        // only MIME records whose type bytes equal "application/json" are parsed.
        if (NfcAdapter.ACTION_NDEF_DISCOVERED.equalsIgnoreCase(action)) {
            final Parcelable[] parcelables = intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);
            if (parcelables != null) {
                for (int i = 0; i < parcelables.length; i++) {
                    final NdefMessage ndefMessage = (NdefMessage) parcelables[i];
                    for (NdefRecord ndefRecord : ndefMessage.getRecords()) {
                        if (ndefRecord.getTnf() == NdefRecord.TNF_MIME_MEDIA &&
                                Arrays.equals(ndefRecord.getType(), "application/json".getBytes())) {
                            try {
                                byte[] payload = ndefRecord.getPayload();
                                String text = new String(payload, "UTF-8");
                                NfcParser.LOG.debug("text from NDEF message: {}", text);
                                JSONObject jsonObject = new JSONObject(text);
                                deviceInfo = NfcParser.parseDeviceInfo(jsonObject);
                                // This break leaves only the record loop. The outer loop still
                                // visits later messages, so a later JSON record can replace
                                // deviceInfo.
                                break;
                            } catch (UnsupportedEncodingException e) {
                                NfcParser.LOG.error("Unsupported Encoding", e);
                            } catch (JSONException e) {
                                NfcParser.LOG.error("JSON Parsing Exception", e);
                            } catch (Exception e) {
                                NfcParser.LOG.error("Error while reading NFC data from NDEF message", e);
                            }
                        }
                    }
                }
            }
        } else if (NfcAdapter.ACTION_TAG_DISCOVERED.equalsIgnoreCase(action)) {
            Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
            String[] techList = tag.getTechList();
            for (int i = 0; i < techList.length; i++) {
                // Only the MifareUltralight technology is read. Any other tech in the list is
                // ignored.
                if (techList[i].equals(MifareUltralight.class.getName())) {
                    MifareUltralight mifareUlc = MifareUltralight.get(tag);
                    try {
                        mifareUlc.connect();
                        // if pages count is 4 or less, do not read
                        int validPagesCount = NfcParser.countEmptyPages(mifareUlc);
                        // readPages returns four pages per call, so j steps by 4 from page 4 while
                        // it stays below validPagesCount. Example: a count of 12 reads at 4 and 8,
                        // which covers pages 4 to 11. A count of 10 also reads at 4 and 8.
                        if (validPagesCount > 4) {
                            // data starts at page 4
                            StringBuffer sb = new StringBuffer();
                            for (int j = 4; j < validPagesCount; j += 4) {
                                byte[] buffer = mifareUlc.readPages(j);
                                sb.append(new String(buffer, Charset.forName("US-ASCII")));
                            }
                            // trim also strips NUL padding and other control characters at or
                            // below a space, which fill unused page bytes.
                            String text = sb.toString().trim();
                            NfcParser.LOG.debug("text from MiFare UltralightC tag: {}", text);
                            // Braces are added only when both are missing, so "a":"b" becomes
                            // {"a":"b"}. A text with just one brace is left as is, and the
                            // JSONObject constructor then throws, which lands in the catch below.
                            if (!text.startsWith("{") && !text.endsWith("}")) {
                                text = "{" + text + "}";
                            }
                            JSONObject jsonObject = new JSONObject(text);
                            deviceInfo = NfcParser.parseDeviceInfo(jsonObject);
                        } else {
                            NfcParser.LOG.warn("Mifare UltralightC tag does not have valid data, validPagesCount: {}", validPagesCount);
                        }
                    } catch (Exception e) {
                        NfcParser.LOG.error("Error reading NFC data from MiFare UltralightC tag: ", e);
                    } finally {
                        try {
                            if (mifareUlc != null)
                                mifareUlc.close();
                        } catch (Exception e) {
                            NfcParser.LOG.error("Error closing MiFare UltralightC tag: ", e);
                        }
                    }
                }
            }
        }

        if (deviceInfo != null) {
            // the keys may differ in case, so use a case insensitive treemap
            TreeMap<String, String> deviceMap = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            for (Map.Entry<String, String> deviceInfoItem : deviceInfo.entrySet()) {
                String info = deviceInfoItem.getKey();
                String value = deviceInfoItem.getValue();
                if (info.equalsIgnoreCase("serial")) {
                    deviceMap.put("serial", value);
                } else if (info.equalsIgnoreCase("model")) {
                    String modelGuid;
                    // Example: a model "X" whose deviceModelsByName entry has model "g1" is stored
                    // as "g1". A value with no entry is kept unchanged, so a tag that already
                    // holds a GUID still matches.
                    if (app.deviceModelsByName.containsKey(value)) {
                        modelGuid = app.deviceModelsByName.get(value).model;
                    } else {
                        modelGuid = null;
                    }
                    if (modelGuid != null) {
                        deviceMap.put("model", modelGuid);
                    } else {
                        deviceMap.put("model", value);
                    }
                }
            }
            deviceInfo = deviceMap;
        }

        // Both values must pass the StringUtils.isEmpty check. Otherwise, and whenever nothing was
        // parsed, the result is onReadError.
        if (deviceInfo != null &&
                !StringUtils.isEmpty(deviceInfo.get("serial")) &&
                !StringUtils.isEmpty(deviceInfo.get("model"))) {
            String serial = deviceInfo.get("serial");
            String modelGuid = deviceInfo.get("model");

            // A model that is present but absent from deviceModelsByGuid gives onUnknownModel
            // instead of a read error.
            if (app.deviceModelsByGuid.containsKey(modelGuid)) {
                nfcCallback.onDataRead(serial, modelGuid);
            } else {
                nfcCallback.onUnknownModel();
            }
        } else {
            logger.warn("nfc data error");
            nfcCallback.onReadError();
        }
    }

    public boolean isNfcEnabled() {
        return nfcAdapter.isEnabled();
    }
}
