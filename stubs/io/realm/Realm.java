/* Stand-in for Realm (io.realm), whose engine is a native library built for devices only. */
package io.realm;

import android.content.Context;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Row;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A realm of model objects. The objects it hands out are proxies bound to their stored rows: read
 * when handed out and at each write transaction's start, written back when it commits.
 */
public class Realm extends BaseRealm {
  private static File defaultDirectory;

  private final Map<Row, RealmModel> objects = new IdentityHashMap<>();
  private final Map<RealmModel, Row> rows = new IdentityHashMap<>();
  private final RealmSchema schema = new RealmSchema(this);

  private Realm(RealmConfiguration configuration, RealmStore store) {
    super(configuration, store);
  }

  public interface Transaction {
    void execute(Realm realm);
  }

  /** Store files go to the context's files directory. */
  public static synchronized void init(Context context) {
    defaultDirectory = context.getFilesDir();
  }

  static synchronized File defaultDirectory() {
    if (defaultDirectory == null) {
      throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
    }
    return defaultDirectory;
  }

  /**
   * Opens the store; one of an older schema version goes through the configuration's migration
   * first, and the module's classes and fields that the store lacks are added.
   */
  public static Realm getInstance(RealmConfiguration configuration) {
    RealmStore store = RealmStore.open(configuration);
    try {
      synchronized (store) {
        prepare(configuration, store);
      }
    } catch (RuntimeException e) {
      RealmStore.release(store);
      throw e;
    }
    // Each call makes a new instance with its own proxy objects over the shared store, unlike
    // Realm, which hands back the instance already cached for that configuration on the calling
    // thread.
    return new Realm(configuration, store);
  }

  private static void prepare(RealmConfiguration configuration, RealmStore store) {
    boolean changed = !store.existed;
    if (!store.existed) {
      store.version = configuration.schemaVersion;
    } else if (store.version > configuration.schemaVersion) {
      throw new IllegalArgumentException("Provided schema version " + configuration.schemaVersion
          + " is less than last set version " + store.version + ".");
    } else if (store.version < configuration.schemaVersion) {
      if (configuration.migration == null) {
        // Thrown as IllegalStateException here, where Realm throws RealmMigrationNeededException.
        throw new IllegalStateException("Migration is required due to schema version "
            + store.version + " < " + configuration.schemaVersion);
      }
      DynamicRealm migrating = new DynamicRealm(configuration, store);
      migrating.beginTransaction();
      try {
        configuration.migration.migrate(migrating, store.version, configuration.schemaVersion);
      } catch (RuntimeException e) {
        migrating.cancelTransaction();
        throw e;
      }
      store.version = configuration.schemaVersion;
      migrating.commitTransaction();
    }
    // Classes and fields of the model that the store lacks are added silently, with or without a
    // migration, and stored fields the model lacks are kept, unlike Realm, which demands a
    // migration for such schema differences.
    for (OsObjectSchemaInfo expected : configuration.mediator.getExpectedObjectSchemaInfoMap().values()) {
      OsObjectSchemaInfo stored = store.schema.get(expected.className);
      if (stored == null) {
        store.schema.put(expected.className, expected);
        changed = true;
      } else {
        for (Map.Entry<String, String> field : expected.fields.entrySet()) {
          changed |= stored.fields.putIfAbsent(field.getKey(), field.getValue()) == null;
        }
      }
    }
    if (changed) {
      store.save();
    }
  }

  /** Refuses while an instance of that file is open. */
  public static boolean deleteRealm(RealmConfiguration configuration) {
    return RealmStore.delete(configuration);
  }

  public RealmSchema getSchema() {
    return schema;
  }

