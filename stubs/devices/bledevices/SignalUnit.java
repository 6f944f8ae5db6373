/*
 * Stand-in for a Signal unit on Robolectric's Bluetooth shadows: type 1 (ASU: secp160r1 key exchange, AES
 * keystream with CMAC) or type 3 (Sidearm: MTU 266, P-256 key exchange, AES-CCM). It advertises the record
 * the app's scan accepts (again and again until the app connects, each scan hearing it once), serves the
 * four tunnel characteristics, and speaks the tunnel protocol with the app's own cipher classes: nonce
 * (0x70), key exchange (0x72), time (0x22, kept as its clock), firmware update (0xE2/0xE5, the raw image for
 * type 1, the bundle for type 3; it applies the image only when its CRC matched and, for type 1, its length
 * is the one declared, and then keeps the image and its version) and log reads (0x82/0x84 for type 1,
 * 0x91/0x93 for type 3, of the range asked for of a log it writes itself). Answers come from its own thread
 * and long ones are split at the MTU.
 */
package bledevices;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGattCharacteristic;

import app.crypto.CcmCipher;
import app.crypto.EcdhKeyAgreement;
import app.crypto.LegacyCipher;
import app.crypto.SessionCipher;
import app.util.ByteUtils;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.Arrays;
import java.util.ConcurrentModificationException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.CRC32;

import static org.robolectric.Shadows.shadowOf;

public final class SignalUnit extends GattPeer {
  static final UUID READ_REQUEST = UUID.fromString("B7508330-4B0A-11E3-8F96-0800200C9A85");
  static final UUID READ_RESPONSE = UUID.fromString("B7508330-4B0A-11E3-8F96-0800200C9A86");
  static final UUID WRITE_REQUEST = UUID.fromString("B7508330-4B0A-11E3-8F96-0800200C9A87");
  static final UUID WRITE_RESPONSE = UUID.fromString("B7508330-4B0A-11E3-8F96-0800200C9A88");
  static final int LOG_ENTRY = 8;

  public final int type;
  public final String serial;
  /** Firmware version, major.minor.build; an accepted update replaces it. */
  public volatile String version;
  /** The last image the unit applied (its CRC matched; for type 1, its length was the declared one). */
  public volatile byte[] image;
  /** The unit's clock as the app last set it (0x22), in epoch seconds. */
  public volatile long clock;
  /** The log the unit serves. */
  public final byte[] log;
  /** Codes of the requests the unit answered, in order. */
  public final List<Integer> requests = new CopyOnWriteArrayList<>();

  private final BluetoothGattCharacteristic readResponse;
  private final BluetoothGattCharacteristic writeResponse;
  private KeyPair keys;
  private byte[] nonce;
  private SessionCipher cipher;
  private ByteArrayOutputStream incoming = new ByteArrayOutputStream();
  private byte[] manifest;
  private int declared = -1;
  private boolean crcPassed;
  private volatile boolean advertising;

  public SignalUnit(int type, String address, String serial, String version) {
    super(address, "Signal " + serial, UUID.fromString("B7508330-4B0A-11E3-8F96-0800200C9A84"));
    this.type = type;
    this.serial = serial;
    this.version = version;
    characteristic(READ_REQUEST, BluetoothGattCharacteristic.PROPERTY_WRITE);
    readResponse = characteristic(READ_RESPONSE, BluetoothGattCharacteristic.PROPERTY_NOTIFY);
    characteristic(WRITE_REQUEST, BluetoothGattCharacteristic.PROPERTY_WRITE);
    writeResponse = characteristic(WRITE_RESPONSE, BluetoothGattCharacteristic.PROPERTY_NOTIFY);
    StringBuilder text = new StringBuilder();
    for (int i = 1; text.length() < 400; i++) {
      text.append("unit ").append(serial).append(" event ").append(i).append('\n');
    }
    while (text.length() % LOG_ENTRY != 0) {
      text.append('\n');
    }
    log = text.toString().getBytes(StandardCharsets.US_ASCII);
  }

