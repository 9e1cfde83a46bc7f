/*
 * Pins down AddressUtils' formatting and splitting of local@domain/resource addresses. When
 * formatting, empty or null local and resource parts are left out, while a null domain throws.
 * When splitting, everything after the first slash is the resource, even if it contains an @.
 * Missing parts come back as empty strings, and a null address comes back as null.
 */
package app.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class AddressUtilsTest {
  @Test
  public void formatsAddressesLeavingOutEmptyParts() {
    assertEquals("alice@host/pc", AddressUtils.formatFullAddress("alice", "host", "pc"));
    assertEquals("alice@host", AddressUtils.formatAddressFromText("alice", "host"));
    assertEquals("host", AddressUtils.formatFullAddress("", "host", ""));
    assertEquals("host", AddressUtils.formatAddressFromText(null, "host"));
    // A null domain fails in both formatters, but with different exception types.
    assertThrows(IllegalArgumentException.class, () -> AddressUtils.formatFullAddress("a", null, "r"));
    assertThrows(NullPointerException.class, () -> AddressUtils.formatAddressFromText("a", null));
  }

  @Test
  public void splitsAddressesIntoTheirParts() {
    assertEquals("alice", AddressUtils.getLocalPart("alice@host/pc"));
    assertEquals("host", AddressUtils.getDomainPart("alice@host/pc"));
    assertEquals("pc", AddressUtils.getResourcePart("alice@host/pc"));
    assertEquals("a\tb", AddressUtils.joinWithTab("a", "b"));
  }

  @Test
  public void anAtSignAfterTheSlashBelongsToTheResource() {
    // The local part is empty, not null, because only a null address yields null.
    assertEquals("", AddressUtils.getLocalPart("host/a@b"));
    assertEquals("host", AddressUtils.getDomainPart("host/a@b"));
    assertEquals("a@b", AddressUtils.getResourcePart("host/a@b"));
  }

  @Test
  public void missingPartsGiveEmptyTextAndNullGivesNull() {
    assertEquals("", AddressUtils.getLocalPart("host"));
    assertEquals("host", AddressUtils.getDomainPart("host"));
    assertEquals("", AddressUtils.getResourcePart("alice@host"));
    // A trailing slash with nothing after it yields an empty resource, the same as having no
    // slash.
    assertEquals("", AddressUtils.getResourcePart("alice@host/"));
    assertNull(AddressUtils.getLocalPart(null));
    assertNull(AddressUtils.getDomainPart(null));
    assertNull(AddressUtils.getResourcePart(null));
  }
}
