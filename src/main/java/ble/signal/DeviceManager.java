/*
 * Coordinates BLE devices by address. It runs scans through a BleScanner, keeps the connected
 * devices, and routes device replies and disconnects to per-address callbacks. Work on a device
 * runs as TransferSequence objects, one at a time per address. enqueueSequence starts a sequence
 * when none is running or the running one is finished, and queues it otherwise; runNextSequence
 * hands the next queued one back to enqueueSequence. Each connection starts with an ECDH key
 * exchange. Read replies with code -124 or -111 start a SessionSetup or a RangedReader and report
 * the expected total to the address's LogPullCallback.
 */
package ble.signal;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import app.firmware.EcdhKeyExchange;
import app.firmware.FirmwareUpdate;
import app.firmware.LegacyFirmwareUpdate;
import app.firmware.RangedReader;
import app.firmware.SequenceListener;
import app.firmware.SessionSetup;
import app.firmware.TransferSequence;
import app.firmware.WriteSequence;

import com.ixlevik.axon.devicemanager.R;
import com.ixlevik.axon.devicemanager.activity.SignalDeviceActivity;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Queue;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentLinkedDeque;

import app.ble.BleScanner;
import app.ble.ScanCallbacks;
import app.ble.ScanStopper;
import app.storage.PreferenceStore;
import app.util.ByteUtils;

public class DeviceManager implements ScanCallbacks.ScanCallback, BleDevice.ConnectionListener {
    public ScanCallbacks scanner;
    public Context context;
    /**
     * Filled by onDeviceFound during a scan and cleared when a scan starts. onScanStopped treats
     * an empty map as a timeout.
     */
    public Map<String, BleDevice> scannedDevices = new HashMap<>();
    /**
     * Connected devices, added in onConnected and removed in onDisconnected. Methods that send to
     * an address look it up here and do nothing when it is absent.
     */
    public Map<String, BleDevice> devices = new HashMap<>();
    /**
     * Holds the one sequence per address that owns the link. A new sequence waits while this entry
     * is present and not finished.
     */
    public Map<String, TransferSequence> runningSequences = new HashMap<>();
    /**
     * First-in, first-out queue of sequences waiting per address, created on first use in
     * enqueueSequence.
     */
    public Map<String, Queue<TransferSequence>> pendingSequences = new HashMap<>();
    /**
     * These three callback maps are keyed by device address and cleared for that address in
     * onDisconnected.
     */
    public Map<String, DeviceCallback> connectionListeners = new HashMap<>();
    public Map<String, FirmwareCallback> writeCallbacks = new HashMap<>();
    public Map<String, LogPullCallback> progressCallbacks = new HashMap<>();
    public SignalDeviceListener deviceListener;
    public ScanListener scanListener;
    public ScanCallback scanCallback;
    /**
     * getFirmware returns signatureBytes for selector 1 and firmwareBytes for selector 3.
     */
    public byte[] signatureBytes;
    public byte[] firmwareBytes;
    /**
     * Overwritten by every initDevice call for any address, so it holds the last version given.
     */
    public String firmwareVersion;
    public PreferenceStore preferenceStore;
    public String agencyDomain;
    public static final int INITIAL_STATE = 0;

    /**
     * The scanner is always a BleScanner here; startScan and stopScan cast it back to reach its
     * adapter and flags.
     */
    @SuppressWarnings("WeakerAccess")
    public DeviceManager(Context context) {
        this.context = context;
        scanner = new BleScanner(context);
    }

    /**
     * Builds a name of the form TL_<title>__<month-day-year_time>.txt and hands it, with the data,
     * to the address's LogPullCallback.onComplete. Nothing is written to storage here, and with no
     * callback registered the data is dropped.
     */
    public static void saveLogFile(DeviceManager deviceManager, final String address, int dataType, String title, byte[] data) {
        String fileName = "TL_" + title + "__" + (new SimpleDateFormat("MM-dd-yy_H:mm:s", Locale.getDefault())).format(new Date()) + ".txt";
        if (deviceManager.progressCallbacks.containsKey(address)) {
            deviceManager.progressCallbacks.get(address).onComplete(fileName, data);
        }
    }

