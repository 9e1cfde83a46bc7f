/*
 * Exercises the crypto module through JsHost as JS would. It covers a backend signature key pair
 * that signs and verifies until dropped, encryption that a real peer holding the backend key can
 * open, and decryption of backend responses. Keys and data cross the bridge as base64 strings. The
 * backend side is played with the JDK's EC, ECDH and AES/GCM classes. This pins the wire format:
 * X.509 public keys, the raw ECDH secret used as the AES key, and a 12-byte IV placed before the
 * ciphertext.
 */
package de.selvano.tkchat.crypto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.util.Base64;

import de.selvano.tkchat.JsHost;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TKDocCryptoModuleTest {
  private static final String MODULE = "TKDocCryptoModule";
  private final JsHost js = new JsHost();

  private static byte[] decode(Object base64) {
    return Base64.decode((String) base64, Base64.NO_WRAP);
  }

  @Test
  public void signsWithTheGeneratedPairUntilItIsDropped() throws Exception {
    String publicKey = (String) js.call(MODULE, "generateBackendCommunicationSignatureKeyPair");
    // The returned public key is base64 X.509 that the standard EC KeyFactory parses.
    PublicKey parsed = KeyFactory.getInstance("EC").generatePublic(new X509EncodedKeySpec(decode(publicKey)));
    assertEquals("EC", parsed.getAlgorithm());

    String signature = (String) js.call(MODULE, "signForBackend", "hello");
    assertEquals(true, js.call(MODULE, "verifyBackendRequest", "hello", signature, publicKey));
    // The right key with a different message rejects with 10163, the same code a replaced key
    // gives below.
    assertEquals("10163", js.rejection(MODULE, "verifyBackendRequest", "other", signature, publicKey));

    // A second pair replaces the first: its signatures no longer match the first public key.
    assertNotEquals(publicKey, js.call(MODULE, "generateBackendCommunicationSignatureKeyPair"));
    String second = (String) js.call(MODULE, "signForBackend", "hello");
    assertEquals("10163", js.rejection(MODULE, "verifyBackendRequest", "hello", second, publicKey));

    // Dropping resolves true even when no pair is left, so a second drop is not an error.
    assertEquals(true, js.call(MODULE, "dropBackendCommunicationSignatureKeyPair"));
    assertEquals(true, js.call(MODULE, "dropBackendCommunicationSignatureKeyPair"));
    // Without a pair, signing rejects with 10105 rather than creating a new pair.
    assertEquals("10105", js.rejection(MODULE, "signForBackend", "hello"));
  }

  @Test
  public void verifyRejectsBadBase64() {
    String publicKey = (String) js.call(MODULE, "generateBackendCommunicationSignatureKeyPair");
    // A signature string that is not decodable base64 gives 10162, distinct from the 10163 of a
    // signature that decodes but does not match.
    assertEquals("10162", js.rejection(MODULE, "verifyBackendRequest", "hello", "a", publicKey));
  }

  @Test
  public void backendPeerDecryptsWhatWasEncryptedForIt() throws Exception {
    KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
    // The client's key must be on the same curve, or the ECDH agreement below could not succeed.
    generator.initialize(new ECGenParameterSpec("secp256r1"));
    KeyPair backend = generator.generateKeyPair();
    String backendPublic = Base64.encodeToString(backend.getPublic().getEncoded(), Base64.NO_WRAP);

    // The result map carries the client's public key, the shared secret and the encrypted data,
    // each as base64.
    @SuppressWarnings("unchecked")
    Map<String, Object> result =
        (Map<String, Object>) js.call(MODULE, "encryptDataForBackend", "Grüße", backendPublic);

    // The backend derives the same AES key from the client's public key ...
    KeyAgreement agreement = KeyAgreement.getInstance("ECDH");
    agreement.init(backend.getPrivate());
    agreement.doPhase(KeyFactory.getInstance("EC")
        .generatePublic(new X509EncodedKeySpec(decode(result.get("base64PublicKey")))), true);
    byte[] secret = agreement.generateSecret();
    // The module returns the raw ECDH output as its secret key, with no derivation step; for this
    // curve that is 32 bytes, so AES-256.
    assertArrayEquals(secret, decode(result.get("encodedSecretKey")));

    // ... and opens the data: a 12-byte IV, then the AES/GCM ciphertext.
    byte[] message = decode(result.get("encryptedData"));
    Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
    // The IV is read from bytes 0 to 11 of the message, and GCM expects its 128-bit tag at the end
    // of the ciphertext.
    cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(secret, "AES"), new GCMParameterSpec(128, message, 0, 12));
    // Decrypting from offset 12 a text with non-ASCII letters confirms UTF-8 end to end.
    assertEquals("Grüße", new String(cipher.doFinal(message, 12, message.length - 12), StandardCharsets.UTF_8));

    // An unusable backend key string makes encryption reject with 10103.
    assertEquals("10103", js.rejection(MODULE, "encryptDataForBackend", "data", "bm8ga2V5"));
  }

  @Test
  public void decryptsBackendResponsesOnlyWithTheirKey() throws Exception {
    byte[] key = new byte[32];
    key[0] = 7;
    // AesCrypto plays the backend here, producing a response in the format decryptBackendResponse
    // reads.
    String response = crypto.AesCrypto.encrypt(new SecretKeySpec(key, "AES"), "answer");
    String encodedKey = Base64.encodeToString(key, Base64.NO_WRAP);
    assertEquals("answer", js.call(MODULE, "decryptBackendResponse", response, encodedKey));

    // A key differing in a single byte must make decryption reject with 10104 instead of returning
    // altered text.
    key[0] = 8;
    assertEquals("10104", js.rejection(MODULE, "decryptBackendResponse", response,
        Base64.encodeToString(key, Base64.NO_WRAP)));
  }
}
