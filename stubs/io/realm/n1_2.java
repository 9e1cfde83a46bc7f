/*
 * Stand-in for the proxy that Realm's annotation processor generates for ChatMessage (persisted as
 * Appointment): a thin class that hands the work to the stand-in's common code, ProxySupport.
 */
package io.realm;

import de.selvano.tkchat.storage.ChatMessage;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class n1_2 extends ChatMessage implements RealmObjectProxy {
  static final class a_2 extends ColumnInfo {
    /**
     * schemaInfo goes unused here; Realm's generated column info reads column keys from it.
     */
    a_2(OsSchemaInfo schemaInfo) {
      super("Appointment");
    }
  }

  public n1_2() {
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
  static ChatMessage j2(Realm realm, a_2 columnInfo, ChatMessage object, boolean update,
      Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    return ProxySupport.copyOrUpdate(realm, object, update);
  }

  static a_2 k2(OsSchemaInfo schemaInfo) {
    return new a_2(schemaInfo);
  }

  static ChatMessage l2(ChatMessage object, int depth, int maxDepth,
      Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    return ProxySupport.detachedCopy(object, depth, maxDepth, cache);
  }

  static ChatMessage n2(Realm realm, JSONObject json, boolean update) throws JSONException {
    return ProxySupport.fromJson(realm, ChatMessage.class, json, update);
  }

  static OsObjectSchemaInfo o2() {
    return ProxySupport.schemaInfo(ChatMessage.class, "Appointment");
  }
}
