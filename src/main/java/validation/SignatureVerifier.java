package validation;

/**
 * Verification over raw byte arrays; the key encoding is left to each implementation.
 */
public interface SignatureVerifier {
  /**
   * Verifies signature over original bytes with publicKey
   *
   * @param original original bytes
   * @param signature signature over original to check against
   * @param publicKey public key to use for verification
   * @return true if signature is valid for the original bytes using the public key, otherwise
   *     returns false
   */
  boolean verify(byte[] original, byte[] signature, byte[] publicKey);
}
