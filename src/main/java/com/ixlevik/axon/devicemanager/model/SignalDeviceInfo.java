/*
 * Carries one device's type, address, serial number, firmware version and status across Android
 * Parcel boundaries. writeToParcel writes the five fields as an int, three strings and a
 * serializable enum. The Parcel constructor, reached through CREATOR, reads them back in that same
 * order, so both sides must change together.
 */
package com.ixlevik.axon.devicemanager.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SignalDeviceInfo implements android.os.Parcelable {
    public int deviceType;
    public String deviceAddress;
    public String serialNumber;
    public String firmwareVersion;
    public Status currentStatus;

    public static final Creator<SignalDeviceInfo> CREATOR = new Creator<SignalDeviceInfo>() {
        @Override
        public SignalDeviceInfo createFromParcel(Parcel in) {
            return new SignalDeviceInfo(in);
        }

        @Override
        public SignalDeviceInfo[] newArray(int size) {
            return new SignalDeviceInfo[size];
        }
    };

    public enum Status {
        PREPARING_FIRMWARE_UPDATE, UPDATING_FIRMWARE, SENDING_LOG, FIRMWARE_COMPLETE, LOG_COMPLETE, UPDATE_FIRMWARE_FAIL, SEND_LOG_FAIL, IDLE, DISCONNECTED, CONNECTING
    }

    public SignalDeviceInfo(int deviceType, String address, String serialNumber, String firmwareVersion, Status currentStatus) {
        this.deviceType = deviceType;
        this.deviceAddress = address;
        this.serialNumber = serialNumber;
        this.firmwareVersion = firmwareVersion;
        this.currentStatus = currentStatus;
    }

    /**
     * Reads fields strictly in the order writeToParcel writes them; reordering either side assigns
     * values to the wrong fields.
     */
    public SignalDeviceInfo(Parcel in) {
        deviceType = in.readInt();
        deviceAddress = in.readString();
        serialNumber = in.readString();
        firmwareVersion = in.readString();
        // The cast only holds for a value that writeToParcel wrote with writeSerializable from a
        // Status.
        currentStatus = (Status)in.readSerializable();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(deviceType);
        dest.writeString(deviceAddress);
        dest.writeString(serialNumber);
        dest.writeString(firmwareVersion);
        dest.writeSerializable(currentStatus);
    }
}
