/*
 * ECDH helpers over the SpongyCastle "SC" provider. computeSharedSecret turns a raw peer public
 * key into an X.509-encoded key, runs key agreement with the local private key and returns the raw
 * secret. sha256Truncated16 hashes a byte array down to a 16-byte key. Protocol version 3 uses
 * little-endian byte order, so both methods reverse bytes for it.
 */
package app.crypto;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;

import javax.crypto.KeyAgreement;

import app.util.ByteUtils;

public class EcdhKeyAgreement {

  // Named curve parameter specs
  public static final ECGenParameterSpec curve160Spec = new ECGenParameterSpec("secp160r1");
  public static final ECGenParameterSpec curve256Spec = new ECGenParameterSpec("secp256r1");

  // X.509 encoded public key prefixes prepended to the raw peer key; the legacy one is used
  // for protocol version 3
  public static final byte[] defaultKeyHeader =
      ByteUtils.hexToBytes("303E301006072A8648CE3D020106052B81040008032A0004");
  public static byte[] legacyKeyHeader =
      ByteUtils.hexToBytes("3059301306072a8648ce3d020106082a8648ce3d03010703420004");

  /**
   * For version 3 the digest is reversed first, so the key is the last 16 digest bytes in reverse
   * order; otherwise it is the first 16.
   */
  public static byte[] sha256Truncated16(int protoVer, byte[] sharedSecret)
      throws NoSuchAlgorithmException, NoSuchProviderException {
    byte[] digest;
    MessageDigest md = MessageDigest.getInstance("SHA-256", "SC");
    if (protoVer == 3) {
      digest = ByteUtils.reverse(md.digest(sharedSecret));
    } else {
      digest = md.digest(sharedSecret);
    }
    byte[] key = new byte[16];
    System.arraycopy(digest, 0, key, 0, 16);
    return key;
  }

  public static byte[] computeSharedSecret(int protoVer, KeyPair selfKeyPair, byte[] peerPublicKey)
      throws NoSuchAlgorithmException, InvalidKeySpecException, InvalidKeyException,
          NoSuchProviderException {
    KeyFactory keyFac = KeyFactory.getInstance("EC", "SC");
    byte[] encodedPeerPublicKey;
    if (protoVer == 3) {
      // Version 3 peer keys are 64 bytes: X then Y, each 32 bytes little-endian, flipped to
      // big-endian before the header is added.
      byte[] x = ByteUtils.reverse(Arrays.copyOfRange(peerPublicKey, 0, 32));
      byte[] y = ByteUtils.reverse(Arrays.copyOfRange(peerPublicKey, 32, 64));
      encodedPeerPublicKey = ByteUtils.concat(legacyKeyHeader, x, y);
    } else {
      // Other versions append the peer key unchanged, so it must already match the layout the
      // default header expects.
      encodedPeerPublicKey = ByteUtils.concat(defaultKeyHeader, peerPublicKey);
    }
    X509EncodedKeySpec encodedPeerPublicKeySpec = new X509EncodedKeySpec(encodedPeerPublicKey);
    PublicKey peerPublicKeyObj = keyFac.generatePublic(encodedPeerPublicKeySpec);
    PrivateKey selfPrivateKey = selfKeyPair.getPrivate();
    KeyAgreement ka = KeyAgreement.getInstance("ECDH", "SC");
    ka.init(selfPrivateKey);
    ka.doPhase(peerPublicKeyObj, true);
    // Reverse the secret back to little-endian for version 3.
    if (protoVer == 3) {
      byte[] rawSharedSecret = ka.generateSecret();
      return ByteUtils.reverse(rawSharedSecret);
    } else {
      return ka.generateSecret();
    }
  }
}