  /** Advertises until the app connects or stop() is called; each running scan hears it once. */
  public void advertise() {
    byte[] record = new byte[31];
    System.arraycopy(new byte[] {2, 1, 6, 27, (byte) 0xff, 77, 3, 2, (byte) type, (byte) type}, 0, record, 0, 10);
    String[] v = version.split("\\.");
    for (int i = 0; i < 3; i++) {
      record[10 + i] = (byte) Integer.parseInt(v[i]);
    }
    record[18] = 2;
    byte[] s = serial.getBytes(StandardCharsets.US_ASCII);
    System.arraycopy(s, 0, record, 19, Math.min(12, s.length));
    Set<BluetoothAdapter.LeScanCallback> heard = new HashSet<>();
    advertising = true;
    radio.execute(new Runnable() {
      @Override
      public void run() {
        try {
          Set<BluetoothAdapter.LeScanCallback> scans =
              new HashSet<>(shadowOf(BluetoothAdapter.getDefaultAdapter()).getLeScanCallbacks());
          heard.retainAll(scans);
          for (BluetoothAdapter.LeScanCallback scan : scans) {
            if (heard.add(scan)) {
              scan.onLeScan(device, -55, record);
            }
          }
          Thread.sleep(50);
        } catch (ConcurrentModificationException | InterruptedException e) {
          // the app started or stopped a scan meanwhile: the next round tells it
        }
        if (advertising && gatt == null) {
          radio.execute(this);
        }
      }
    });
  }

  public void stop() {
    advertising = false;
  }

