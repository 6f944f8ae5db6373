/*
 * When the camera's GATT service is ready, a block writer and reader are built on its write,
 * notify and info characteristics, sharing callbackChain, and a CallClient is opened over them. If
 * opening fails, the client is closed and a transport disconnect is reported. Otherwise the client
 * becomes the transport, and the CONNECTED state and the listener call are posted to the handler.
 * closeTransport relies on transport being a CallClient.
 */
package client;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattService;
import android.content.Context;

import java.io.IOException;

import camf.ClientCommand;
import camf.ClientNotification;
import camf.ClientResponse;

import app.ble.bap.BleBapReader;
import app.ble.bap.BleBapWriter;
import app.ble.camera.ConnectionState;
import app.bluetooth.BluetoothConnector;

/**
 * The connection to one camera: once its GATT service is ready it opens a CallClient over the
 * block protocol and tells its listener.
 */
public class CameraClient extends BluetoothConnector<ClientCommand> {

    public CameraClient(BluetoothAdapter adapter, Context context) {
        super(adapter, context);
    }

    @Override
    public void onServicesReady(BluetoothGatt gatt, BluetoothGattService service) {
        BleBapWriter<ClientCommand> writer = new BleBapWriter<ClientCommand>(gatt,
                service.getCharacteristic(WRITE_UUID), callbackChain) {
        };
        // Info blocks decode as ClientNotification and data blocks as ClientResponse.
        BleBapReader<ClientResponse, ClientNotification> reader = new BleBapReader<ClientResponse, ClientNotification>(
                service.getCharacteristic(NOTIFY_UUID), service.getCharacteristic(INFO_UUID), callbackChain, true) {
            @Override
            public ClientNotification decodeInfo(byte[] block) throws IOException {
                return ClientNotification.ADAPTER.decode(block);
            }

            @Override
            public ClientResponse decodeData(byte[] block, boolean encrypted) throws IOException {
                if (encrypted) {
                    // Encrypted data blocks are rejected as an IOException instead of being
                    // decoded.
                    throw new IOException("encrypted camera messages are not supported");
                }
                return ClientResponse.ADAPTER.decode(block);
            }
        };
        final CallClient client = new CallClient(writer, reader);
        try {
            // If open fails, the client is closed and the disconnect is reported, and transport
            // stays unset.
            client.open();
        } catch (IOException e) {
            client.close();
            onTransportDisconnected(e);
            return;
        }
        // Transport is set before the post, so closeTransport can reach the client as soon as the
        // state changes.
        transport = client;
        // The state change and the listener call run on the handler's thread rather than the GATT
        // callback thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                setState(ConnectionState.CONNECTED);
                if (listener != null) {
                    listener.onConnected(client);
                }
            }
        });
    }

    @Override
    public void closeTransport() {
        ((CallClient) transport).close();
    }
}
