/* Stand-in for Realm (io.realm), whose engine is a native library built for devices only. */
package io.realm.internal;

import io.realm.ImportFlag;
import io.realm.Realm;
import io.realm.RealmModel;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/** What a module's generated mediator gives Realm: its model classes and their proxies. */
public abstract class RealmProxyMediator {
  public abstract <E extends RealmModel> E copyOrUpdate(Realm realm, E object, boolean update,
      Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags);

  public abstract ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo);

  public abstract <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth,
      Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache);

  public abstract <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm,
      JSONObject json, boolean update) throws JSONException;

  public abstract Class getClazzImpl(String className);

  public abstract Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap();

  public abstract Set<Class<? extends RealmModel>> getModelClasses();

  public abstract String getSimpleClassNameImpl(Class<? extends RealmModel> clazz);

  public abstract boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz);

  public abstract <E extends RealmModel> boolean isEmbedded(Class<E> clazz);

  public abstract <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row,
      ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields);

  public abstract boolean transformerApplied();

  public abstract <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedObject,
      E managedObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags);

  protected static void checkClass(Class<? extends RealmModel> clazz) {
    if (clazz == null) {
      throw new NullPointerException("A class extending RealmObject must be provided");
    }
  }

  protected static void checkClassName(String className) {
    if (className == null || className.isEmpty()) {
      throw new NullPointerException("A class name must be provided");
    }
  }

  /**
   * Returns a plain RuntimeException, whereas Realm returns a RealmException with this message, so
   * a catch of RealmException misses it here.
   */
  protected static RuntimeException getMissingProxyClassException(Class<? extends RealmModel> clazz) {
    return new RuntimeException(clazz + " is not part of the schema for this Realm.");
  }

  /**
   * Also a plain RuntimeException in this stub, where Realm gives a RealmException carrying the
   * same message.
   */
  protected static RuntimeException getMissingProxyClassException(String className) {
    return new RuntimeException("'" + className + "' is not part of the schema for this Realm.");
  }

  protected static IllegalStateException getNotEmbeddedClassException(String className) {
    return new IllegalStateException("This class is not marked embedded: " + className);
  }
}
