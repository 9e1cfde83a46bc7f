/*
 * Stand-in for the proxy that Realm's annotation processor generates for SymptomTesterReport (persisted as
 * SymptomTesterReport): a thin class that hands the work to the stand-in's common code, ProxySupport.
 */
package io.realm;

import symptomtesterdb.SymptomTesterReport;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class j2_2 extends SymptomTesterReport implements RealmObjectProxy {
  static final class a_2 extends ColumnInfo {
    /**
     * schemaInfo goes unused here; Realm's generated column info reads column keys from it.
     */
    a_2(OsSchemaInfo schemaInfo) {
      super("SymptomTesterReport");
    }
  }

  public j2_2() {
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
  static SymptomTesterReport d2(Realm realm, a_2 columnInfo, SymptomTesterReport object, boolean update,
      Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    return ProxySupport.copyOrUpdate(realm, object, update);
  }

  static a_2 e2(OsSchemaInfo schemaInfo) {
    return new a_2(schemaInfo);
  }

  static SymptomTesterReport f2(SymptomTesterReport object, int depth, int maxDepth,
      Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    return ProxySupport.detachedCopy(object, depth, maxDepth, cache);
  }

  static SymptomTesterReport h2(Realm realm, JSONObject json, boolean update) throws JSONException {
    return ProxySupport.fromJson(realm, SymptomTesterReport.class, json, update);
  }

  static OsObjectSchemaInfo i2() {
    return ProxySupport.schemaInfo(SymptomTesterReport.class, "SymptomTesterReport");
  }
}