    /**
     * Takes the head of the address's queue and passes it to enqueueSequence. If a sequence is
     * still running and not finished, that head goes back onto the tail of the same queue instead
     * of starting.
     */
    public static void runNextSequence(DeviceManager deviceManager, BleDevice delegate) {
        Queue<TransferSequence> queue = deviceManager.pendingSequences.get(delegate.getAddress());
        if (queue != null && !queue.isEmpty()) {
            deviceManager.enqueueSequence(delegate, queue.poll());
        }
    }

    /**
     * Replies are dropped unless a DeviceCallback is registered for the address. Read replies
     * reach onReadResponse first, and then codes -124 and -111 start a log transfer; every other
     * reply type goes to onWriteResponse.
     */
    @Override
    public void onResponse(final BleDevice delegate, final Message command) {
        if (connectionListeners.containsKey(delegate.getAddress())) {
            DeviceCallback callback = connectionListeners.get(delegate.getAddress());
            if (command.type == RequestType.READ_RESPONSE) {
                callback.onReadResponse(command);
                if (command.code == -124) {
                    // Payload byte 0 gives the reply kind. Only kind 0 is handled, and it needs at
                    // least 9 payload bytes for the copies below.
                    byte type = command.payload[0];
                    String address = delegate.getAddress();
                    if (type == 0) {
                        byte[] startOUI = new byte[4];
                        byte[] totalLog = new byte[4];
                        // Bytes 1-4 hold the start value and bytes 5-8 the total. Both go to
                        // SessionSetup in the order received.
                        System.arraycopy(command.payload, 1, startOUI, 0, 4);
                        System.arraycopy(command.payload, 5, totalLog, 0, 4);
                        // The total arrives least significant byte first, so it is reversed before
                        // parsing. Parsing as a long keeps values above 0x7FFFFFFF from
                        // overflowing. Example: total 0x40 gives 64 / 16 = 4 for onStart.
                        byte[] reversed = ByteUtils.reverse(totalLog);
                        String totalLength = ByteUtils.toHex(reversed);
                        int totalNum = (int) (Long.parseLong(totalLength, 16) / 16);
                        BleDevice delegate1 = devices.get(address);
                        if (delegate1 != null) {
                            enqueueSequence(delegate1, new SessionSetup(delegate1, startOUI, totalLog, new DeviceRangeListener(this, address, delegate1)));
                        }
                        if (progressCallbacks.containsKey(address)) {
                            LogPullCallback progress = progressCallbacks.get(address);
                            progress.onStart(totalNum);
                        }
                    }
                } else if (command.code == -111) {
                    String address = delegate.getAddress();
                    byte[] payload = command.payload;
                    // Bytes 0-1 hold the start index and bytes 2-3 the end, each least significant
                    // byte first. Example: payload 01 00 14 00 gives start 1 and end 20.
                    byte[] start = ByteUtils.slice(payload, 0, 2);
                    byte[] end = ByteUtils.slice(payload, 2, 4);
                    String startRange = ByteUtils.toHex(ByteUtils.reverse(start));
                    int start_range = Integer.parseInt(startRange, 16);
                    String endRange = ByteUtils.toHex(ByteUtils.reverse(end));
                    int end_range = Integer.parseInt(endRange, 16);
                    BleDevice delegate1 = devices.get(address);
                    if (delegate1 != null) {
                        enqueueSequence(delegate1, new RangedReader(delegate1, start_range, end_range, new DeviceRangeListener(this,  address, delegate1)));
                    }
                    if (progressCallbacks.containsKey(address)) {
                        LogPullCallback progress = progressCallbacks.get(address);
                        // The total counts the 15-entry ranges RangedReader reads, the unit of its
                        // progress. For example, start 1 and end 20 report 2.
                        progress.onStart((end_range - start_range + 15) / 15);
                    }
                }
            } else {
                callback.onWriteResponse(command);
            }
        }
    }

