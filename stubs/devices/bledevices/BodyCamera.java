/*
 * Stand-in for a body camera on Robolectric's Bluetooth shadows. It advertises the camera service (what
 * the app's camera scan filters on) with its serial number as its name, serves the service's write,
 * notify and info characteristics (the UUIDs of the app's BluetoothConnector), reassembles the blocks the
 * app writes, decodes the ClientCommand with the app's camf classes, and answers with a start block on
 * the notify characteristic, then one block per read of it, sized to the MTU. A RegisterCmd carrying a
 * JWT registers the camera (it keeps the user and the JWT) and is answered with success and the device
 * information; a camera set to refuse answers its refusal status. Answers come from its own thread.
 */
package bledevices;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.SystemClock;

import app.bluetooth.BluetoothConnector;
import app.protocol.ProtocolConstants;

import camf.ClientCommand;
import camf.ClientResponse;
import camf.DeviceInformation;
import camf.RegisterRsp;
import camf.ResponseStatus;

import com.tellevel.proto.ab3.DeviceType;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;

import app.util.ByteUtils;

public final class BodyCamera extends GattPeer {
  public final String serial;
  /** When set, a RegisterCmd is answered with this status. */
  public volatile ResponseStatus refusal;
  /** The user and JWT of the registration the camera keeps. */
  public volatile String registeredUser;
  public volatile String registeredJwt;

  private final BluetoothGattCharacteristic notifyChar;
  private final Queue<byte[]> outgoing = new ConcurrentLinkedQueue<>();
  private ByteArrayOutputStream incoming = new ByteArrayOutputStream();
  private int blockCount;

  public BodyCamera(String address, String serial) {
    super(address, serial, BluetoothConnector.SERVICE_UUID);
    this.serial = serial;
    characteristic(BluetoothConnector.WRITE_UUID, BluetoothGattCharacteristic.PROPERTY_WRITE);
    notifyChar = characteristic(BluetoothConnector.NOTIFY_UUID, BluetoothGattCharacteristic.PROPERTY_NOTIFY
        | BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_WRITE);
    characteristic(BluetoothConnector.INFO_UUID, BluetoothGattCharacteristic.PROPERTY_NOTIFY);
  }

  /** Makes the camera visible to the next scan: flags, the camera service, its name. */
  public void advertise() {
    UUID service = BluetoothConnector.SERVICE_UUID;
    byte[] uuid = ByteUtils.reverse(ByteBuffer.allocate(16).putLong(service.getMostSignificantBits())
        .putLong(service.getLeastSignificantBits()).array());
    byte[] name = serial.getBytes(StandardCharsets.US_ASCII);
    byte[] record = ByteUtils.concat(new byte[] {2, 1, 6, 17, 7}, uuid,
        new byte[] {(byte) (name.length + 1), 9}, name);
    shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).addScanResult(
        new ScanResult(device, ScanRecord.parseFromBytes(record), -50, SystemClock.elapsedRealtimeNanos()));
  }

  @Override
  void onWrite(BluetoothGattCharacteristic c, byte[] block) {
    if (!c.getUuid().equals(BluetoothConnector.WRITE_UUID)) {
      return; // the app's acknowledgement of an answer
    }
    ByteBuffer in = ByteBuffer.wrap(block).order(ByteOrder.LITTLE_ENDIAN);
    int index = in.getShort() & 0xffff;
    if (index == 0) {
      blockCount = in.getShort() & 0xffff;
      in.get();
      incoming = new ByteArrayOutputStream();
    }
    incoming.write(block, in.position(), in.remaining());
    if (index + 1 == blockCount) {
      try {
        answer(ClientCommand.ADAPTER.decode(incoming.toByteArray()));
      } catch (java.io.IOException e) {
        throw new IllegalStateException(e);
      }
    }
  }

  private void answer(ClientCommand command) {
    ClientResponse.Builder response = new ClientResponse.Builder();
    response.status = ResponseStatus.STATUS_REGISTER_FAILED;
    if (command.registerRequest != null && command.registerRequest.registerJwt != null
        && command.registerRequest.registerJwt.size() > 0) {
      response.status = refusal != null ? refusal : ResponseStatus.STATUS_SUCCESS;
      if (refusal == null) {
        registeredUser = command.registerRequest.username;
        registeredJwt = command.registerRequest.registerJwt.utf8();
        DeviceInformation.Builder info = new DeviceInformation.Builder();
        info.protocolVersion = ProtocolConstants.version;
        info.deviceType = DeviceType.DEVICE_TYPE_BODY3;
        info.serialNumber = serial;
        RegisterRsp.Builder registered = new RegisterRsp.Builder();
        registered.deviceInfo = info.build();
        response.register_request = registered.build();
      }
    }
    byte[] payload = ClientResponse.ADAPTER.encode(response.build());
    int size = mtu - 2;
    int count = (payload.length + size - 1) / size;
    for (int i = 0; i < count; i++) {
      outgoing.add(ByteUtils.concat(new byte[] {(byte) i, (byte) (i >> 8)},
          ByteUtils.copyRange(payload, i * size, Math.min(payload.length, (i + 1) * size))));
    }
    send(notifyChar, new byte[] {(byte) 0xff, (byte) 0xff, (byte) count, (byte) (count >> 8), 0});
  }

  @Override
  void onRead(BluetoothGattCharacteristic c) {
    byte[] next = c == notifyChar ? outgoing.poll() : null;
    if (next != null) {
      c.setValue(next);
    }
  }
}
