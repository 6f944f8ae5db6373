package app.crypto;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

// Static helpers and shared state for AES-CMAC
public class CmacUtil {

  public static SecretKeySpec ecbKey;
  public static Cipher ecbCipher;

  public final static byte[] zeroBlock = new byte[16]; // initialized to zero
  public static byte[] subkey1 = new byte[16];
  public static byte[] subkey2 = new byte[16];

  // Private constructor to prevent instantiation
  private CmacUtil() {}

  // Shift input left by 1 bit
  public static byte[] doubleBlock(byte[] input) {
    byte[] doubled = new byte[16];
    for (short i = 0; i < 15; i++) {
      doubled[i] = (byte) (input[i] << 1 | (input[i + 1] & 0x80) >> 7);
    }
    doubled[15] = (byte) (input[15] << 1);
    return doubled;
  }

  // XOR of two equal sized byte arrays
  public static  byte[] xorBlocks(byte[] a, byte[] b) {
    byte[] c = new byte[a.length];
    for (short i = 0; i < a.length; i++) {
      c[i] = (byte) (a[i] ^ b[i]);
    }
    return c;
  }
}
