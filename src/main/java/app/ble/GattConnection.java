package app.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.List;
import java.util.UUID;

import app.crypto.SessionCipher;
import app.util.ByteUtils;
import app.util.MessageLog;
import ble.signal.BleDevice;
import ble.signal.Message;
import ble.signal.RequestType;

/**
 * This is the class responsible for communicating actually with the device
 */
public class GattConnection {

    public static final int NONE = 0;

    public Context context;

    public BluetoothGatt bluetoothGatt;

    public BleDevice device;
    public int connectionType = NONE;
    public int mtu = 20;

    public Handler handler;

    public boolean closing;
    public boolean writing;

    public SessionCipher writer;



    public GattConnection(BleDevice device, Context context, int connectionType) {
        this.device = device;
        this.context = context;
        this.connectionType = connectionType;
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Use this to disconnect from the device. If the connection was already
     * broken, then we still count the class as disconnected
     */
    public void disconnect() {
        closing = true;

        if(bluetoothGatt != null) {
            bluetoothGatt.disconnect();
        } else {
            //Notify the client on the main thread
            handler.post(new DisconnectTask(this));
        }
    }

    /**
     *
     * @param characteristicUuid the UUID of the characteristic to find
     * @return the specified characteristic, or null if not found
     */
    public BluetoothGattCharacteristic findCharacteristic(UUID characteristicUuid) {

        if(this.bluetoothGatt == null) {
            //Notify the client on the main thread
            handler.post(new DisconnectTask(this));
            return null;
        }

        for (BluetoothGattService service : this.bluetoothGatt.getServices()) {
            List<BluetoothGattCharacteristic> characteristics =
                    service.getCharacteristics();
            for (BluetoothGattCharacteristic characteristic : characteristics) {
                if (characteristic.getUuid().equals(characteristicUuid)) {
                    return characteristic;
                }
            }
        }
        return null;
    }


    /**
     * Use this to enable notifications from the given UUID
     *
     * @param uuid the uuid to listen for
     */
    public void enableNotifications(UUID uuid) {

        BluetoothGattCharacteristic characteristic =
                findCharacteristic(uuid);
        if (characteristic == null) {
            String uuidName = uuid.toString();
            return;
        }

        int requiredProperty =
                BluetoothGattCharacteristic.PROPERTY_NOTIFY;
        if((characteristic.getProperties() & requiredProperty) != requiredProperty) {
            //Characteristic does not support notifications
            String uuidName = uuid.toString();
            return;
        }

        bluetoothGatt.setCharacteristicNotification(characteristic, true);
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(
                UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));

        if(descriptor != null) {
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            //Wait up to a second for a pending write to finish
            for(int i = 0; writing && i < 20; i++) {

                try {
                    Thread.sleep(50);
                } catch(InterruptedException ex) {
                    ex.printStackTrace();
                }
            }
            writing = true;

            bluetoothGatt.writeDescriptor(descriptor);
        } else {
            String uuidName = uuid.toString();
        }
    }

    /**
     * Callbacks for BLE communication
     */
    public class GattCallback extends BluetoothGattCallback {

        //The total number of bytes expected for the message being assembled
        public int expectedLength = 0;

        //This will be used to store message data that comes in a buffer that
        //is too large to fit in a single callback. We will reset this to empty
        //once we've read a whole message.
        public byte[] buffer = new byte[0];

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            byte[] characteristicBytes = characteristic.getValue();

            ByteUtils.toHex(characteristicBytes);

            if(characteristicBytes.length >= mtu) {
                int messageType = 0;
                if(buffer.length > 0) {
                    //The message has already been started, so append to it
                    buffer = ByteUtils.concat(buffer, characteristicBytes);
                } else {
                    //First packet of a message; the second byte holds the
                    //length, to which the header size is added
                    buffer = characteristicBytes;

                    messageType = buffer[0];
                    expectedLength = buffer[1] & 0xff;
                    if(messageType == 0) {
                        expectedLength += 4;
                    } else {
                        if(connectionType != 3) {
                            expectedLength += 8;
                        } else {
                            expectedLength += 2;
                        }
                    }
                }

                //Wait for more packets until the whole message has arrived
                if(buffer.length < expectedLength) {
                    return;
                }
            } else {
                //A short packet either ends the buffered message or is a
                //whole message by itself
                if(buffer.length > 0) {
                    buffer = ByteUtils.concat(buffer, characteristicBytes);
                } else {
                    buffer = characteristicBytes;
                }
            }


            UUID characteristicUuid = characteristic.getUuid();

            int tmpByteCount = buffer.length;

            RequestType kind = null;

            byte[] messageData = buffer;
            SessionCipher cipher = writer;

