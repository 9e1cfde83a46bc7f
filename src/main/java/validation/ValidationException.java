/*
 * Unchecked exception for failed validation whose constructors build the message from plain text,
 * a list of records, a DNS question or a single record, each followed by a detail text.
 */
package validation;

import java.util.List;

import org.minidns.dnsmessage.Question;
import org.minidns.record.Record;

public class ValidationException extends RuntimeException {
  public ValidationException(String message) {
    super(message);
  }

  public ValidationException(String message, Throwable cause) {
    super(message, cause);
  }

  /**
   * validationRecords must be non-empty, since the first record's type is read; with 2 records the
   * message reads "Validation of 2 <type> records failed".
   */
  public ValidationException(
      List<? extends Record> validationRecords, String detailMessage) {
    // With a single record no "s" is added, giving "Validation of 1 <type> record failed: "
    // followed by the detail.
    super(
        "Validation of "
            + validationRecords.size()
            + " "
            + validationRecords.get(0).type
            + " record"
            + (validationRecords.size() > 1 ? "s" : "")
            + " failed: "
            + detailMessage);
  }

  public ValidationException(Question request, String detailMessage) {
    // The question appears in the message through its string form.
    super("Validation of request to " + request + " failed: " + detailMessage);
  }

  public ValidationException(Record validationRecord, String detailMessage) {
    super("Validation of record " + validationRecord + " failed: " + detailMessage);
  }
}
