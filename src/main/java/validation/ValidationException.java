package validation;

import java.util.List;

import ld.b_2;
import vd.u_2;

public class ValidationException extends RuntimeException {
  public ValidationException(String message) {
    super(message);
  }

  public ValidationException(String message, Throwable cause) {
    super(message, cause);
  }

  /**
   * validationRecords must be non-empty, since the first record's b is read; with 2 records the
   * message reads "Validation of 2 <b> records failed".
   */
  public ValidationException(
      List<? extends u_2> validationRecords, String detailMessage) {
    super(
        "Validation of "
            + validationRecords.size()
            + " "
            + validationRecords.get(0).b
            + " record"
            + (validationRecords.size() > 1 ? "s" : "")
            + " failed: "
            + detailMessage);
  }

  public ValidationException(b_2 request, String detailMessage) {
    super("Validation of request to " + request + " failed: " + detailMessage);
  }

  public ValidationException(u_2 validationRecord, String detailMessage) {
    super("Validation of record " + validationRecord + " failed: " + detailMessage);
  }
}
