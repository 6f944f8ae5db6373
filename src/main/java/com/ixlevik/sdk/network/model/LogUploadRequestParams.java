/*
 * Immutable set of values for one log upload, built through Builder. The log comes either from a
 * file or from a byte array with a name. The constructor derives the lowercased model string and,
 * for SERIAL auth, normalizes the secret to a "Bearer " form. LogUploadApi reads the public fields
 * to build the request path, the headers and the multipart body.
 */
package com.ixlevik.sdk.network.model;

import java.io.File;
import java.util.Locale;

public class LogUploadRequestParams {

    public enum DeviceModel {
        AXON_VIEW_ANDROID,
        AXON_CAPTURE_ANDROID,
        AXON_DEVICE_MANAGER_ANDROID,
        AXON_AIR_ANDROID,
        AXON_AWARE_ANDROID,
        TASER_SIGNAL_SIDEARM,
        TASER_SIGNAL_UNIT;

        /**
         * Takes the application's Auth client id and converts it to a device model.
         *
         * @param authClientId the application's auth client id
         * @return the matching DeviceModel
         * @throws IllegalArgumentException if the id has no matching device model
         */
        public static DeviceModel fromAuthId(int authClientId) {
            // Ids 3, 4, 5, 12 and 15 each map to one model, and any other id throws. The last two
            // constants are never returned by this mapping.
            switch (authClientId) {
                case 3:
                    return DeviceModel.AXON_VIEW_ANDROID;
                case 4:
                    return DeviceModel.AXON_CAPTURE_ANDROID;
                case 5:
                    return DeviceModel.AXON_DEVICE_MANAGER_ANDROID;
                case 12:
                    return DeviceModel.AXON_AIR_ANDROID;
                case 15:
                    return DeviceModel.AXON_AWARE_ANDROID;
                default:
                    throw new IllegalArgumentException("invalid auth client id");
            }
        }
    }

    public enum LogAuthType {
        COOKIE,
        SERIAL,
        OAUTH
    }

    public enum LogVariant {
        METRICS("metrics"),
        TRACE("trace"),
        UPLOAD_ONLY("uploadonly");

        /**
         * Each constant carries the lowercase string that toString returns, and that string is
         * used as the path segment for the log variant; for example, UPLOAD_ONLY gives
         * "uploadonly".
         */
        LogVariant(String val) {
            this.val = val;
        }
        private String val;

        @Override
        public String toString() {
            return this.val;
        }
    }

    /**
     * The builder can set logFile, logBytes or both. When logBytes is non-null, LogUploadApi sends
     * the bytes, but it still takes the content type from logFile's name.
     */
    public final File logFile;
    public final byte[] logBytes;
    public final String logFileName;
    public final String agencyId;
    public final String deviceId;
    /**
     * Private, but the copy Builder reads it to carry the model over.
     */
    private final DeviceModel deviceModel;
    public final String deviceModelString;
    public final LogAuthType logAuthType;
    public final String logAuthSecret;
    public final LogVariant logVariant;

    private LogUploadRequestParams(
            File logFile,
            byte[] logBytes,
            String logFileName,
            String agencyId,
            String deviceId,
            DeviceModel deviceModel,
            LogAuthType logAuthType,
            String logAuthSecret,
            LogVariant logVariant) {
        this.logFile = logFile;
        this.logBytes = logBytes;
        this.logFileName = logFileName;
        this.agencyId = agencyId;
        this.deviceId = deviceId;
        this.deviceModel = deviceModel;
        // The enum name is lowercased with Locale.US and underscores are kept. A null model throws
        // NullPointerException here.
        this.deviceModelString = deviceModel.name().toLowerCase(Locale.US);
        this.logAuthType = logAuthType;
        // Example of the SERIAL normalization: "abc" becomes "Bearer abc", "Bearer abc" is kept as
        // it is, and null becomes "". For COOKIE and OAUTH the secret is stored as given,
        // including null.
        if (logAuthType == LogAuthType.SERIAL) {
            if (logAuthSecret == null) {
                this.logAuthSecret = "";
            } else {
                if (logAuthSecret.startsWith("Bearer ")) {
                    this.logAuthSecret = logAuthSecret;
                } else {
                    this.logAuthSecret = "Bearer " + logAuthSecret;
                }
            }
        } else {
            this.logAuthSecret = logAuthSecret;
        }
        this.logVariant = logVariant;
    }

    public static class Builder {
        private File _logFile;
        private byte[] _logBytes;
        private String _logFileName;
        private String _agencyId;
        private String _deviceId;
        private DeviceModel _deviceModel;
        private LogAuthType _logAuthType;
        private String _logAuthSecret;
        private LogVariant _logVariant;

        /**
         * Defaults the variant to TRACE. No log is set yet, so log(...) must be called before
         * build for an upload to have content.
         */
        public Builder(String agencyId, String deviceId, DeviceModel deviceModel, LogAuthType logAuthType, String logAuthSecret) {
            this._agencyId = agencyId;
            this._deviceId = deviceId;
            this._deviceModel = deviceModel;
            this._logAuthType = logAuthType;
            this._logAuthSecret = logAuthSecret;
            this._logVariant = LogVariant.TRACE;
        }

        /**
         * Copies field references, so the byte array is shared with the source. The secret is
         * already normalized, so building again does not add a second "Bearer " prefix.
         */
        public Builder(LogUploadRequestParams copyParams) {
            this._logFile = copyParams.logFile;
            this._logBytes = copyParams.logBytes;
            this._logFileName = copyParams.logFileName;
            this._agencyId = copyParams.agencyId;
            this._deviceId = copyParams.deviceId;
            this._deviceModel = copyParams.deviceModel;
            this._logAuthType = copyParams.logAuthType;
            this._logAuthSecret = copyParams.logAuthSecret;
            this._logVariant = copyParams.logVariant;
        }

        /**
         * The upload name is taken from the file. logBytes is left unchanged, so bytes set earlier
         * still win at upload time.
         */
        public Builder log(File logFile) {
            this._logFile = logFile;
            this._logFileName = logFile.getName();
            return this;
        }

        public Builder logVariant(LogVariant variant) {
            this._logVariant = variant;
            return this;
        }

        /**
         * Sets bytes together with an explicit upload name. logFile is left unchanged, so a file
         * set earlier still decides the content type.
         */
        public Builder log(byte[] logData, String fileName) {
            this._logBytes = logData;
            this._logFileName = fileName;
            return this;
        }

        /**
         * Does no validation: null or missing values pass straight into the constructor.
         */
        public LogUploadRequestParams build() {
            return new LogUploadRequestParams(
                    _logFile,
                    _logBytes,
                    _logFileName,
                    _agencyId,
                    _deviceId,
                    _deviceModel,
                    _logAuthType,
                    _logAuthSecret,
                    _logVariant);
        }
    }
}
