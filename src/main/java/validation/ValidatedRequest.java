/*
 * A DNS message built from a request builder that also keeps read-only views of its required and
 * optional field sets, exposing only the optional ones.
 */
package validation;

import java.util.Collections;
import java.util.Set;

import org.minidns.dnsmessage.DnsMessage;

public class ValidatedRequest extends DnsMessage {
  private final Set requiredFields;
  private final Set optionalFields;

  ValidatedRequest(
      DnsMessage.Builder requestBuilder, Set requiredFields, Set optionalFields) {
    // The builder flag is set only when there are no optional fields.
    super(requestBuilder.setAuthenticData(optionalFields == null || optionalFields.isEmpty()));

    this.requiredFields = Collections.unmodifiableSet(requiredFields);
    // A null optional set becomes an empty set, so getOptionalFields never returns null.
    this.optionalFields =
        optionalFields == null ? Collections.emptySet() : Collections.unmodifiableSet(optionalFields);
  }

  public Set getOptionalFields() {
    return optionalFields;
  }

}
