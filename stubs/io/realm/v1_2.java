/*
 * Stand-in for the proxy that Realm's annotation processor generates for Measurement (persisted as
 * DateInfoComponent): a thin class that hands the work to the stand-in's common code, ProxySupport.
 */
package io.realm;

import de.selvano.tkchat.storage.Measurement;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class v1_2 extends Measurement implements RealmObjectProxy {
  static final class a_2 extends ColumnInfo {
    /**
     * schemaInfo goes unused here; Realm's generated column info reads column keys from it.
     */
    a_2(OsSchemaInfo schemaInfo) {
      super("DateInfoComponent");
    }
  }

  public v1_2() {
    ProxySupport.inject(this);
  }

  @Override
  public void realm$injectObjectContext() {
    ProxySupport.inject(this);
  }

  /**
   * columnInfo, cache and flags go unused; Realm's generated proxy returns a copy already in cache
   * instead of copying again.
   */
  static Measurement g2(Realm realm, a_2 columnInfo, Measurement object, boolean update,
      Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    return ProxySupport.copyOrUpdate(realm, object, update);
  }

  static a_2 h2(OsSchemaInfo schemaInfo) {
    return new a_2(schemaInfo);
  }

  static Measurement i2(Measurement object, int depth, int maxDepth,
      Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    return ProxySupport.detachedCopy(object, depth, maxDepth, cache);
  }

  static Measurement k2(Realm realm, JSONObject json, boolean update) throws JSONException {
    return ProxySupport.fromJson(realm, Measurement.class, json, update);
  }

  static OsObjectSchemaInfo l2() {
    return ProxySupport.schemaInfo(Measurement.class, "DateInfoComponent");
  }
}
