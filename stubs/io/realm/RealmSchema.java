/* Stand-in for Realm (io.realm), whose engine is a native library built for devices only. */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

import java.util.HashMap;
import java.util.Map;

/** The store's classes: looked up, created and removed by name in migrations. */
public class RealmSchema {
  private final BaseRealm realm;
  private final Map<Class<? extends RealmModel>, ColumnInfo> columnInfos = new HashMap<>();

  RealmSchema(BaseRealm realm) {
    this.realm = realm;
  }

  /** Null when the store has no such class. */
  public RealmObjectSchema get(String className) {
    OsObjectSchemaInfo info = realm.store.schema.get(className);
    return info == null ? null : new RealmObjectSchema(realm, info);
  }

  public RealmObjectSchema create(String className) {
    // No transaction or migration is needed, unlike Realm, whose typed instances expose an
    // immutable schema that refuses changes.
    if (realm.store.schema.containsKey(className)) {
      throw new IllegalArgumentException("Class already exists: " + className);
    }
    OsObjectSchemaInfo info = new OsObjectSchemaInfo(className);
    realm.store.schema.put(className, info);
    realm.store.table(className);
    return new RealmObjectSchema(realm, info);
  }

  public void remove(String className) {
    if (realm.store.schema.remove(className) == null) {
      throw new IllegalArgumentException("Cannot remove class because it is not in this Realm: " + className);
    }
    realm.store.tables.remove(className);
  }

  ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
    return columnInfos.computeIfAbsent(clazz, modelClass ->
        realm.configuration.mediator.createColumnInfo(modelClass, new OsSchemaInfo(realm.store.schema.values())));
  }
}
