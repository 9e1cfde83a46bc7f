/* Stand-in for Realm (io.realm), whose engine is a native library built for devices only. */
package io.realm.internal;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One stored object: its values under their persisted names. A link holds the linked Row, a list
 * field a java.util.List of Rows or plain values.
 */
public final class Row {
  /**
   * Realm's Row is an interface read by column key, not a map keyed by field name.
   */
  public final String table;
  public final Map<String, Object> values = new LinkedHashMap<>();

  public Row(String table) {
    this.table = table;
  }
}