    /**
     * Clears every per-address entry so a reconnect starts fresh. The listener is removed first,
     * and queued and running sequences are dropped without running. The DeviceCallback hears
     * onDisconnected before it is removed.
     */
    @Override
    public void onDisconnected(BleDevice delegate) {
        delegate.removeListener(this);
        devices.remove(delegate.getAddress());
        pendingSequences.remove(delegate.getAddress());
        runningSequences.remove(delegate.getAddress());
        if (connectionListeners.containsKey(delegate.getAddress())) {
            DeviceCallback callback = connectionListeners.get(delegate.getAddress());
            callback.onDisconnected();
        }
        connectionListeners.remove(delegate.getAddress());
        progressCallbacks.remove(delegate.getAddress());
        writeCallbacks.remove(delegate.getAddress());
        // removes Device from Services
        if (deviceListener != null) {
            ((SignalDeviceActivity) deviceListener).activeDeviceAddresses.remove(delegate.getAddress());
            ((SignalDeviceActivity) deviceListener).pendingDeviceAddresses.remove(delegate.getAddress());
        }
    }

    /**
     * The device is stored before the key exchange is enqueued, so lookups by address work from
     * here on. onReady fires before encryption; onEncrypted comes later through
     * EncryptionCallback.
     */
    @Override
    public void onConnected(BleDevice delegate) {
        devices.put((delegate).getAddress(), delegate);
        if (connectionListeners.containsKey(delegate.address)) {
            DeviceCallback callback = connectionListeners.get(delegate.getAddress());
            callback.onReady();
        }
        enqueueSequence(delegate, new EcdhKeyExchange(
                delegate,
                new EncryptionCallback(this, delegate))
        );
    }


    /**
     *
     * @param address BLE MAC address of the device
     */
    @SuppressWarnings("WeakerAccess")
    public void disconnect(final String address) {
        // An unknown address returns with no effect. For a known one, only the link is closed
        // here; the map cleanup runs in onDisconnected.
        BleDevice delegate = devices.get(address);
        if (delegate == null) {
            String error = String.format("Device for address %s could not be found", address);
            return;
        }
        delegate.disconnect();
    }

