/*
 * Stand-in for the proxy that Realm's annotation processor generates for Attachment (persisted as
 * FileUploadData): a thin class that hands the work to the stand-in's common code, ProxySupport.
 */
package io.realm;

import de.selvano.tkchat.storage.Attachment;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class d2_2 extends Attachment implements RealmObjectProxy {
  static final class a_2 extends ColumnInfo {
    /**
     * Ignores schemaInfo, which Realm's generated column info reads each column's key from.
     */
    a_2(OsSchemaInfo schemaInfo) {
      super("FileUploadData");
    }
  }

  public d2_2() {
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
  static Attachment b2(Realm realm, a_2 columnInfo, Attachment object, boolean update,
      Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    return ProxySupport.copyOrUpdate(realm, object, update);
  }

  static a_2 c2(OsSchemaInfo schemaInfo) {
    return new a_2(schemaInfo);
  }

  static Attachment d2(Attachment object, int depth, int maxDepth,
      Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    return ProxySupport.detachedCopy(object, depth, maxDepth, cache);
  }

  static Attachment f2(Realm realm, JSONObject json, boolean update) throws JSONException {
    return ProxySupport.fromJson(realm, Attachment.class, json, update);
  }

  static OsObjectSchemaInfo g2() {
    return ProxySupport.schemaInfo(Attachment.class, "FileUploadData");
  }
}
