/*
 * Runs an ECDH key exchange with a BLE device and installs the resulting session cipher on the
 * transport. start picks the cipher by hardware revision. Revision 3 first writes a CCM nonce on
 * code 112 and waits for its acknowledgement, while other revisions go straight to reading code
 * 114. onResponse then handles a code 114 reply twice: first as the device's public key, from
 * which it derives the session key and answers with the app's own public key, and then as the
 * device's verdict on that key. The cipher field is shared by start and onResponse, and the
 * transport gets it only after a 0x00 acknowledgement.
 */
package app.firmware;

import android.util.Log;

import app.crypto.CcmCipher;
import app.crypto.EcdhKeyAgreement;
import app.crypto.LegacyCipher;
import app.crypto.SessionCipher;
import app.util.ByteUtils;

import ble.signal.BleDevice;
import ble.signal.Message;
import ble.signal.RequestType;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.util.Objects;

public class EcdhKeyExchange extends TransferSequence {

    public SessionCipher cipher;

    public EcdhKeyExchange(BleDevice transport, SequenceListener listener) {
        super(transport, listener);
    }

    @Override
    public void onResponse(Message response) {
        if (!response.failed && response.code == 114) {
            // The branch depends on cipher.key: while it is empty, the 114 payload is taken as the
            // device's public key; once the derived key is stored below, the next 114 reply is
            // read as the accept or reject byte.
            if (cipher.key.length <= 0) { // devKeyExchange

                ECGenParameterSpec ecSpec;
                // Revision 3 uses curve256Spec and every other revision uses curve160Spec; the
                // same revision check later picks the coordinate size (32 or 20 bytes) and the
                // byte order of the public key that is sent.
                if (transport.getHardwareRevision() == 3) {
                    ecSpec = EcdhKeyAgreement.curve256Spec;
                } else {
                    ecSpec = EcdhKeyAgreement.curve160Spec;
                }

                KeyPair ecdhKeyPair;
                try {
                    // The key pair comes from the "SC" security provider; any failure ends the
                    // sequence unsuccessfully before anything is sent to the device.
                    KeyPairGenerator g = KeyPairGenerator
                            .getInstance("EC", "SC");
                    g.initialize(ecSpec);
                    ecdhKeyPair = g.generateKeyPair();
                } catch (Exception e) {
                    Log.e("DiffieHelper", "Error generating key pair", e);
                    ecdhKeyPair = null;
                    finish(false, "Error generating key exchange key pair");
                    return;
                }

                byte[] sharedSecret = new byte[0];
                try {
                    // A failure here also ends the sequence, so the device never receives the
                    // app's public key.
                    sharedSecret = EcdhKeyAgreement.computeSharedSecret(transport.getHardwareRevision(), ecdhKeyPair, response.payload);
                } catch (Exception e) {
                    Log.e("EncryptionSequence","Exception generating shared secret",e);
                    finish(false,"Error computing key exchange shared secret");
                    return;
                }

                ByteUtils.bytesToHex(sharedSecret);

                byte[] sharedKey = new byte[0];
                try {
                    sharedKey = EcdhKeyAgreement.sha256Truncated16(transport.getHardwareRevision(),sharedSecret);
                    ByteUtils.bytesToHex(sharedKey);

                } catch(NoSuchAlgorithmException e) {
                    e.printStackTrace();
                    Log.e("EncryptionSequence", "Error generating shared secret", e);
                    finish(false, "Error completing key exchange");
                    return;
                } catch (NoSuchProviderException e) {
                    e.printStackTrace();
                    finish(false, "Error completing key exchange");
                    return;
                }

                // Storing the key here arms the cipher and also switches the next 114 reply into
                // the acknowledgement branch; the transport does not use the cipher until that
                // acknowledgement arrives.
                cipher.key = sharedKey;

                byte[] key;
                if (transport.getHardwareRevision() == 3) {
                    ECPublicKey publicKey = (ECPublicKey) ecdhKeyPair.getPublic();

                    // BigInteger.toByteArray gives a big-endian two's-complement value, so a
                    // coordinate can come back one byte longer than the target size (a leading
                    // 0x00 sign byte) or shorter (when its top bytes are zero).
                    byte[] affineX = publicKey.getW().getAffineX().toByteArray();
                    byte[] affineY = publicKey.getW().getAffineY().toByteArray();

                    // pad or truncate each coordinate to expected_sub_key_size, then send them little endian
                    int expected_sub_key_size = 32;
                    byte[] alignAffineX = new byte[expected_sub_key_size];
                    byte[] alignAffineY = new byte[expected_sub_key_size];

                    // Example: a 33-byte X starting with 0x00 keeps its last 32 bytes, and a
                    // 31-byte X is copied to offset 1, leaving byte 0 as zero.
                    if (affineX.length > expected_sub_key_size) {
                        System.arraycopy(affineX, affineX.length - expected_sub_key_size, alignAffineX, 0, expected_sub_key_size);
                    } else {
                        System.arraycopy(affineX,0, alignAffineX,(expected_sub_key_size-affineX.length),affineX.length);
                    }

                    //check length  >expected_sub_key_size trunk data. < expected_sub_key_size padding
                    if (affineY.length > expected_sub_key_size) {
                        System.arraycopy(affineY, affineY.length - expected_sub_key_size, alignAffineY, 0, expected_sub_key_size);
                    } else {
                        System.arraycopy(affineY,0, alignAffineY,(expected_sub_key_size-affineY.length),affineY.length);
                    }

                    // Each aligned coordinate is reversed to little-endian, and X is followed by
                    // Y, giving 64 bytes.
                    byte[] keyTemp = ByteUtils.concat(ByteUtils.reverse(alignAffineX),ByteUtils.reverse(alignAffineY));

                    key = keyTemp;
                } else {
                    ECPublicKey publicKey = (ECPublicKey) ecdhKeyPair.getPublic();

                    byte[] affineX = publicKey.getW().getAffineX().toByteArray();
                    byte[] affineY = publicKey.getW().getAffineY().toByteArray();

                    // each coordinate is cut down to its last expected_sub_key_size bytes, or
                    // left-padded with zeros to that size
                    final int expected_sub_key_size = 20;

                    // This is the same truncation as above but to 20 bytes; the coordinates are
                    // not reversed, so this branch sends 40 bytes in big-endian order.
                    if (affineX.length > expected_sub_key_size) {
                        byte[] xLessLeadingZero = new byte[expected_sub_key_size];
                        System.arraycopy(affineX, affineX.length - expected_sub_key_size, xLessLeadingZero, 0, expected_sub_key_size);
                        affineX = xLessLeadingZero;
                    }

                    if (affineY.length > expected_sub_key_size) {
                        byte[] yLessLeadingZero = new byte[expected_sub_key_size];
                        System.arraycopy(affineY, affineY.length - expected_sub_key_size, yLessLeadingZero, 0, expected_sub_key_size);
                        affineY = yLessLeadingZero;
                    }
                    affineX = ByteUtils.pad(affineX, expected_sub_key_size);
                    affineY = ByteUtils.pad(affineY, expected_sub_key_size);

                    Objects.toString(publicKey.getW().getAffineX());
                    Objects.toString(publicKey.getW().getAffineY());

                    byte[] keytemp = ByteUtils.concat(affineX, affineY);

                    key = keytemp;
                }

                // The app's public key goes back as a write on code 114; its reply arrives with
                // cipher.key already set and takes the acknowledgement branch.
                Message responseMsg = new Message(RequestType.WRITE_REQUEST, (byte) 114, false, key);
                transport.sendMessage(responseMsg);

            } else { // encryptionSetup
                // Only a first payload byte of 0x00 installs the cipher on the transport; any
                // other value fails the sequence.
                if (response.payload[0] == 0x00) {
                    transport.setCipher(cipher);
                    finish(true, null);
                } else {
                    finish(false, "NACK received; device rejected app's public key");
                }
            }
        } else if (!response.failed && response.code == 112) {
            // This is the reply to the nonce written in start: 0x00 moves on to reading the
            // device's public key on code 114.
            if (response.payload[0] == 0x00) {
                Message message = new Message(RequestType.READ_REQUEST, (byte) 114, false, null);
                transport.sendMessage(message);
            } else {
                finish(false, "NACK received; device rejected app's IV");
            }
        }

    }

    @Override
    public void start() {
        transport.getHardwareRevision();
        if (transport.getHardwareRevision() == 3) {
            CcmCipher ccmCipher;
            try {
                ccmCipher = new CcmCipher();
                cipher = ccmCipher;
            } catch (Exception e) {
                Log.e("EncryptionSequence", "Exception creating holster encryption", e);
                finish(false, "Exception creating HolsterEncryption");
                return;
            }

            // The CCM cipher's nonce is sent reversed, as the IV, on code 112; the reply is
            // handled in the 112 branch of onResponse.
            byte[] iv = ccmCipher.getReversedNonce();
            Message msg = new Message(RequestType.WRITE_REQUEST, (byte) 112, false, iv);
            transport.sendMessage(msg);

        } else {
            // Other revisions skip the nonce step and read the device's public key straight away.
            cipher = new LegacyCipher();

            Message firstMessage = new Message(RequestType.READ_REQUEST, (byte) 114, false, null);
            transport.sendMessage(firstMessage);
        }

    }
}
