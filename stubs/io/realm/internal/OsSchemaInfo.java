/* Stand-in for Realm (io.realm), whose engine is a native library built for devices only. */
package io.realm.internal;

import java.util.Collection;

public final class OsSchemaInfo {
  /**
   * Realm's OsSchemaInfo looks schemas up by class name; this stub only holds the collection.
   */
  public final Collection<OsObjectSchemaInfo> objectSchemas;

  public OsSchemaInfo(Collection<OsObjectSchemaInfo> objectSchemas) {
    this.objectSchemas = objectSchemas;
  }
}
