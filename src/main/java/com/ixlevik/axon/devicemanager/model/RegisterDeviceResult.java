/*
 * Result of registering a device: address, serial number, error code and error name, made
 * Parcelable by writing the four fields in order and reading them back in that same order.
 */
package com.ixlevik.axon.devicemanager.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RegisterDeviceResult implements Parcelable {
    public final String deviceAddress;
    public final String serialNumber;
    public final int errorCode;
    public final String errorName;

    public RegisterDeviceResult(String deviceAddress, String serialNumber, int errorCode, String errorName) {
        this.deviceAddress = deviceAddress;
        this.serialNumber = serialNumber;
        this.errorCode = errorCode;
        this.errorName = errorName;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads address, serial number, code and name in this same
        // sequence, so any change must be made on both sides.
        dest.writeString(deviceAddress);
        dest.writeString(serialNumber);
        dest.writeInt(errorCode);
        dest.writeString(errorName);
    }

    public RegisterDeviceResult(Parcel in) {
        this.deviceAddress = in.readString();
        this.serialNumber = in.readString();
        this.errorCode = in.readInt();
        this.errorName = in.readString();
    }

    /**
     * Android uses this static field to rebuild instances from a Parcel and to allocate typed
     * arrays.
     */
    public static final Creator<RegisterDeviceResult> CREATOR = new Creator<RegisterDeviceResult>() {
        @Override
        public RegisterDeviceResult createFromParcel(Parcel source) {
            return new RegisterDeviceResult(source);
        }

        @Override
        public RegisterDeviceResult[] newArray(int size) {
            return new RegisterDeviceResult[size];
        }
    };
}
