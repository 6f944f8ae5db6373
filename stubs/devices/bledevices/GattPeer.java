/*
 * Part of the Bluetooth device stand-ins (Signal unit, body camera): the device's side of a GATT link on
 * Robolectric's Bluetooth shadows. When the app connects, it offers the device's service, sits between the
 * shadow BluetoothGatt and the app's callback to hear the app's writes and reads, and answers from its own
 * thread, as a radio would.
 */
package bledevices;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import java.util.Arrays;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;


abstract class GattPeer {
  static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

  public final BluetoothDevice device;
  final ExecutorService radio = Executors.newSingleThreadExecutor();
  final BluetoothGattService service;
  volatile BluetoothGatt gatt;
  volatile BluetoothGattCallback app;
  /** Bytes per packet: the default ATT MTU of 23 less its header, until the app asks for more. */
  volatile int mtu = 20;

  GattPeer(String address, String name, UUID serviceUuid) {
    device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
    shadowOf(device).setName(name);
    service = new BluetoothGattService(serviceUuid, BluetoothGattService.SERVICE_TYPE_PRIMARY);
    shadowOf(device).setGattConnectionInterceptor(this::accept);
  }

  /** Adds a characteristic to the service; notifying ones get their configuration descriptor. */
  BluetoothGattCharacteristic characteristic(UUID uuid, int properties) {
    BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(uuid, properties, 0);
    if ((properties & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
      c.addDescriptor(new BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_WRITE));
    }
    c.setValue(new byte[0]);
    service.addCharacteristic(c);
    return c;
  }

  /** The app wrote value to the characteristic (runs on the radio thread). */
  abstract void onWrite(BluetoothGattCharacteristic c, byte[] value);

  /** The app reads the characteristic: set its value now (runs on the app's thread). */
  void onRead(BluetoothGattCharacteristic c) {}

  /** Notifies the app of a new value of c. */
  void send(BluetoothGattCharacteristic c, byte[] value) {
    c.setValue(value);
    app.onCharacteristicChanged(gatt, c);
  }

  private void accept(BluetoothGatt g) {
    gatt = g;
    app = shadowOf(g).getGattCallback();
    shadowOf(g).addDiscoverableService(service);
    for (BluetoothGattCharacteristic c : service.getCharacteristics()) {
      shadowOf(g).allowCharacteristicNotification(c);
    }
    shadowOf(g).setGattCallback(new BluetoothGattCallback() {
      @Override
      public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        app.onConnectionStateChange(gatt, status, newState);
      }

      @Override
      public void onMtuChanged(BluetoothGatt gatt, int newMtu, int status) {
        mtu = newMtu - 3;
        app.onMtuChanged(gatt, newMtu, status);
      }

      @Override
      public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        app.onServicesDiscovered(gatt, status);
      }

      @Override
      public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor d, int status) {
        app.onDescriptorWrite(gatt, d, status);
      }

      @Override
      public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic c, int status) {
        byte[] value = Arrays.copyOf(c.getValue(), c.getValue().length);
        radio.execute(() -> onWrite(c, value));
        app.onCharacteristicWrite(gatt, c, status);
      }

      @Override
      public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic c, int status) {
        onRead(c);
        app.onCharacteristicRead(gatt, c, status);
      }
    });
    radio.execute(() -> shadowOf(g).notifyConnection(device.getAddress()));
  }
}
