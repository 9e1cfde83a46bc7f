package validation;

import java.util.Collections;
import java.util.Set;

import ld.a_2;

public class ValidatedRequest extends a_2 {
  private final Set requiredFields;
  private final Set optionalFields;

  ValidatedRequest(
      a_2.b_2 requestBuilder, Set requiredFields, Set optionalFields) {
    // The builder flag is set only when there are no optional fields.
    super(requestBuilder.u(optionalFields == null || optionalFields.isEmpty()));

    // requiredFields is wrapped without a null check, unlike optionalFields, which becomes an
    // empty set when null.
    this.requiredFields = Collections.unmodifiableSet(requiredFields);
    this.optionalFields =
        optionalFields == null ? Collections.emptySet() : Collections.unmodifiableSet(optionalFields);
  }

  /**
   * Never null; a read-only view of the set given at construction.
   */
  public Set getOptionalFields() {
    return optionalFields;
  }

}
