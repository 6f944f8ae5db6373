/*
 * Builds a fixed set of GATT UUIDs and two public lookup tables keyed by them, display names and
 * one-byte format codes, once when the class initializes. Only the four request and response UUIDs
 * are exposed as fields; every other UUID is a local of the static block and reaches callers only
 * as a table key. GattConnection compares descriptor characteristics against readResponseUuid and
 * writeResponseUuid to chain notification setup, read response first and write response second.
 * Hashtable keys match by the UUID's 128-bit value, so a freshly parsed UUID still finds its
 * entry.
 */
package app.ble;

import java.util.Hashtable;
import java.util.UUID;

public class GattUuids {

    /**
     * Blank finals: Java requires the static block to assign each exactly once, and it does so
     * before the tables use them as keys.
     */
    public static final UUID readRequestUuid;
    /**
     * Parsed from text with one lowercase hex digit; UUID.fromString accepts either case, so this
     * equals the all-uppercase form. GattConnection enables its notifications first, once service
     * discovery succeeds.
     */
    public static final UUID readResponseUuid;
    public static final UUID writeRequestUuid;
    /**
     * GattConnection treats a finished descriptor write on this characteristic as the end of
     * setup, marking the device connected and notifying its listeners.
     */
    public static final UUID writeResponseUuid;

    /**
     * Maps UUID to display name; its keys include three standard service UUIDs, so it names
     * services as well as characteristics. Names are not unique: two entries read Current Time and
     * two read Public Key.
     */
    public static final Hashtable<UUID, String> characteristicNames;
    /**
     * Maps UUID to a one-byte code; UUIDs without a code, such as currentTime, publicKey and the
     * service UUIDs, make get return null, and unboxing that null into a byte throws a
     * NullPointerException.
     */
    public static final Hashtable<UUID, Byte> characteristicFormats;

