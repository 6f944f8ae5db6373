/*
 * Defines every response status code exchanged as a protobuf enum, from success through
 * authentication, Wi-Fi, media, configuration, token, offload, firmware and time-sync codes. Each
 * constant stores its wire number, and getValue reports it when Wire encodes a message. Decoding
 * goes through a public static fromValue whose switch maps numbers to constants. The nested
 * adapter just delegates to it, so that one switch serves both Wire and any code that calls
 * fromValue directly.
 */
package camf;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.WireEnum;
import com.squareup.wire.ProtoAdapter;

/**
 * The status of the response.
 */
public enum ResponseStatus implements WireEnum {
    /**
     * 0 is the unset marker and 1 is the success code. The remaining constants are named for
     * particular failures or unmet conditions.
     */
    STATUS_NOT_SET(0),
    STATUS_SUCCESS(1),
    STATUS_INCOMPATIBLE_VERSION(2),
    STATUS_AUTHENTICATION_FAILED(3),
    STATUS_ENCRYPTION_REQUIRED(4),
    STATUS_AUTHENTICATION_REQUIRED(5),
    STATUS_REGISTER_FAILED(6),
    STATUS_WIFI_START_FAILED(7),
    STATUS_WIFI_STOP_FAILED(8),
    STATUS_ENCRYPTION_FAILED(9),
    STATUS_DECRYPTION_FAILED(10),
    STATUS_UNKNOWN_CAMF_COMMAND(11),
    STATUS_UNMARSHAL_CAMF_MESSAGE_FAILED(12),
    STATUS_GET_MEDIA_LIST_FAILED(13),
    STATUS_GET_MEDIA_INFO_FAILED(14),
    STATUS_WIFI_NOT_ON(15),
    STATUS_GET_DVR_STATUS_FAILED(16),
    STATUS_GET_BATTERY_STATUS_FAILED(17),
    STATUS_START_LIVE_VIEW_FAILED(18),
    STATUS_CHANGE_VOLUME_FAILED(19),
    STATUS_TOGGLE_STEALTH_MODE_FAILED(20),
    STATUS_TOGGLE_LIGHTS_FAILED(21),
    /**
     * The numbering skips 22 here, and later also skips 27, 39, 51–54 and 58–59. From this
     * constant on, the ordinal no longer equals the wire number, so always read value.
     */
    STATUS_CHANGE_TOP_LIGHT_BRIGHTNESS_FAILED(23),
    STATUS_CHANGE_RING_LIGHT_BRIGHTNESS_FAILED(24),
    STATUS_TOGGLE_VIBRATION_FAILED(25),
    STATUS_TOGGLE_LIGHTS_AUTO_BRIGHTNESS_FAILED(26),
    STATUS_CONFIG_MANAGER_DOWN(28),
    STATUS_CONFIG_NOT_PERMITTED(29),
    STATUS_SET_ANNOTATION_FAILED(30),
    STATUS_FETCH_THUMBNAIL_FAILED(31),
    STATUS_FETCH_VIDEO_FRAME_FAILED(32),
    STATUS_TOKEN_EXPIRED(33),
    STATUS_TOKEN_UNIDENTIFIED(34),
    STATUS_START_RECORDING_FAILED(35),
    STATUS_STOP_RECORDING_FAILED(36),
    STATUS_OPERATION_NOT_ALLOWED(37),
    STATUS_SET_CLIENT_DATA_FAILED(38),
    STATUS_ASK_FOR_REMOTE_CERT_TIMEOUT(40),
    STATUS_JWT_WRONG_FORMAT(41),
    STATUS_JWT_PARSING_FAILED(42),
    STATUS_JWT_EXPIRED(43),
    STATUS_AUTH_ID_MISMATCH(44),
    STATUS_AXON_REMOTE_NOT_REACHABLE(45),
    STATUS_AXON_REMOTE_BAD_STATUS(46),
    STATUS_NO_INTERFACE_ADDRESS(47),
    STATUS_UNEXPECTED_FAILURE(48),
    STATUS_JWT_TIME_MISMATCH(49),
    STATUS_JWT_SERIAL_WRONG(50),
    STATUS_START_OFFLOAD_MEDIA_FAILED(55),
    STATUS_GET_MEDIA_OFFLOAD_STATUS_FAILED(56),
    STATUS_SET_PROXY_FAILED(57),
    STATUS_GET_FWUP_INFO_FAILED(60),
    STATUS_GET_FWUP_STATUS_FAILED(61),
    STATUS_TRIGGER_FW_DOWNLOAD_FAILED(62),
    STATUS_TRIGGER_FW_APPLY_FAILED(63),
    STATUS_TIME_SYNC_FAILED(64),
    STATUS_TIME_SYNC_FAILED_RECORDING(65),
    STATUS_SYNC_CONFIG_FAILED(66);

    /**
     * Shared Wire adapter for fields of this type; it decodes through the static fromValue below.
     */
    public static final ProtoAdapter<ResponseStatus> ADAPTER = new ResponseStatusAdapter();

    /**
     * The constant's wire number. It is fixed at declaration and never derived from the constant's
     * position.
     */
    public final int value;

    ResponseStatus(int value2) {
        this.value = value2;
    }

