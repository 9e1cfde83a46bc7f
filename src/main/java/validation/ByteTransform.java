package validation;

/** Transform from one byte array to another. */
public interface ByteTransform {
  /**
   * Each implementation defines the mapping; no length rule between input and output is set here.
   */
  byte[] apply(byte[] bytes);
}
