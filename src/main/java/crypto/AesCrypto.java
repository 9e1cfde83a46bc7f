/*
 * Encrypts and decrypts UTF-8 text with AES/GCM under a key the caller passes in. The IV travels
 * inside the base64 string ahead of the ciphertext, so decrypt needs only the same key and that
 * string.
 */
package crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;

/**
 * AES/GCM for the backend: base64 (NO_WRAP) of a fresh random 12-byte IV followed by the
 * ciphertext and its tag, over UTF-8 text.
 */
public final class AesCrypto {
  private static final String TRANSFORMATION = "AES/GCM/NoPadding";
  private static final int IV_LENGTH = 12;
  private static final int TAG_BITS = 128;

  private AesCrypto() {
  }

  public static String encrypt(Key key, String data) throws GeneralSecurityException {
    byte[] iv = new byte[IV_LENGTH];
    // A new random IV on every call, because GCM must never reuse an IV with the same key.
    new SecureRandom().nextBytes(iv);
    Cipher cipher = Cipher.getInstance(TRANSFORMATION);
    cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(TAG_BITS, iv));
    byte[] cipherText = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
    // Example: 11 bytes of text give 11 plus 16 tag bytes of ciphertext, so the message is 12 + 27
    // = 39 bytes before base64.
    byte[] message = new byte[IV_LENGTH + cipherText.length];
    System.arraycopy(iv, 0, message, 0, IV_LENGTH);
    System.arraycopy(cipherText, 0, message, IV_LENGTH, cipherText.length);
    return Base64.encodeToString(message, Base64.NO_WRAP);
  }

  /** Throws when the key is not the one that encrypted or the data was altered. */
  public static String decrypt(Key key, String encrypted) throws GeneralSecurityException {
    byte[] message = Base64.decode(encrypted, Base64.NO_WRAP);
    Cipher cipher = Cipher.getInstance(TRANSFORMATION);
    // The first IV_LENGTH bytes are the IV that encrypt wrote; the rest is ciphertext with the
    // 128-bit tag at its end.
    cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(TAG_BITS, message, 0, IV_LENGTH));
    byte[] plain = cipher.doFinal(message, IV_LENGTH, message.length - IV_LENGTH);
    return new String(plain, StandardCharsets.UTF_8);
  }
}
