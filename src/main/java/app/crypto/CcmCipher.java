/*
 * AES-CCM session cipher with a 4-byte tag and a 13-byte nonce built from the inherited counter
 * and 8 random bytes chosen once per instance. encrypt leaves a 2-byte header unencrypted and
 * writes the sealed length into its second byte, while decrypt takes the body alone. Both derive
 * the nonce from counter, so advanceCounter must run between messages or a nonce repeats.
 */
package app.crypto;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.NoSuchPaddingException;

import org.spongycastle.crypto.InvalidCipherTextException;
import org.spongycastle.crypto.engines.AESEngine;
import org.spongycastle.crypto.modes.CCMBlockCipher;
import org.spongycastle.crypto.params.AEADParameters;
import org.spongycastle.crypto.params.KeyParameter;

import app.util.ByteUtils;

public class CcmCipher extends SessionCipher {
    public CCMBlockCipher cipher;

    public byte[] nonce = new byte[8];

    public CcmCipher() throws NoSuchPaddingException, NoSuchAlgorithmException {
        // Initialize a secureRandom instance to create a random nonce base
        SecureRandom secureRandom = new SecureRandom();
        // Fill the random part of the nonce
        secureRandom.nextBytes(nonce);
        cipher = new CCMBlockCipher(new AESEngine());
    }

    @Override
    public byte[] encrypt(byte[] plaintext) {
        byte[] header = ByteUtils.subArray(plaintext, 0, 2);
        byte[] data = ByteUtils.subArray(plaintext, 2, plaintext.length);
        byte[] output = null;
        try {
            var keyParameter = new KeyParameter(key);
            // macSize is given in bits, so 32 means a 4-byte tag.
            var tag = 32;
            var nonceCcm = buildNonce(counter);
            // Authenticated associated data; decrypt must supply the same byte for the tag to
            // verify.
            var encIV = new byte[] {0x01};
            var parameter = new AEADParameters(keyParameter, tag, nonceCcm, encIV);

            cipher.reset();
            cipher.init(true, parameter);
            // Output is the data plus 4 tag bytes: 10 data bytes give 14, which is stored in
            // header[1]; lengths over 255 wrap in that one byte.
            var outputSize = cipher.getOutputSize(data.length);
            output = new byte[outputSize];

            cipher.processBytes(data, 0, data.length, output, 0);
            cipher.doFinal(output, 0);
            // Set body size field after encryption
            header[1] = (byte) outputSize;
        } catch (InvalidCipherTextException ex) {
            ex.printStackTrace();
        }

        return ByteUtils.concat(header, output);
    }

    @Override
    public byte[] decrypt(byte[] ciphertext) {
        byte[] output = null;
        try {
            var keyParameter = new KeyParameter(key);
            var tag = 32;
            var nonceCcm = buildNonce(counter);
            var encIV = new byte[] {0x01};
            var parameter = new AEADParameters(keyParameter, tag, nonceCcm, encIV);

            cipher.init(false, parameter);

            // Here the size is the input minus the tag; a tag mismatch makes doFinal throw, and
            // the method then returns null.
            var outputSize = cipher.getOutputSize(ciphertext.length);
            output = new byte[outputSize];
            cipher.processBytes(ciphertext, 0, ciphertext.length, output, 0);
            cipher.doFinal(output, 0);
        } catch (InvalidCipherTextException ex) {
            ex.printStackTrace();
            output = null;
        }
        return output;
    }

    @Override
    public void advanceCounter(boolean inbound, int bytesSent) {
        // Both arguments are ignored; each call advances the nonce by exactly one.
        var newCount = counter + 1;
        counter = newCount;
    }

    public byte[] getReversedNonce() {
        return ByteUtils.reverse(nonce);
    }

    /**
     * count 258 yields 02 01 00 00, then 00, then the 8 random bytes, for 13 bytes in all.
     */
    public final byte[] buildNonce(int count) {
        var intLe =
                new byte[] {
                    (byte) count,
                    (byte) (count >>> 8),
                    (byte) (count >>> 16),
                    (byte) (count >>> 24)
                };
        var zero = new byte[] {0x00};
        return ByteUtils.concat(intLe, zero, nonce);
    }
}
