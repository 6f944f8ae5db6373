package app.crypto;

import android.util.Log;

import java.util.ArrayList;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import app.util.ByteUtils;

public class LegacyCipher extends SessionCipher {

  // Fixed prefix of the 16-byte counter block
  public static final byte[] ivPrefix =
      new byte[] {
        0x3a, (byte) 0x67, (byte) 0xe6, (byte) 0xa9, 0x3c,
        0x4d, (byte) 0x31, 0x59, (byte) 0xdf, 0x01,
        0x0c, 0x13
      };

  public static byte[] generateKeystream(byte[] data, byte[] key, int counterNumber) {
    byte[] ciphertext = new byte[0];
    // Generate the key stream
    ArrayList<byte[]> blocks = ByteUtils.split(data, 16);
    for (int i = 0; i < blocks.size(); i++) {
      byte[] iv = new byte[16];
      int counterIndex = counterNumber + i;
      byte[] counter = {
        (byte) counterIndex,
        (byte) (counterIndex >>> 8),
        (byte) (counterIndex >>> 16),
        (byte) (counterIndex >>> 24)
      };
      System.arraycopy(ivPrefix, 0, iv, 0, ivPrefix.length);
      System.arraycopy(counter, 0, iv, ivPrefix.length, counter.length);

      try {
        // Object of the class SecretKeySpec represents the specified AES encryption key
        SecretKeySpec aesKey = new SecretKeySpec(key, "AES");
        // Cipher instance used to encrypt the counter block
        Cipher mEncryptCipher = Cipher.getInstance("AES", "SC");
        mEncryptCipher.init(Cipher.ENCRYPT_MODE, aesKey);
        byte[] encryptedBytes = mEncryptCipher.doFinal(iv);
        // The pseudo-code is as follows:
        // For i in [1..w], outputbyte_i = cipherbyte_i XOR payloadbyte_i
        final int w = Math.min(encryptedBytes.length, blocks.get(i).length);
        byte[] temp = new byte[w];
        for (int j = 0; j < w; j++) {
          temp[j] = (byte) (encryptedBytes[j] ^ blocks.get(i)[j]);
        }
        ciphertext = ByteUtils.concat(ciphertext, temp);
      } catch (Exception ex) {
        ex.printStackTrace();
        Log.e("LegacyEncryption", "Error encrypting/decrypting", ex);
        return new byte[0];
      }
    }
    return ciphertext;
  }

  @Override
  public byte[] decrypt(byte[] ciphertext) {
    var plaintext = generateKeystream(ciphertext, key, counter);
    return ByteUtils.subArray(plaintext, 0, plaintext.length - 4);
  }

  @Override
  public byte[] encrypt(byte[] plaintext) {
    var ciphertext = plaintext;
    // Extracting each of the components of the packet
    var magic = new byte[] {ciphertext[0], ciphertext[1]};
    byte[] iv = new byte[] {ciphertext[2], ciphertext[3]};
    byte[] data = ByteUtils.subArray(plaintext, 4, plaintext.length);

    // Payload CMAC Tag calculation over the whole packet
    byte[] mlv = new byte[16];
    // Step1. Generate subkey1 and subkey2
    // Step 1a. Generate subkey1
    try {
      CmacUtil.ecbKey = new SecretKeySpec(key, "AES");
      if (CmacUtil.ecbCipher == null)
        CmacUtil.ecbCipher = Cipher.getInstance("AES/ECB/NoPadding", "SC");
      CmacUtil.ecbCipher.init(Cipher.ENCRYPT_MODE, CmacUtil.ecbKey);
      CmacUtil.subkey1 = CmacUtil.ecbCipher.doFinal(CmacUtil.zeroBlock);
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    // do the following to generate subkey1
    var buffer = CmacUtil.subkey1[0] & 0x80;
    CmacUtil.subkey1 = CmacUtil.doubleBlock(CmacUtil.subkey1);
    if (buffer != 0) {
      CmacUtil.subkey1[15] ^= 0x87;
    }

    // Step 1b. Generate subkey2
    buffer = CmacUtil.subkey1[0] & 0x80;
    CmacUtil.subkey2 = CmacUtil.doubleBlock(CmacUtil.subkey1);
    if (buffer != 0) {
      CmacUtil.subkey2[15] ^= 0x87;
    }
    // Step 2. Split the message into 16-byte blocks
    var n = ciphertext.length / 16; // total blocks
    var remainder = ciphertext.length - (n * 16);
    if (remainder > 0) n = n + 1;
    byte[] paddedMessage = new byte[16];
    byte[] subkey;
    System.arraycopy(
        ciphertext, (n - 1) * 16, paddedMessage, 0, ciphertext.length - (n - 1) * 16);
    if (remainder == 0) {
      subkey = CmacUtil.subkey1;
    } else {
      // append the 0x80 padding marker after the data
      paddedMessage[ciphertext.length - (n - 1) * 16] = (byte) 0x80;
      subkey = CmacUtil.subkey2;
    }
    // generate lastBlock from paddedMessage & subkey
    var lastBlock = CmacUtil.xorBlocks(paddedMessage, subkey);

    byte[] block = new byte[16];
    byte[] xor = new byte[16];

    // perform cipher-block chaining to generate MLV
    try {
      if (CmacUtil.ecbCipher == null)
        CmacUtil.ecbCipher = Cipher.getInstance("AES/ECB/NoPadding", "SC");
      CmacUtil.ecbCipher.init(Cipher.ENCRYPT_MODE, CmacUtil.ecbKey);
      for (short i = 0; i < n - 1; i++) {
        System.arraycopy(ciphertext, i * 16, block, 0, 16);
        xor = CmacUtil.xorBlocks(block, mlv);
        // encrypt input with ecbKey
        mlv = CmacUtil.ecbCipher.doFinal(xor);
      }
      // last block: use lastBlock instead of padded plaintext block
      xor = CmacUtil.xorBlocks(lastBlock, mlv);
      mlv = CmacUtil.ecbCipher.doFinal(xor);
    } catch (Exception ex) {
      Log.e("AES", "Error generating cmac", ex);
    }
    byte[] cmac4 = ByteUtils.subArray(mlv, 0, 4);
    // Payload Encryption
    var body = ByteUtils.concat(iv, data, cmac4);
    var out = generateKeystream(body, key, counter);
    return ByteUtils.concat(magic, out);
  }

  @Override
  public void advanceCounter(boolean inbound, int bytesSent) {
    if (inbound) {
      var newCount = counter + bytesSent;
      counter = newCount;
    }
  }
}