  @Override
  void onWrite(BluetoothGattCharacteristic c, byte[] frame) {
    boolean encrypted = frame[0] == 1;
    byte[] body = encrypted ? cipher.decrypt(Arrays.copyOfRange(frame, 2, frame.length))
        : Arrays.copyOfRange(frame, 2, frame.length);
    int code = body[0] & 0xff;
    byte[] payload = Arrays.copyOfRange(body, 2, body.length);
    try {
      if (c.getUuid().equals(READ_REQUEST)) {
        read(code, payload, encrypted);
      } else {
        byte[] status = write(code, payload);
        if (!encrypted) {
          reply(writeResponse, code, status, false);
        } else if (type == 3) {
          reply(writeResponse, code, status, true);
        } else {
          // Write responses go plain; their last byte is the length the app wrote, by which both
          // sides advance the keystream counter.
          reply(writeResponse, code, ByteUtils.concat(status, new byte[] {(byte) payload.length}), false);
          cipher.counter += blocks(6 + payload.length);
        }
        if (code == 0x82) {
          reply(readResponse, 0x84, ByteUtils.concat(new byte[] {0}, ByteUtils.packIndex(1),
              ByteUtils.packIndex(log.length)), true);
        }
      }
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
    requests.add(code);
  }

  /** Answers a read request. */
  private void read(int code, byte[] payload, boolean encrypted) throws Exception {
    switch (code) {
      case 0x72:
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC", "SC");
        generator.initialize(new ECGenParameterSpec(type == 3 ? "secp256r1" : "secp160r1"));
        keys = generator.generateKeyPair();
        ECPublicKey key = (ECPublicKey) keys.getPublic();
        int size = type == 3 ? 32 : 20;
        byte[] x = unsigned(key.getW().getAffineX(), size);
        byte[] y = unsigned(key.getW().getAffineY(), size);
        reply(readResponse, code, type == 3
            ? ByteUtils.concat(ByteUtils.reverse(x), ByteUtils.reverse(y)) : ByteUtils.concat(x, y), false);
        break;
      case 0x84:
        ByteBuffer range = ByteBuffer.wrap(payload).order(ByteOrder.LITTLE_ENDIAN);
        int from = range.getInt() - 1;
        int to = Math.min(log.length, from + range.getInt());
        for (int i = from; i < to; i += 100) {
          reply(readResponse, code, ByteUtils.concat(new byte[] {1},
              Arrays.copyOfRange(log, i, Math.min(to, i + 100))), encrypted);
        }
        break;
      case 0x91:
        reply(readResponse, code, ByteUtils.concat(ByteUtils.packOffset(1),
            ByteUtils.packOffset(log.length / LOG_ENTRY)), encrypted);
        break;
      case 0x93:
        int start = (payload[0] & 0xff) | (payload[1] & 0xff) << 8;
        int end = (payload[2] & 0xff) | (payload[3] & 0xff) << 8;
        reply(readResponse, code, Arrays.copyOfRange(log, (start - 1) * LOG_ENTRY, end * LOG_ENTRY), encrypted);
        break;
    }
  }

  /** Handles a write request; returns the status to answer. */
  private byte[] write(int code, byte[] payload) throws Exception {
    switch (code) {
      case 0x70:
        nonce = ByteUtils.reverse(payload);
        return new byte[] {0};
      case 0x72:
        byte[] secret = EcdhKeyAgreement.computeSharedSecret(type, keys, payload);
        SessionCipher next = type == 3 ? new CcmCipher() : new LegacyCipher();
        if (type == 3) {
          ((CcmCipher) next).nonce = nonce;
        }
        next.key = EcdhKeyAgreement.sha256Truncated16(type, secret);
        cipher = next;
        return new byte[] {0};
      case 0x22:
        ByteBuffer time = ByteBuffer.wrap(payload).order(ByteOrder.LITTLE_ENDIAN);
        clock = type == 3 ? time.getInt() & 0xffffffffL : LocalDateTime.of(time.getShort(), time.get(),
            time.get(), time.get(), time.get(), time.get()).toEpochSecond(ZoneOffset.UTC);
        return new byte[] {0};
      case 0xE2:
        return controlPoint(payload);
      case 0xE5:
        incoming.write(payload, type == 3 ? 4 : 0, payload.length - (type == 3 ? 4 : 0));
        return new byte[] {0};
      default:
        return new byte[] {0};
    }
  }

  /** The firmware update's control point: 01 begin, 02 length, 05 manifest, 06 tail, 03 CRC, 04 apply. */
  private byte[] controlPoint(byte[] payload) {
    switch (payload[0]) {
      case 0x01:
        incoming = new ByteArrayOutputStream();
        declared = -1;
        crcPassed = false;
        break;
      case 0x02:
        // type 1 declares the image length (4 bytes, least significant first); type 3's 0x02 carries none
        declared = payload.length == 5
            ? ByteBuffer.wrap(payload, 1, 4).order(ByteOrder.LITTLE_ENDIAN).getInt() : -1;
        break;
      case 0x05:
        manifest = Arrays.copyOfRange(payload, 1, payload.length);
        break;
      case 0x03:
        CRC32 crc = new CRC32();
        crc.update(incoming.toByteArray());
        crcPassed =
            Arrays.equals(ByteUtils.packIndex((int) crc.getValue()), Arrays.copyOfRange(payload, 1, 5));
        if (!crcPassed) {
          return new byte[] {2};
        }
        break;
      case 0x04:
        if (!crcPassed || type == 1 && declared != incoming.size()) {
          return new byte[] {2};
        }
        image = incoming.toByteArray();
        byte[] v = type == 3 ? manifest : image;
        version = (v[0] & 0xff) + "." + (v[1] & 0xff) + "." + (v[2] & 0xff);
        break;
      default:
    }
    return new byte[] {0};
  }

  /** Notifies one answer, in pieces of the MTU. */
  private void reply(BluetoothGattCharacteristic c, int code, byte[] payload, boolean encrypted) {
    byte[] frame = ByteUtils.concat(
        new byte[] {(byte) (encrypted ? 1 : 0), (byte) payload.length, (byte) code, 0}, payload);
    if (encrypted) {
      frame = cipher.encrypt(frame);
      cipher.counter += type == 3 ? 1 : blocks(frame.length - 2);
    }
    for (int i = 0; i < frame.length; i += mtu) {
      send(c, Arrays.copyOfRange(frame, i, Math.min(frame.length, i + mtu)));
    }
  }

  private static int blocks(int length) {
    return (length + 15) / 16;
  }

  private static byte[] unsigned(BigInteger value, int size) {
    byte[] b = value.toByteArray();
    return b.length > size ? Arrays.copyOfRange(b, b.length - size, b.length) : ByteUtils.pad(b, size);
  }
}
