/* Stand-in for Realm (io.realm), whose engine is a native library built for devices only. */
package io.realm;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Row;

import java.util.Map;

/** A realm seen through class and field names: what migrations work on. */
public class DynamicRealm extends BaseRealm {
  private final RealmSchema schema = new RealmSchema(this);

  DynamicRealm(RealmConfiguration configuration, RealmStore store) {
    super(configuration, store);
  }

  /** Opens the store as it is: no migration runs and the schema is the stored one. */
  public static DynamicRealm getInstance(RealmConfiguration configuration) {
    RealmStore store = RealmStore.open(configuration);
    synchronized (store) {
      if (!store.existed) {
        store.version = configuration.schemaVersion;
      }
    }
    return new DynamicRealm(configuration, store);
  }

  public RealmSchema getSchema() {
    return schema;
  }

  public DynamicRealmObject createObject(String className) {
    // Nothing rejects a class with a primary key here, while Realm requires createObject(String,
    // Object) for one.
    return createObject(className, null);
  }

  public DynamicRealmObject createObject(String className, Object primaryKeyValue) {
    checkInTransaction();
    OsObjectSchemaInfo info = store.schema.get(className);
    if (info == null) {
      throw new IllegalArgumentException("Class not found in the schema: " + className);
    }
    Row row = store.newRow(className, info.primaryKey, primaryKeyValue, false);
    for (Map.Entry<String, String> field : info.fields.entrySet()) {
      row.values.putIfAbsent(field.getKey(), ProxySupport.defaultValue(field.getValue()));
    }
    return new DynamicRealmObject(this, row);
  }
}
