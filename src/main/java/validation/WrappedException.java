package validation;

/**
 * Unchecked exception carrying a message together with the original cause.
 */
public class WrappedException extends RuntimeException {
  public WrappedException(String m, Throwable t) {
    super(m, t);
  }
}
