/*
 * Round-trip tests for the CCM and legacy session ciphers. Each test encrypts one sample frame and
 * passes decrypt the output without its first two bytes. The result must equal the frame without
 * its first two bytes. A CCM body with one altered byte must decrypt to null. The legacy output
 * must also keep the frame's first two bytes unchanged.
 */
package app.crypto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import app.util.ByteUtils;

import java.security.Security;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;
import org.spongycastle.jce.provider.BouncyCastleProvider;

public class SessionCipherTest {

  static final byte[] KEY = ByteUtils.hexToBytes("000102030405060708090a0b0c0d0e0f");
  // [flag][length][command][x][payload]
  static final byte[] FRAME = ByteUtils.hexToBytes("0107220012345678deadbeef0011223344556677");

  @BeforeClass
  public static void addProvider() {
    Security.addProvider(new BouncyCastleProvider());
  }

  @Test
  public void ccmDecryptsWhatItEncrypted() throws Exception {
    CcmCipher cipher = new CcmCipher();
    cipher.key = KEY;
    cipher.counter = 3;
    byte[] sent = cipher.encrypt(FRAME);
    // decrypt takes only the body after the two leading bytes of encrypt's output, so the expected
    // plaintext likewise starts at frame index 2.
    byte[] body = Arrays.copyOfRange(sent, 2, sent.length);

    assertArrayEquals(Arrays.copyOfRange(FRAME, 2, FRAME.length), cipher.decrypt(body));
  }

  @Test
  public void ccmRejectsAChangedByte() throws Exception {
    CcmCipher cipher = new CcmCipher();
    cipher.key = KEY;
    byte[] sent = cipher.encrypt(FRAME);
    byte[] body = Arrays.copyOfRange(sent, 2, sent.length);
    // Flipping the low bit of one body byte must make authentication fail, and decrypt reports
    // that as null rather than throwing.
    body[3] ^= 0x01;

    assertNull(cipher.decrypt(body));
  }

  @Test
  public void legacyDecryptsWhatItEncrypted() {
    LegacyCipher cipher = new LegacyCipher();
    cipher.key = KEY;
    cipher.counter = 7;
    byte[] sent = cipher.encrypt(FRAME);

    // The two bytes that the frame layout comment marks as flag and length come out of legacy
    // encryption unchanged.
    assertArrayEquals(Arrays.copyOfRange(FRAME, 0, 2), Arrays.copyOfRange(sent, 0, 2));
    assertArrayEquals(Arrays.copyOfRange(FRAME, 2, FRAME.length),
        cipher.decrypt(Arrays.copyOfRange(sent, 2, sent.length)));
  }
}
