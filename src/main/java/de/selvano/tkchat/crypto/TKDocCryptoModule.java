package de.selvano.tkchat.crypto;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;

import crypto.AesCrypto;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.KeyAgreement;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * Exposes an interface to native code for use by JS
 */
public class TKDocCryptoModule extends ReactContextBaseJavaModule {
  private static String KEY_STORE = "AndroidKeyStore"; // Android keystore provider name

  // TK-Doc Keys Aliases
  private static String KEY_STORE_ALIAS_SIGNATURE_BACKEND_COMMUNICATION = "de.selvano.tkchat.keys.signatureBackendCommunication";

  public TKDocCryptoModule(ReactApplicationContext reactContext) {
    super(reactContext); // required by React Native
  }

  @Override
  // getName defines the name of the module represented in JavaScript
  public String getName() {
    return "TKDocCryptoModule";
  }

  // Backend Communication

  @ReactMethod
  /**
   * Generate and persist a signing keypair for backend communication in the android keystore and return the public
   * key as a base64 encoded string
   * @param promise The promise to be resolved (base64 representation of generated public key) or rejected
   */
  public void generateBackendCommunicationSignatureKeyPair(final Promise promise) {
    try {
      KeyStore keyStore = KeyStore.getInstance(KEY_STORE);
      // The Android keystore must be loaded, with null parameters, before entries can be queried
      // or deleted.
      keyStore.load(null, null);

      // Deleting possibly already existing keyPair
      if (keyStore.isKeyEntry(KEY_STORE_ALIAS_SIGNATURE_BACKEND_COMMUNICATION)) {
        keyStore.deleteEntry(KEY_STORE_ALIAS_SIGNATURE_BACKEND_COMMUNICATION);
      }

      // Each call replaces the pair under this alias, so public keys returned by earlier calls no
      // longer match signatures from signForBackend.
      KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_EC, KEY_STORE);
      // The key may only sign, and only with SHA-256, so signForBackend must keep using
      // SHA256withECDSA.
      keyPairGenerator.initialize(
      new KeyGenParameterSpec.Builder(
          KEY_STORE_ALIAS_SIGNATURE_BACKEND_COMMUNICATION,
          KeyProperties.PURPOSE_SIGN)
          .setAlgorithmParameterSpec(new ECGenParameterSpec("secp256r1"))
          .setDigests(KeyProperties.DIGEST_SHA256)
          .build());

      KeyPair keyPair = keyPairGenerator.generateKeyPair();

      // getEncoded gives the X.509 SubjectPublicKeyInfo form, which is the form the other methods
      // parse with X509EncodedKeySpec. NO_WRAP keeps the string on one line.
      String base64PublicKey = Base64.encodeToString(keyPair.getPublic().getEncoded(), Base64.NO_WRAP);
      promise.resolve(base64PublicKey);
    } catch (Exception e) {
      // Each method rejects with its own code so the JS side can tell which operation failed. The
      // message comes from the exception and may be null.
      promise.reject("10102", e.getMessage());
    }
  }

  @ReactMethod
  /**
   * Remove the signing keyPair for backend communication from the keystore if there is any and resolve afterwards,
   * or reject if any error is encountered
   * @param promise The promise to be resolved
   */
  public void dropBackendCommunicationSignatureKeyPair(final Promise promise) {
    try {
      KeyStore keyStore = KeyStore.getInstance(KEY_STORE);
      keyStore.load(null, null);

      // Deleting possibly already existing keyPair
      if (keyStore.isKeyEntry(KEY_STORE_ALIAS_SIGNATURE_BACKEND_COMMUNICATION)) {
        keyStore.deleteEntry(KEY_STORE_ALIAS_SIGNATURE_BACKEND_COMMUNICATION);
      }

      // Resolves true whether or not a pair existed, so repeated calls succeed.
      promise.resolve(true);
    } catch (Exception e) {
      promise.reject("10100", e.getMessage());
    }
  }

  @ReactMethod
  /**
   *  Encrypts the given data with AES using a symmetric key derived via ECDH from a freshly generated key pair
   *  and the given public key
   * @param encryptableData The data to be encrypted
   * @param base64PublicKey The server's public key to be used for key agreement with the generated private key
   * @param promise The promise to be resolved with the encrypted data, the base64 encoded generated public key
   *                and the base64 encoded derived symmetric key
   */
  public void encryptDataForBackend(
      String encryptableData, String base64PublicKey, final Promise promise) {
    try {
      // Derivation of a symmetric key based on a generated private key and backend public key
      // generate client key pair on the secp256r1 curve
      KeyPairGenerator peerKeyGen = KeyPairGenerator.getInstance("EC");
      // A fresh pair per call gives a different AES key each time. The receiver needs
      // base64PublicKey from the result to derive the same key.
      ECGenParameterSpec genParameterSpec = new ECGenParameterSpec("secp256r1");
      peerKeyGen.initialize(genParameterSpec);
      KeyPair clientKeyPair = peerKeyGen.generateKeyPair();

      // obtain local private key from previous generated pair
      Key clientPrivKey = clientKeyPair.getPrivate();

      // get decoded public key (peer)

      byte[] key = Base64.decode(base64PublicKey, Base64.NO_WRAP);

      X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(key);
      KeyFactory keyFact = KeyFactory.getInstance("EC");
      // Input that does not decode as an X.509 EC public key makes this throw, and the promise
      // rejects with 10103.
      Key serverPublicKey = keyFact.generatePublic(x509KeySpec);

      // key agreement from private/public keys
      KeyAgreement ka = KeyAgreement.getInstance("ECDH");
      ka.init(clientPrivKey);
      ka.doPhase(serverPublicKey, true);

      // Generate derived symmetric key
      SecretKey aesKey = ka.generateSecret("AES");

      // The following values must be sent in a readable format to the server to ensure its decryption
      String base64SharedSecretKey = Base64.encodeToString(aesKey.getEncoded(), Base64.NO_WRAP);
      String base64ClientPublicKey = Base64.encodeToString(clientKeyPair.getPublic().getEncoded(), Base64.NO_WRAP);

      String encryptedData = AesCrypto.encrypt(aesKey, encryptableData);

      // The resulting object is returned via the promise resolution to the calling function
      WritableMap decryptables = new WritableNativeMap();
      decryptables.putString("encryptedData", encryptedData);
      decryptables.putString("base64PublicKey", base64ClientPublicKey);
      // The encoded AES key goes back to JS so it can later be passed to decryptBackendResponse.
      decryptables.putString("encodedSecretKey", base64SharedSecretKey);

      promise.resolve(decryptables);
    } catch (Exception e) {
      promise.reject("10103",e.getMessage());
    }
  }

  @ReactMethod
  /**
   * Return a string signature of the given string using the backend communication private key
   * @param promise The promise to be resolved with the base64 encoding of the result
   */
  public void signForBackend(
      final String signableString, final Promise promise) {
    try {
      KeyStore keyStore = KeyStore.getInstance(KEY_STORE);
      keyStore.load(null, null);

      // This is null when no entry exists for the alias. initSign then throws and the call rejects
      // with 10105, so a key pair must be generated first.
      PrivateKey privateKey = (PrivateKey) keyStore.getKey(KEY_STORE_ALIAS_SIGNATURE_BACKEND_COMMUNICATION, null);

      Signature signature = Signature.getInstance("SHA256withECDSA");
      signature.initSign(privateKey);

      // getBytes() uses the platform default charset. verifyBackendRequest converts the same way,
      // and any other verifier must hash identical bytes.
      signature.update(signableString.getBytes());
      // SHA256withECDSA produces a DER-encoded signature.
      byte[] signatureData = signature.sign();
      String signatureBase64 = Base64.encodeToString(signatureData, Base64.NO_WRAP);

      promise.resolve(signatureBase64);
    } catch (Exception e) {
      promise.reject("10105", e.getMessage());
    }
  }

  @ReactMethod
  /**
   * Verify if the given base64 signature matches the given string depending on the specified public key
   * @param verifiableString The string whose signature is verified
   * @param base64Signature The signature as base64 encoded String
   * @param base64PublicKey The public key as base64 encoded String
   * @param promise The promise to be resolved if the signature is valid or rejected otherwise
   */
  public void verifyBackendRequest(
      final String verifiableString, final String base64Signature, String base64PublicKey, final Promise promise) {
    try{
      // generate key instance
      byte[] publicKeyBytes = Base64.decode(base64PublicKey, Base64.NO_WRAP);

      X509EncodedKeySpec publicKeySpec = new X509EncodedKeySpec(publicKeyBytes);
      KeyFactory keyFact = KeyFactory.getInstance("EC");
      PublicKey publicKey = keyFact.generatePublic(publicKeySpec);

      Signature s = Signature.getInstance("SHA256withECDSA");
      s.initVerify(publicKey);
      s.update(verifiableString.getBytes());

      // convert signature to bytes
      byte[] signatureToVerify = Base64.decode(base64Signature, Base64.NO_WRAP);

      // Only a valid signature resolves, with true. A wrong one rejects with 10163, so callers
      // must treat rejection as failure.
      boolean isValidSignature = s.verify(signatureToVerify);

      if (isValidSignature) {
        promise.resolve(true);
      } else {
        promise.reject("10163","Signature was not valid!");
      }

    } catch (NoSuchAlgorithmException | InvalidKeyException | SignatureException | IllegalArgumentException e) {
      // Bad base64 (IllegalArgumentException) and a malformed signature (SignatureException) land
      // here. A key that fails to parse is not listed and falls through to 10106.
      promise.reject("10162", e.getMessage());
    } catch (Exception e) {
      promise.reject("10106", e.getMessage());
    }
  }

  @ReactMethod
  /**
   * Decrypt the given data using the given base64 encoded symmetric key
   * @param encryptedData The base64 encoded data to be decrypted
   * @param base64SharedSecretKey The shared symmetric key to be used with the AES algorithm
   * @param promise The promise to be resolved with the result or rejected by error description
   */
  public void decryptBackendResponse(
      String encryptedData, String base64SharedSecretKey, final Promise promise) {
    try {
      // Generate SecretKey instance from its encoded representation
      byte[] decodedKey = Base64.decode(base64SharedSecretKey, Base64.NO_WRAP);

      // Expects the encodedSecretKey value returned by encryptDataForBackend, used as raw AES key
      // bytes.
      SecretKeySpec secretKey = new SecretKeySpec(decodedKey, 0, decodedKey.length, "AES");

      String decryptedDocument = AesCrypto.decrypt(secretKey, encryptedData);

      promise.resolve(decryptedDocument);
    } catch (Exception e) {
      promise.reject("10104", e.getMessage());
    }
  }
}
