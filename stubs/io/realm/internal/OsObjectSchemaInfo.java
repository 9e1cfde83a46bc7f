/* Stand-in for Realm (io.realm), whose engine is a native library built for devices only. */
package io.realm.internal;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The schema of one class: its fields' types (String, int, long, double, float, boolean, their
 * boxed forms, object or list) by persisted name, and its primary key, if any.
 */
public final class OsObjectSchemaInfo {
  public final String className;
  public final Map<String, String> fields = new LinkedHashMap<>();
  public String primaryKey;

  public OsObjectSchemaInfo(String className) {
    this.className = className;
  }
}
