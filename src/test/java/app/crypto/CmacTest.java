/*
 * Checks the tag that LegacyCipher appends to a frame against expected AES-CMAC values. tag4
 * encrypts a message and drops the first two bytes of the output. It then passes the rest through
 * generateKeystream with the key and counter 0 and compares the last four bytes of the result with
 * the expected value.
 */
package app.crypto;

import static org.junit.Assert.assertEquals;

import app.util.ByteUtils;

import java.security.Security;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;
import org.spongycastle.jce.provider.BouncyCastleProvider;

/** AES-CMAC of the legacy cipher against the examples of RFC 4493. */
public class CmacTest {

  static final byte[] KEY = ByteUtils.hexToBytes("2b7e151628aed2a6abf7158809cf4f3c");
  static final String M64 = "6bc1bee22e409f96e93d7e117393172aae2d8a571e03ac9c9eb76fac45af8e51"
      + "30c81c46a35ce411e5fbc1191a0a52eff69f2445df4f9b17ad2b417be66c3710";

  @BeforeClass
  public static void addProvider() {
    // The BouncyCastle provider is registered once, before any test in the class runs.
    Security.addProvider(new BouncyCastleProvider());
  }

  /** The first 4 bytes of the tag that LegacyCipher appends to the frame it encrypts. */
  static String tag4(String messageHex) {
    LegacyCipher cipher = new LegacyCipher();
    cipher.key = KEY;
    byte[] sent = cipher.encrypt(ByteUtils.hexToBytes(messageHex));
    byte[] body = LegacyCipher.generateKeystream(Arrays.copyOfRange(sent, 2, sent.length), KEY, 0);
    return ByteUtils.toHex(Arrays.copyOfRange(body, body.length - 4, body.length));
  }

  @Test
  public void oneWholeBlock() {
    // The first 32 hex characters are 16 bytes, exactly one block, so CMAC applies no padding.
    assertEquals("070a16b4", tag4(M64.substring(0, 32)));
  }

  @Test
  public void partialLastBlock() {
    // 80 hex characters are 40 bytes, which is two whole blocks plus 8 bytes, so the last block is
    // padded before the tag is computed.
    assertEquals("dfa66747", tag4(M64.substring(0, 80)));
  }
}
