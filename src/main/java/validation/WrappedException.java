/*
 * Unchecked exception that carries a message together with an underlying cause.
 */
package validation;

public class WrappedException extends RuntimeException {
  public WrappedException(String message, Throwable cause) {
    super(message, cause);
  }
}