    /**
     * @param duration The time in milliseconds to scan for devices.
     * @param scanListener Callback listener for the scan.
     */
    @SuppressWarnings("WeakerAccess")
    public void startScan(long duration, ScanCallback scanListener) {
        // Clearing scannedDevices makes the timeout check in onScanStopped reflect only this scan.
        scanCallback = scanListener;
        scannedDevices.clear();
        BleScanner scanner = (BleScanner) this.scanner;
        // Found devices and the stop event come back to this manager, which forwards them to
        // scanCallback.
        scanner.callback = this;
        // new Handler() binds to the calling thread's Looper, so startScan must run on a thread
        // that has one, usually the main thread.
        Handler handler = new Handler();
        BluetoothAdapter adapter = scanner.bluetoothAdapter;
        if (adapter != null) {
            adapter.enable();
        }
        if (adapter != null && adapter.isEnabled()) {
            // The posted ScanStopper ends the scan after duration milliseconds.
            handler.postDelayed(new ScanStopper(scanner), duration);
            scanner.scanning = true;
            scanner.bluetoothAdapter.startLeScan(scanner);
        } else {
            // With no adapter, or an adapter that is not enabled, no scan starts and no
            // ScanStopper is posted; the user sees only the toast.
            Log.e(BleScanner.TAG, "Bluetooth Error");
            Toast.makeText(scanner.context, "Error starting bluetooth", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Keeps a device found by the scanner and passes it to the scan callback with what its
     * advertisement told.
     */
    @Override
    public void onDeviceFound(String address, String name, int rssi, int deviceType, byte[] scanRecord) {
        // The record comes from the connected-device map. Its firmware version, serial number and
        // hardware revision are what the callback gets; the advertised name, rssi and scan record
        // are not passed on.
        BleDevice device = devices.get(address);
        scannedDevices.put(address, device);
        scanCallback.onDeviceFound(address, deviceType, device.firmwareVersion, device.serialNumber,
                device.hardwareRevision);
    }

    @Override
    public void onScanStopped() {
        // The callback always gets onScanStopped before any onScanTimeout.
        scanCallback.onScanStopped();
        // A scan that found no device has timed out.
        if (scannedDevices.isEmpty()) {
            scanCallback.onScanTimeout();
        }
    }

    /**
     * Stops the adapter scan at once; a ScanStopper already posted by startScan is not removed.
     */
    public void stopScan() {
        BleScanner scanner = (BleScanner) this.scanner;
        scanner.bluetoothAdapter.stopLeScan(scanner);
        scanner.scanning = false;
    }

    /**
     * Returns the stored firmware bytes (3) or signature bytes (1); for 1 without downloaded
     * bytes, the image bundled with the app.
     */
    public byte[] getFirmware(int isRaw) {
        // Any selector other than 1 or 3 returns null, and selector 3 returns firmwareBytes even
        // when it is null.
        byte[] byteArray = null;
        if (isRaw == 3) {
            return firmwareBytes;
        }
        if (isRaw == 1 && signatureBytes != null) {
            return signatureBytes;
        } else if (isRaw == 1) {
            // The bundled image is read in one call into an array sized by available(). If
            // available() throws, byteArray stays null and null is returned.
            InputStream inputStream = context.getResources().openRawResource(R.raw.sig_asuv2_0_9);
            try {
                byteArray = new byte[inputStream.available()];
                inputStream.read(byteArray);

            } catch (IOException e) {
                e.printStackTrace();
                Log.e("util.FirmwareManager", "Error creating firmware byte array");
            }
            return byteArray;
        }
        return null;
    }


    /**
     * The version and progress callback are stored before sending, so onStart from the reply can
     * reach the callback. Type 3 asks for a -111 range read; other types write a -126 request.
     */
    public void initDevice(int device, String address, String firmwareVersion, LogPullCallback callback) {
        this.firmwareVersion = firmwareVersion;
        progressCallbacks.put(address, callback);
        // For type 3 the callback and version are stored even when the device is not connected; in
        // that case nothing is sent.
        if (device == 3) {
            Message command = new Message(RequestType.READ_REQUEST, (byte) -111, true, null);
            BleDevice delegate = devices.get(address);
            if (delegate != null) {
                enqueueSequence(delegate, new WriteSequence(delegate, command, new DeviceRangeListener(this, address, delegate)));
            }
        } else {
            // This branch builds a 9-byte body: code byte 0, then start 1 and total 0, each padded
            // to 4 bytes and reversed. That matches the least-significant-first order in which
            // onResponse reads -124 replies.
            String start = Long.toHexString(1);
            String total = Long.toHexString(0);
            byte[] startArray = ByteUtils.hexToBytes(start);
            byte[] totalArray = ByteUtils.hexToBytes(total);

            // pads both values to 4 bytes
            startArray = ByteUtils.pad(startArray, 4);
            totalArray = ByteUtils.pad(totalArray, 4);
            byte tacticalLogCode = (byte) 0;
            byte[] body = ByteUtils.concat(new byte[]{tacticalLogCode},
                    ByteUtils.reverse(startArray),
                    ByteUtils.reverse(totalArray)
            );
            // Sent through sendCommand, whose listener does not advance the queue for a -126
            // command.
            sendCommand(address, new Message(RequestType.WRITE_REQUEST, (byte) -126, true, body));
        }
    }

    /**
     * Keeps at most one running sequence per address. The started flag stops a sequence from
     * starting twice if it becomes the running one again.
     */
    public final void enqueueSequence(BleDevice delegate, TransferSequence sequence) {
        Queue<TransferSequence> queue = pendingSequences.get(delegate.getAddress());
        if (queue == null) {
            queue = new ConcurrentLinkedDeque<>();
            pendingSequences.put(delegate.getAddress(), queue);
        }
        TransferSequence running = runningSequences.get(delegate.getAddress());
        // A finished sequence left in runningSequences is replaced here; entries are otherwise
        // removed only on disconnect.
        if (running == null || running.finished) {
            runningSequences.put(delegate.getAddress(), sequence);
            if (!sequence.started) {
                sequence.started = true;
                sequence.start();
            }
        } else {
            Log.e("o", "Device already running a sequence; queuing " + sequence);
            queue.add(sequence);
        }
    }

    /**
     * Commands to an unknown address are dropped silently. Each command runs as its own
     * WriteSequence, and its listener starts the next queued sequence once it reports.
     */
    public final void sendCommand(String address, final Message command) {
        final BleDevice delegate = devices.get(address);
        if (delegate == null) {
            return;
        }
        enqueueSequence(delegate, new WriteSequence(delegate, command, new SequenceListener() {
            @Override
            public void onEncryptionResult(boolean succeeded, String errorMessage) {
                // After a -126 command, the queue is left as it is.
                if (command.code != -126) {
                    runNextSequence(DeviceManager.this, delegate);
                }
            }
        }));
    }

    /**
     * Sends the current time to the device: epoch seconds for device type 3,
     * otherwise the GMT date and time fields.
     */
    public void syncTime(String address, int isRecovery) {
        byte[] payload;
        // Type 3 sends the low 32 bits of epoch seconds, least significant byte first; 0x01020304
        // is sent as 04 03 02 01.
        if (isRecovery == 3) {
            int time = (int) (System.currentTimeMillis() / 1000);
            payload = new byte[] {(byte) time, (byte) (time >> 8), (byte) (time >> 16), (byte) (time >> 24)};
        } else {
            Calendar date = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
            byte[] year = ByteUtils.hexToBytes(Integer.toString(date.get(Calendar.YEAR), 16));
            // Calendar.MONTH counts from 0, hence the +1.
            byte[] month = ByteUtils.hexToBytes(Integer.toString(date.get(Calendar.MONTH) + 1, 16));
            byte[] day = ByteUtils.hexToBytes(Integer.toString(date.get(Calendar.DAY_OF_MONTH), 16));
            byte[] hours = ByteUtils.hexToBytes(Integer.toString(date.get(Calendar.HOUR_OF_DAY), 16));
            byte[] minutes = ByteUtils.hexToBytes(Integer.toString(date.get(Calendar.MINUTE), 16));
            byte[] seconds = ByteUtils.hexToBytes(Integer.toString(date.get(Calendar.SECOND), 16));
            // Each field is its value turned into hex and back into bytes. The year uses two
            // bytes, sent as year[1] then year[0]; every other field sends its first byte.
            payload = new byte[]{year[1], year[0], month[0], day[0], hours[0], minutes[0], seconds[0]};
        }
        // Both forms go out as a write with command code 34.
        sendCommand(address, new Message(RequestType.WRITE_REQUEST, (byte) 34, true, payload));

    }

    /**
     * Writes data to the device.
     * @param address Address of ASU device
     * @param device 3 selects the non-legacy update sequence
     * @param brightness byte array to write
     * @param listener listens for response from ASU device
     */
    public void writeData(String address, int device, byte[] brightness, FirmwareCallback listener) {
        // The callback is stored before the device lookup, so it stays registered even when the
        // address is not connected and nothing is sent.
        writeCallbacks.put(address, listener);
        if (device == 3) {
            BleDevice delegate = devices.get(address);
            if (delegate != null) {
                byte length = (byte) 1;
                byte[] l = new byte [] {length};


                // FirmwareUpdate gets a one-byte header holding 1; the legacy path below gets a
                // 9-byte header. Both report through ResponseCallback.
                enqueueSequence(delegate, new FirmwareUpdate(delegate, brightness, l, new ResponseCallback(this, address, delegate)));
            }
        } else {
            BleDevice  delegate = devices.get(address);
            if (delegate != null) {
                // create size byte array. 9 bytes, the first one set to 1
                byte firmwareType = (byte) 1;
                byte zero = (byte) 0;
                byte[] size = new byte [] {firmwareType, zero, zero, zero, zero, zero, zero, zero, zero};
                enqueueSequence(delegate, new LegacyFirmwareUpdate(delegate, brightness, size, new ResponseCallback(this, address, delegate)));
            }
        }
    }

    /**
     * Both interfaces declare no methods. deviceListener is cast to SignalDeviceActivity in
     * onDisconnected and in EncryptionCallback, so it must be that activity.
     */
    public interface ScanListener {}

    public interface SignalDeviceListener {}
}
