/*
 * Stand-in for the proxy that Realm's annotation processor generates for Section (persisted as
 * FileDownloadData): a thin class that hands the work to the stand-in's common code, ProxySupport.
 */
package io.realm;

import de.selvano.tkchat.storage.Section;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class b2_2 extends Section implements RealmObjectProxy {
  static final class a_2 extends ColumnInfo {
    /**
     * schemaInfo is ignored here, unlike Realm's generated class, which reads each column's key
     * from it.
     */
    a_2(OsSchemaInfo schemaInfo) {
      super("FileDownloadData");
    }
  }

  public b2_2() {
    ProxySupport.inject(this);
  }

  @Override
  public void realm$injectObjectContext() {
    ProxySupport.inject(this);
  }

  static Section c2(Realm realm, a_2 columnInfo, Section object, boolean update,
      Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // Ignores columnInfo, cache and flags, all of which Realm's generated copyOrUpdate uses.
    return ProxySupport.copyOrUpdate(realm, object, update);
  }

  static a_2 d2(OsSchemaInfo schemaInfo) {
    return new a_2(schemaInfo);
  }

  static Section e2(Section object, int depth, int maxDepth,
      Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    return ProxySupport.detachedCopy(object, depth, maxDepth, cache);
  }

  static Section g2(Realm realm, JSONObject json, boolean update) throws JSONException {
    return ProxySupport.fromJson(realm, Section.class, json, update);
  }

  static OsObjectSchemaInfo h2() {
    return ProxySupport.schemaInfo(Section.class, "FileDownloadData");
  }
}