    static {
        // public characteristics
        UUID genericAttribute =
                UUID.fromString("00001801-0000-1000-8000-00805f9b34fb");
        // Standard 16-bit assigned numbers widened with the Bluetooth base UUID; 0x1801 and 0x1800
        // are the Generic Attribute and Generic Access services.
        UUID genericAccess =
                UUID.fromString("00001800-0000-1000-8000-00805f9b34fb");

        // Assigned numbers 0x2A00 and 0x2A01, the standard Device Name and Appearance
        // characteristics of Generic Access.
        UUID deviceName =
                UUID.fromString("00002A00-0000-1000-8000-00805f9b34fb");
        UUID appearance =
                UUID.fromString("00002A01-0000-1000-8000-00805f9b34fb");
        // 0x180A is the standard Device Information service; the six UUIDs after it are its
        // characteristics, and the names given to them below match those standard names.
        UUID deviceInformation =
                UUID.fromString("0000180A-0000-1000-8000-00805f9b34fb");

        UUID firmwareVersion =
                UUID.fromString("00002A26-0000-1000-8000-00805f9b34fb");
        UUID hardwareVersion =
                UUID.fromString("00002A27-0000-1000-8000-00805f9b34fb");
        UUID manufacturerName =
                UUID.fromString("00002A29-0000-1000-8000-00805f9b34fb");
        UUID modelNumber =
                UUID.fromString("00002A24-0000-1000-8000-00805f9b34fb");
        UUID serialNumber =
                UUID.fromString("00002A25-0000-1000-8000-00805f9b34fb");
        UUID systemId =
                UUID.fromString("00002A23-0000-1000-8000-00805f9b34fb");

        // Starts a family that shares everything but the last byte, which rises by one per
        // declaration from 0x64 here to 0x88 at writeResponseUuid. Reusing a value would give two
        // names one table key, and the later put would win.
        UUID btmBattery =
                UUID.fromString("B7508330-4B0A-11E3-8F96-0800200C9A64");
        UUID btmBatteryLevel =
                UUID.fromString("B7508330-4B0A-11E3-8F96-0800200C9A65");
        UUID currentTime =
                UUID.fromString("B7508330-4B0A-11E3-8F96-0800200C9A66");
        UUID currentTimeWritable =
                UUID.fromString("B7508330-4B0A-11E3-8F96-0800200C9A67");

        // Of these status readings, faultMask, btmInputVoltage and externalSupplyVoltage get
        // format codes below; deviceStatus gets only a name.
        UUID deviceStatus =
                UUID.fromString("B7508330-4B0A-11E3-8F96-0800200C9A68");
        UUID faultMask =
                UUID.fromString("B7508330-4B0A-11E3-8F96-0800200C9A69");
        UUID btmInputVoltage =
                UUID.fromString("B7508330-4B0A-11E3-8F96-0800200C9A6A");
        UUID externalSupplyVoltage =
                UUID.fromString("B7508330-4B0A-11E3-8F96-0800200C9A6B");
        UUID queryExternalBatteryCapacity =
                UUID.fromString("B7508330-4B0A-11E3-8F96-0800200C9A6C");
        UUID externalBatteryCapacity =
                UUID.fromString("B7508330-4B0A-11E3-8F96-0800200C9A6D");

        // Every configuration UUID except networkConfiguration also receives format and access
        // entries below.
        UUID networkConfiguration =
                UUID.fromString("B7508330-4B0A-11E3-8F96-0800200C9A6E");
        UUID operatingMode =
                UUID.fromString("B7508330-4B0A-11E3-8F96-0800200C9A6F");
        UUID deviceWhiteList =
                UUID.fromString("B7508330-4B0A-11E3-8F96-0800200C9A70");
        UUID broadcastChannelEnable =
                UUID.fromString("B7508330-4B0A-11E3-8F96-0800200C9A71");
        UUID broadcastChannelTriggerEdge =
                UUID.fromString("B7508330-4B0A-11E3-8F96-0800200C9A72");
        UUID advertisingTransmitPowerLevel =
                UUID.fromString("B7508330-4B0A-11E3-8F96-0800200C9A73");
        UUID advertisingIntervalConfig =
                UUID.fromString("B7508330-4B0A-11E3-8F96-0800200C9A74");
        UUID advertisingDurationConfig =
                UUID.fromString("B7508330-4B0A-11E3-8F96-0800200C9A75");
        UUID advertisingIntervalTrigger =
                UUID.fromString("B7508330-4B0A-11E3-8F96-0800200C9A76");
        UUID advertisingDurationTrigger =
                UUID.fromString("B7508330-4B0A-11E3-8F96-0800200C9A77");

        UUID connectionTransmitPowerLevel =
                UUID.fromString("B7508330-4B0A-11E3-8F96-0800200C9A78");
        UUID connectionInactivityTimeout =
                UUID.fromString("B7508330-4B0A-11E3-8F96-0800200C9A79");
        UUID statusUpdateSessionMaxDuration =
                UUID.fromString("B7508330-4B0A-11E3-8F96-0800200C9A7A");

        UUID saveConfiguration =
                UUID.fromString("B7508330-4B0A-11E3-8F96-0800200C9A7B");

        // statusMessage has only a name, while message and state also have format and access
        // codes.
        UUID statusMessage =
                UUID.fromString("B7508330-4B0A-11E3-8F96-0800200C9A7C");
        UUID message =
                UUID.fromString("B7508330-4B0A-11E3-8F96-0800200C9A7D");
        UUID state =
                UUID.fromString("B7508330-4B0A-11E3-8F96-0800200C9A7E");


        // Both UUIDs share the display name Public Key; only publicKey2 has a format code.
        UUID publicKey =
                UUID.fromString("B7508330-4B0A-11E3-8F96-0800200C9A7F");
        UUID publicKey2 =
                UUID.fromString("B7508330-4B0A-11E3-8F96-0800200C9A80");


        // eventLog has only a name; the log request command and response get format and access
        // entries.
        UUID eventLog =
                UUID.fromString("B7508330-4B0A-11E3-8F96-0800200C9A81");
        UUID logRequestCommand =
                UUID.fromString("B7508330-4B0A-11E3-8F96-0800200C9A82");
        UUID logRequestResponse =
                UUID.fromString("B7508330-4B0A-11E3-8F96-0800200C9A83");

        UUID messageTunnel =
                UUID.fromString("B7508330-4B0A-11E3-8F96-0800200C9A84");

        readRequestUuid =
                UUID.fromString("B7508330-4B0A-11E3-8F96-0800200C9A85");
        readResponseUuid =
                UUID.fromString("B7508330-4B0A-11E3-8F96-0800200c9A86");
        writeRequestUuid =
                UUID.fromString("B7508330-4B0A-11E3-8F96-0800200C9A87");
        writeResponseUuid =
                UUID.fromString("B7508330-4B0A-11E3-8F96-0800200C9A88");

        // Three UUIDs outside the family above; the first has only a name, the other two also have
        // format and access entries.
        UUID smartUpgrade =
                UUID.fromString("9E5D1E47-5C13-43A0-8635-82AD38A1386F");
        UUID smartUpgradeControlPoint =
                UUID.fromString("E3DD50BF-F7A7-4E99-838E-570A086C666B");
        UUID smartUpgradeData =
                UUID.fromString("92E86C7A-D961-4091-B74F-2409E72EFE36");

        // make names table
        characteristicNames = new Hashtable<>();
        // Every key and value put here must be non-null, since Hashtable throws a
        // NullPointerException otherwise.
        characteristicNames.put(genericAccess, "Generic Access");
        characteristicNames.put(deviceName, "Device Name");
        characteristicNames.put(appearance, "Appearance");
        characteristicNames.put(genericAttribute, "Generic Attribute");
        characteristicNames.put(deviceInformation, "Device Information");

        characteristicNames.put(firmwareVersion, "Firmware Revision");
        characteristicNames.put(hardwareVersion, "Hardware Revision");
        characteristicNames.put(manufacturerName, "Manufacturer Name");
        characteristicNames.put(modelNumber, "Model Number");
        characteristicNames.put(serialNumber, "Serial Number");
        characteristicNames.put(systemId, "System ID");

        characteristicNames.put(btmBattery, "RTC Battery");
        characteristicNames.put(btmBatteryLevel, "RTC Battery Level");

        // The plain and writable time UUIDs share this text, so a reverse lookup from name to UUID
        // cannot tell them apart.
        characteristicNames.put(currentTime, "Current Time");
        characteristicNames.put(currentTimeWritable, "Current Time");

        characteristicNames.put(publicKey2, "Public Key");
        characteristicNames.put(publicKey, "Public Key");

        characteristicNames.put(deviceStatus, "Device Status");
        characteristicNames.put(faultMask, "Fault Mask");
        characteristicNames.put(btmInputVoltage, "BTM Input Voltage");
        characteristicNames.put(externalSupplyVoltage, "External Supply Voltage");
        characteristicNames.put(queryExternalBatteryCapacity, "Query External Battery Capacity");
        characteristicNames.put(externalBatteryCapacity, "External Battery Capacity");

        characteristicNames.put(networkConfiguration, "Network Configuration");
        characteristicNames.put(operatingMode, "Operating Mode");
        characteristicNames.put(deviceWhiteList, "Device White List");
        characteristicNames.put(broadcastChannelEnable, "Broadcast Channel Enable");
        characteristicNames.put(broadcastChannelTriggerEdge, "Broadcast Channel Trigger Edge");
        characteristicNames.put(advertisingTransmitPowerLevel, "Advertising Transmit Power Level");
        characteristicNames.put(advertisingIntervalConfig, "Advertising Interval Config");
        characteristicNames.put(advertisingDurationConfig, "Advertising Duration Config");
        characteristicNames.put(advertisingIntervalTrigger, "Advertising Interval Trigger");
        characteristicNames.put(advertisingDurationTrigger, "Advertising Duration Trigger");
        characteristicNames.put(connectionTransmitPowerLevel, "Connection Transmit Power Level");
        characteristicNames.put(connectionInactivityTimeout, "Connection Inactivity Timeout");
        characteristicNames.put(statusUpdateSessionMaxDuration, "Status Update Session Max Duration");

        characteristicNames.put(saveConfiguration, "Save Configuration");

        characteristicNames.put(statusMessage, "Status Message");

        characteristicNames.put(message, "Message");
        characteristicNames.put(state, "State");

        characteristicNames.put(messageTunnel, "Message Tunnel");

        // These keys are the public fields, so callers can look up names with the same UUID
        // objects GattConnection compares against.
        characteristicNames.put(readRequestUuid, "Read Request");
        characteristicNames.put(readResponseUuid, "Read Response");
        characteristicNames.put(writeRequestUuid, "Write Request");
        characteristicNames.put(writeResponseUuid, "Write Response");

        characteristicNames.put(eventLog, "Event Log");
        characteristicNames.put(logRequestCommand, "Log Request Command");
        characteristicNames.put(logRequestResponse, "Log Request Response");

        //Smart upgrade stuff
        characteristicNames.put(smartUpgrade, "Smart Upgrade");
        // With these last two rows, every UUID declared above has exactly one name entry.
        characteristicNames.put(smartUpgradeControlPoint, "Smart Upgrade Control Point");
        characteristicNames.put(smartUpgradeData, "Smart Upgrade Data");

        // make formats table
        characteristicFormats = new Hashtable<>();
        // Codes never fall in the order they are inserted, from 0x04 here to 0xe5 at the end,
        // which makes a gap or a clash easy to spot when adding one.
        characteristicFormats.put(deviceName, (byte) 0x04);
        characteristicFormats.put(appearance, (byte) 0x06);
        characteristicFormats.put(firmwareVersion, (byte) 0x09);
        characteristicFormats.put(hardwareVersion, (byte) 0x0b);
        characteristicFormats.put(manufacturerName, (byte) 0x0d);
        characteristicFormats.put(modelNumber, (byte) 0x0f);
        characteristicFormats.put(serialNumber, (byte) 0x11);
        characteristicFormats.put(systemId, (byte) 0x13);

        // btmBatteryLevel has a code but btmBattery does not, so get on btmBattery returns null.
        characteristicFormats.put(btmBatteryLevel, (byte) 0x16);

        characteristicFormats.put(currentTimeWritable, (byte) 0x22);
        characteristicFormats.put(faultMask, (byte) 0x32);
        characteristicFormats.put(btmInputVoltage, (byte) 0x34);

        // Held in a local, so both puts store the identical Byte value under the same key;
        // Hashtable keeps one entry per key.
        byte externalSupplyVoltageFormat = (byte) 0x36;
        characteristicFormats.put(externalSupplyVoltage, externalSupplyVoltageFormat);
        characteristicFormats.put(externalSupplyVoltage, externalSupplyVoltageFormat);

        characteristicFormats.put(queryExternalBatteryCapacity, (byte) 0x38);
        characteristicFormats.put(externalBatteryCapacity, (byte) 0x3A);

        // These are the twelve configuration UUIDs after networkConfiguration, and each code is
        // two above the one before it.
        characteristicFormats.put(operatingMode, (byte) 0x42);
        characteristicFormats.put(deviceWhiteList, (byte) 0x44);
        characteristicFormats.put(broadcastChannelEnable, (byte) 0x46);
        characteristicFormats.put(broadcastChannelTriggerEdge, (byte) 0x48);
        characteristicFormats.put(advertisingTransmitPowerLevel, (byte) 0x4A);
        characteristicFormats.put(advertisingIntervalConfig, (byte) 0x4C);
        characteristicFormats.put(advertisingDurationConfig, (byte) 0x4E);
        characteristicFormats.put(advertisingIntervalTrigger, (byte) 0x50);
        characteristicFormats.put(advertisingDurationTrigger, (byte) 0x52);
        characteristicFormats.put(connectionTransmitPowerLevel, (byte) 0x54);
        characteristicFormats.put(connectionInactivityTimeout, (byte) 0x56);
        characteristicFormats.put(statusUpdateSessionMaxDuration, (byte) 0x58);

        characteristicFormats.put(saveConfiguration, (byte) 0x5A);

        characteristicFormats.put(message, (byte) 0x62);
        characteristicFormats.put(state, (byte) 0x64);

        // Only the second public key UUID is given a code; get on publicKey returns null.
        characteristicFormats.put(publicKey2, (byte) 0x72);

        characteristicFormats.put(logRequestCommand, (byte) 0x82);
        characteristicFormats.put(logRequestResponse, (byte) 0x84);

        characteristicFormats.put(readRequestUuid, (byte) 0x92);
        characteristicFormats.put(readResponseUuid, (byte) 0x94);
        characteristicFormats.put(writeRequestUuid, (byte) 0x97);
        characteristicFormats.put(writeResponseUuid, (byte) 0x99);

        characteristicFormats.put(smartUpgradeControlPoint, (byte) 0xe2);
        characteristicFormats.put(smartUpgradeData, (byte) 0xe5);

        // make access table
        Hashtable<UUID, String> characteristicAccess = new Hashtable<>();
        // Holds an access code per UUID, each R, W or RW. Its keys are a subset of the formats
        // table's keys: publicKey2 and the four request and response UUIDs have no entry.
        characteristicAccess.put(deviceName, "R");
        characteristicAccess.put(appearance, "R");
        characteristicAccess.put(firmwareVersion, "R");
        characteristicAccess.put(hardwareVersion, "R");
        characteristicAccess.put(manufacturerName, "R");
        characteristicAccess.put(modelNumber, "R");
        characteristicAccess.put(serialNumber, "R");
        characteristicAccess.put(systemId, "R");

        characteristicAccess.put(btmBatteryLevel, "R");

        // currentTimeWritable is the only time UUID listed, just as it holds the only time format
        // code.
        characteristicAccess.put(currentTimeWritable, "RW");
        characteristicAccess.put(faultMask, "R");
        characteristicAccess.put(btmInputVoltage, "R");
        characteristicAccess.put(externalSupplyVoltage, "R");
        characteristicAccess.put(queryExternalBatteryCapacity, "W");
        characteristicAccess.put(externalBatteryCapacity, "R");

        // Every configuration UUID with a format code is marked RW.
        characteristicAccess.put(operatingMode, "RW");
        characteristicAccess.put(deviceWhiteList, "RW");
        characteristicAccess.put(broadcastChannelEnable, "RW");
        characteristicAccess.put(broadcastChannelTriggerEdge, "RW");
        characteristicAccess.put(advertisingTransmitPowerLevel, "RW");
        characteristicAccess.put(advertisingIntervalConfig, "RW");
        characteristicAccess.put(advertisingDurationConfig, "RW");
        characteristicAccess.put(advertisingIntervalTrigger, "RW");
        characteristicAccess.put(advertisingDurationTrigger, "RW");
        characteristicAccess.put(connectionTransmitPowerLevel, "RW");
        characteristicAccess.put(connectionInactivityTimeout, "RW");
        characteristicAccess.put(statusUpdateSessionMaxDuration, "RW");

        // saveConfiguration, message and the smart upgrade pair are W only, as is
        // queryExternalBatteryCapacity above.
        characteristicAccess.put(saveConfiguration, "W");

        characteristicAccess.put(message, "W");
        characteristicAccess.put(state, "R");

        characteristicAccess.put(logRequestCommand, "W");
        characteristicAccess.put(logRequestResponse, "R");

        characteristicAccess.put(smartUpgradeControlPoint, "W");
        characteristicAccess.put(smartUpgradeData, "W");

    }
}
