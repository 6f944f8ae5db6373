/*
 * Common base for session ciphers: a shared key and counter, with encrypt, decrypt and
 * counter-advance hooks.
 */
package app.crypto;

public abstract class SessionCipher {

  public byte[] key = new byte[] {};
  public int counter = 0;

  public abstract byte[] encrypt(byte[] plaintext);

  public abstract byte[] decrypt(byte[] ciphertext);

  public abstract void advanceCounter(boolean inbound, int bytesSent);
}
