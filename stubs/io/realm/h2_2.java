/*
 * Stand-in for the proxy that Realm's annotation processor generates for StorageData (persisted as
 * StorageData): a thin class that hands the work to the stand-in's common code, ProxySupport.
 */
package io.realm;

import de.selvano.tkchat.storage.StorageData;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class h2_2 extends StorageData implements RealmObjectProxy {
  static final class a_2 extends ColumnInfo {
    /**
     * Ignores schemaInfo, which Realm's generated column info reads each column's key from.
     */
    a_2(OsSchemaInfo schemaInfo) {
      super("StorageData");
    }
  }

  public h2_2() {
    ProxySupport.inject(this);
  }

  @Override
  public void realm$injectObjectContext() {
    ProxySupport.inject(this);
  }

  /**
   * Ignores columnInfo, cache and flags; Realm's generated proxy first returns any copy already
   * held in cache.
   */
  static StorageData z2(Realm realm, a_2 columnInfo, StorageData object, boolean update,
      Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    return ProxySupport.copyOrUpdate(realm, object, update);
  }

  static a_2 A2(OsSchemaInfo schemaInfo) {
    return new a_2(schemaInfo);
  }

  static StorageData B2(StorageData object, int depth, int maxDepth,
      Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    return ProxySupport.detachedCopy(object, depth, maxDepth, cache);
  }

  static StorageData D2(Realm realm, JSONObject json, boolean update) throws JSONException {
    return ProxySupport.fromJson(realm, StorageData.class, json, update);
  }

  static OsObjectSchemaInfo E2() {
    return ProxySupport.schemaInfo(StorageData.class, "StorageData");
  }
}