  public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
    return new RealmQuery<>(this, clazz);
  }

  public void executeTransaction(Transaction transaction) {
    beginTransaction();
    try {
      transaction.execute(this);
      commitTransaction();
    } catch (RuntimeException | Error e) {
      if (isInTransaction()) {
        cancelTransaction();
      }
      throw e;
    }
  }

  public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
    checkInTransaction();
    String primaryKey = store.schema.get(tableName(clazz)).primaryKey;
    if (primaryKey == null) {
      throw new IllegalStateException(clazz.getSimpleName() + " has no primary key");
    }
    return materialize(clazz, newRow(clazz, primaryKey, primaryKeyValue, false));
  }

  public <E extends RealmModel> E createObjectFromJson(Class<E> clazz, JSONObject json) {
    return fromJson(clazz, json, false);
  }

  public <E extends RealmModel> void createAllFromJson(Class<E> clazz, JSONArray json) {
    try {
      for (int i = 0; i < json.length(); i++) {
        fromJson(clazz, json.getJSONObject(i), false);
      }
    } catch (JSONException e) {
      // JSON errors become IllegalArgumentException here, where Realm throws RealmException.
      throw new IllegalArgumentException("Could not map JSON", e);
    }
  }

  /** Replaces the fields that the JSON gives of the object with that primary key, or creates it. */
  public <E extends RealmModel> E createOrUpdateObjectFromJson(Class<E> clazz, JSONObject json) {
    if (store.schema.get(tableName(clazz)).primaryKey == null) {
      throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + clazz);
    }
    return fromJson(clazz, json, true);
  }

  private <E extends RealmModel> E fromJson(Class<E> clazz, JSONObject json, boolean update) {
    checkInTransaction();
    try {
      return configuration.mediator.createOrUpdateUsingJsonObject(clazz, this, json, update);
    } catch (JSONException e) {
      // IllegalArgumentException here, where Realm throws RealmException.
      throw new IllegalArgumentException("Could not map JSON", e);
    }
  }

  /** An unmanaged copy of the object and of all it links to. */
  public <E extends RealmModel> E copyFromRealm(E realmObject) {
    flush();
    return configuration.mediator.createDetachedCopy(realmObject, Integer.MAX_VALUE, new HashMap<>());
  }

  /** Deletes every object of the module's classes. */
  public void deleteAll() {
    checkInTransaction();
    for (Class<? extends RealmModel> clazz : configuration.mediator.getModelClasses()) {
      store.table(tableName(clazz)).clear();
    }
    forget();
  }

  String tableName(Class<? extends RealmModel> clazz) {
    return configuration.mediator.getSimpleClassNameImpl(clazz);
  }

  /** The row with that primary key when updating, else a new row holding the key. */
  Row newRow(Class<? extends RealmModel> clazz, String primaryKey, Object primaryKeyValue, boolean update) {
    if (primaryKey != null) {
      // The lookup must see the keys of objects created earlier in this transaction.
      flush();
    }
    return store.newRow(tableName(clazz), primaryKey, primaryKeyValue, update);
  }

  /** The one object of this instance for the row, made by the mediator when there is none yet. */
  <E extends RealmModel> E materialize(Class<E> clazz, Row row) {
    RealmModel object = objects.get(row);
    if (object != null) {
      return clazz.cast(object);
    }
    return configuration.mediator.newInstance(clazz, this, row, schema.getColumnInfo(clazz), false,
        Collections.emptyList());
  }

  void bind(RealmModel object, Row row) {
    objects.put(row, object);
    rows.put(object, row);
  }

  Row rowOf(RealmModel object) {
    return rows.get(object);
  }

  void delete(Row row) {
    checkInTransaction();
    store.table(row.table).remove(row);
    RealmModel object = objects.remove(row);
    if (object != null) {
      rows.remove(object);
    }
  }

  @Override
  void refresh() {
    for (Map.Entry<Row, RealmModel> entry : new ArrayList<>(objects.entrySet())) {
      ProxySupport.populate(this, entry.getValue(), entry.getKey());
    }
  }

  @Override
  void flush() {
    if (isInTransaction()) {
      for (Map.Entry<Row, RealmModel> entry : new ArrayList<>(objects.entrySet())) {
        ProxySupport.flush(this, entry.getValue(), entry.getKey());
      }
    }
  }

  @Override
  void forget() {
    objects.clear();
    rows.clear();
  }
}