    /**
     * Typed lookup from a wire number to a constant that callers can use without going through the
     * adapter. It returns null for any number that has no constant: the skipped numbers 22, 27,
     * 39, 51–54 and 58–59, negative numbers, and anything above 66. Callers must check for null
     * before using the result.
     */
    public static ResponseStatus fromValue(int value2) {
        switch (value2) {
            case 0:
                return STATUS_NOT_SET;
            case 1:
                return STATUS_SUCCESS;
            case 2:
                return STATUS_INCOMPATIBLE_VERSION;
            case 3:
                return STATUS_AUTHENTICATION_FAILED;
            case 4:
                return STATUS_ENCRYPTION_REQUIRED;
            case 5:
                return STATUS_AUTHENTICATION_REQUIRED;
            case 6:
                return STATUS_REGISTER_FAILED;
            case 7:
                return STATUS_WIFI_START_FAILED;
            case 8:
                return STATUS_WIFI_STOP_FAILED;
            case 9:
                return STATUS_ENCRYPTION_FAILED;
            case 10:
                return STATUS_DECRYPTION_FAILED;
            case 11:
                return STATUS_UNKNOWN_CAMF_COMMAND;
            case 12:
                return STATUS_UNMARSHAL_CAMF_MESSAGE_FAILED;
            case 13:
                return STATUS_GET_MEDIA_LIST_FAILED;
            case 14:
                return STATUS_GET_MEDIA_INFO_FAILED;
            case 15:
                return STATUS_WIFI_NOT_ON;
            case 16:
                return STATUS_GET_DVR_STATUS_FAILED;
            case 17:
                return STATUS_GET_BATTERY_STATUS_FAILED;
            case 18:
                return STATUS_START_LIVE_VIEW_FAILED;
            case 19:
                return STATUS_CHANGE_VOLUME_FAILED;
            case 20:
                return STATUS_TOGGLE_STEALTH_MODE_FAILED;
            case 21:
                return STATUS_TOGGLE_LIGHTS_FAILED;
            // 22 has no case, so it reaches default and yields null.
            case 23:
                return STATUS_CHANGE_TOP_LIGHT_BRIGHTNESS_FAILED;
            case 24:
                return STATUS_CHANGE_RING_LIGHT_BRIGHTNESS_FAILED;
            case 25:
                return STATUS_TOGGLE_VIBRATION_FAILED;
            case 26:
                return STATUS_TOGGLE_LIGHTS_AUTO_BRIGHTNESS_FAILED;
            // 27 has no case and yields null.
            case 28:
                return STATUS_CONFIG_MANAGER_DOWN;
            case 29:
                return STATUS_CONFIG_NOT_PERMITTED;
            case 30:
                return STATUS_SET_ANNOTATION_FAILED;
            case 31:
                return STATUS_FETCH_THUMBNAIL_FAILED;
            case 32:
                return STATUS_FETCH_VIDEO_FRAME_FAILED;
            case 33:
                return STATUS_TOKEN_EXPIRED;
            case 34:
                return STATUS_TOKEN_UNIDENTIFIED;
            case 35:
                return STATUS_START_RECORDING_FAILED;
            case 36:
                return STATUS_STOP_RECORDING_FAILED;
            case 37:
                return STATUS_OPERATION_NOT_ALLOWED;
            case 38:
                return STATUS_SET_CLIENT_DATA_FAILED;
            // 39 has no case and yields null.
            case 40:
                return STATUS_ASK_FOR_REMOTE_CERT_TIMEOUT;
            case 41:
                return STATUS_JWT_WRONG_FORMAT;
            case 42:
                return STATUS_JWT_PARSING_FAILED;
            case 43:
                return STATUS_JWT_EXPIRED;
            case 44:
                return STATUS_AUTH_ID_MISMATCH;
            case 45:
                return STATUS_AXON_REMOTE_NOT_REACHABLE;
            case 46:
                return STATUS_AXON_REMOTE_BAD_STATUS;
            case 47:
                return STATUS_NO_INTERFACE_ADDRESS;
            case 48:
                return STATUS_UNEXPECTED_FAILURE;
            case 49:
                return STATUS_JWT_TIME_MISMATCH;
            case 50:
                return STATUS_JWT_SERIAL_WRONG;
            // 51 to 54 have no cases and yield null.
            case 55:
                return STATUS_START_OFFLOAD_MEDIA_FAILED;
            case 56:
                return STATUS_GET_MEDIA_OFFLOAD_STATUS_FAILED;
            case 57:
                return STATUS_SET_PROXY_FAILED;
            // 58 and 59 have no cases and yield null.
            case 60:
                return STATUS_GET_FWUP_INFO_FAILED;
            case 61:
                return STATUS_GET_FWUP_STATUS_FAILED;
            case 62:
                return STATUS_TRIGGER_FW_DOWNLOAD_FAILED;
            case 63:
                return STATUS_TRIGGER_FW_APPLY_FAILED;
            case 64:
                return STATUS_TIME_SYNC_FAILED;
            case 65:
                return STATUS_TIME_SYNC_FAILED_RECORDING;
            case 66:
                return STATUS_SYNC_CONFIG_FAILED;
            // Catches the skipped numbers, negative numbers and everything above 66. For example,
            // 100 returns null here rather than throwing.
            default:
                return null;
        }
    }

    /**
     * Returns the stored wire number, which Wire writes when encoding a ResponseStatus field.
     */
    @Override // WireEnum
    public int getValue() {
        return this.value;
    }

    /**
     * Binds Wire's generic enum adapter to this enum. Unlike the sibling enums, it keeps no switch
     * of its own.
     */
    public static final class ResponseStatusAdapter extends EnumAdapter {
        public ResponseStatusAdapter() {
            super(ResponseStatus.class);
        }

        /**
         * Widens the result to WireEnum; an unknown number still comes back as null.
         */
        @Override // EnumAdapter
        public WireEnum fromValue(int i) {
            // Delegating keeps a single mapping. A new constant needs a case only in the static
            // fromValue, and both decoding paths pick it up.
            return ResponseStatus.fromValue(i);
        }
    }
}
