/*
 * Tests ValidatedRequest and ValidationException. A request counts as authentic only when its set
 * of optional fields is null or empty; the set can then be read back, and the test expects it
 * cannot be changed, while a null for the second constructor argument throws at once. The
 * exception builds its message from what failed: a list of records gives their count, type and
 * plural form, while a single record or a question is shown through its own toString.
 */
package validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.minidns.dnsmessage.DnsMessage;
import org.minidns.dnsmessage.Question;
import org.minidns.record.A;
import org.minidns.record.Record;

public class ValidationTest {
  @Test
  public void requestIsAuthenticOnlyWithoutOptionalFields() {
    // A null optional set must read back as an empty set, not as null.
    ValidatedRequest plain = new ValidatedRequest(DnsMessage.builder(), Set.of("a"), null);
    assertTrue(plain.authenticData);
    assertTrue(plain.getOptionalFields().isEmpty());
    // An empty set counts the same as null.
    assertTrue(new ValidatedRequest(DnsMessage.builder(), Set.of("a"), Set.of()).authenticData);

    ValidatedRequest optional = new ValidatedRequest(DnsMessage.builder(), Set.of("a"), Set.of("b"));
    assertFalse(optional.authenticData);
    assertEquals(Set.of("b"), optional.getOptionalFields());
    assertThrows(UnsupportedOperationException.class, () -> optional.getOptionalFields().add("c"));
    // A null second argument must fail in the constructor, not later.
    assertThrows(NullPointerException.class, () -> new ValidatedRequest(DnsMessage.builder(), null, null));
  }

  @Test
  public void exceptionMessagesNameWhatFailed() {
    Record<A> record = new Record<>("example.org", Record.TYPE.A, Record.CLASS.IN, 60, new A(1, 2, 3, 4), false);
    // One record is counted as "1 A record"; two give "2 A records" on the next check.
    assertEquals("Validation of 1 A record failed: bad",
        new ValidationException(List.of(record), "bad").getMessage());
    assertEquals("Validation of 2 A records failed: bad",
        new ValidationException(List.of(record, record), "bad").getMessage());
    // A single record is named through its own toString rather than counted.
    assertEquals("Validation of record " + record + " failed: bad",
        new ValidationException(record, "bad").getMessage());
    Question question = new Question("example.org", Record.TYPE.A);
    // A question is shown as "request to" followed by its toString.
    assertEquals("Validation of request to " + question + " failed: bad",
        new ValidationException(question, "bad").getMessage());
  }
}