            Message message = null;
            if(tmpByteCount >= 4) {
                //Find the message kind that belongs to this characteristic
                for(RequestType kindType : RequestType.values()) {
                    if(kindType.uuid.equals(characteristicUuid)) {
                        kind = kindType;
                        break;
                    }
                }
                boolean encrypted = false;
                if(messageData[0] == 1) {
                    encrypted = true;
                }
                byte messageId = messageData[1];

                if(encrypted) {
                    byte[] decryptMe = ByteUtils.slice(messageData, 2,
                            messageData.length);
                    byte[] decrypted = cipher != null ? cipher.decrypt(decryptMe) : null;

                    byte[] encryptedPrefix = new byte[] { messageData[0], messageData[1] };
                    messageData = decrypted != null
                            ? ByteUtils.concat(encryptedPrefix, decrypted)
                            : encryptedPrefix;
                }

                if(messageData.length >= 4) {
                    byte nodeId =  messageData[2];
                    byte[] payload = ByteUtils.slice(messageData, 4, messageData.length);

                    message = new Message(kind, nodeId, encrypted, payload);
                } else {
                    Log.e("Message", "Couldn't decode message of len " + messageData.length);
                }
            } else {
                Log.e("Message", "Couldn't decode message of len " + messageData.length);
            }

            if(message == null) {
                //Drop the undecodable data so the next message starts clean
                buffer = new byte[0];
                expectedLength = 0;
                return;
            }

            byte[] messageBytes = buffer;

            MessageLog.log("g", message, connectionType);

            if(RequestType.WRITE_RESPONSE.equals(message.type)) {
                if(connectionType != 3 && !message.encrypted) {
                    int length = 6;
                    int messageLength = messageBytes[messageBytes.length - 1] & 0xff;
                    length += messageLength;
                    //Number of 16-byte blocks, rounded up
                    int blocks = length / 16 + (length % 16 > 0 ? 1 : 0);
                    if (writer != null) {
                        writer.advanceCounter(true, blocks);
                    }
                } else if(connectionType == 3 && message.encrypted) {
                    if (writer != null) {
                        writer.advanceCounter(true, 1);
                    }
                }
            } else if(message.encrypted && RequestType.READ_RESPONSE.equals(message.type) && writer != null) {
                int length = messageBytes.length - 2;
                //Number of 16-byte blocks, rounded up
                int blocks = length / 16 + (length % 16 > 0 ? 1 : 0);
                writer.advanceCounter(true, blocks);
            }

            buffer = new byte[0];
            expectedLength = 0;

            //Notify each connection listener on the main thread
            handler.post(new MessageNotifier(GattConnection.this, message));

        }


        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt,
                                          BluetoothGattCharacteristic characteristic,
                                          int status) {
            //Now it is safe to write our next descriptor or characteristic
            writing = false;
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt,
                                         BluetoothGattCharacteristic characteristic,
                                         int status) {
        }


        /**
         * Called when the connection state changes.
         */
        @Override
        public void onConnectionStateChange(final BluetoothGatt gatt, int status,
                                            int newState) {

            String address = gatt.getDevice().getAddress();

            //Status 133: drop this connection and reconnect unless closing
            if (status == 133) {
                gatt.disconnect();
                gatt.close();

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        //If the connection is being closed, then
                        //we won't try to reconnect again
                        if (closing) {
                            device.onDisconnected();
                        } else {
                            //Reconnect to the device with a new callback
                            BleDevice client = device;
                            GattConnection tunnel = client.connection;
                            BluetoothDevice bluetoothDevice =
                                    client.device;


                            tunnel.closing = false;
                            bluetoothDevice.connectGatt(
                                    tunnel.context,
                                    false,
                                    tunnel.new GattCallback());
                        }
                    }
                });
            } else if (newState == BluetoothProfile.STATE_CONNECTED) {
                bluetoothGatt = gatt;

                if (connectionType == 3) {
                    //Request a larger MTU; services are discovered once it changes
                    int mtu = 3 + 256 + 7;
                    gatt.requestMtu(mtu);

                } else {
                    gatt.discoverServices();
                }

            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                if (bluetoothGatt != null && bluetoothGatt != gatt) {
                    bluetoothGatt.close();
                }
                bluetoothGatt = null;
                gatt.close();

                //Notify the client on the main thread
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        BleDevice client = device;
                        client.onDisconnected();

                        if(writer != null) {
                            //Reset the cipher state
                            writer.key = new byte[] { };
                            writer.counter = 0;
                        }
                    }
                });
            }
        }

        //Called once a notification descriptor has been written. Notifications
        //are enabled for the read response first, then the write response.
        @Override
        public void onDescriptorWrite(BluetoothGatt gatt,
                                      BluetoothGattDescriptor descriptor,
                                      int status) {
            writing = false;

            UUID characteristicUuid = descriptor.getCharacteristic().getUuid();

            if (characteristicUuid.equals(GattUuids.readResponseUuid)) {
                enableNotifications(GattUuids.writeResponseUuid);
            } else if (characteristicUuid.equals(GattUuids.writeResponseUuid)) {
                //Both notifications are enabled, so the client is connected
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        BleDevice client = device;
                        client.connected = true;
                        //Notify each connection listener on the main thread that
                        //the client is connected
                        for(BleDevice.ConnectionListener cl : client.listeners) {
                            cl.onConnected(client);
                        }
                    }
                });
            }
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            //Mtu counts the gatt header as 3 bytes, so we have to
            //remove it
            int newMtu = mtu - 3;
            GattConnection.this.mtu = newMtu;
            gatt.discoverServices();
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {

            if (status != BluetoothGatt.GATT_SUCCESS) {
                return;
            }

            String name = gatt.getDevice().getAddress();

            enableNotifications(GattUuids.readResponseUuid);
        }
    }
}
