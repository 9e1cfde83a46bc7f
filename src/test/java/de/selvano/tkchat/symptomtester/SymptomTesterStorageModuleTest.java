/*
 * Drives the symptom-tester storage module through the JsHost bridge, calling its methods by name.
 * The first test expects each write to replace the whole stored list of reports, a report without
 * an id to be rejected with code "10202" while the earlier list stays, and resetDB to empty the
 * store. The second test writes an encrypted schema-version-1 Realm file by hand, then expects the
 * module's read to open it and hand back the old report with expiringAt present but null.
 */
package de.selvano.tkchat.symptomtester;

import static de.selvano.tkchat.JsHost.array;
import static de.selvano.tkchat.JsHost.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import de.selvano.tkchat.JsHost;

import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.RealmConfiguration;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SymptomTesterStorageModuleTest {
  private static final String S = "SymptomTesterStorageModule";
  private final JsHost js = new JsHost();

  /**
   * The bridge returns a plain Object, so the cast is unchecked; each call reads the store afresh,
   * so every assertion sees the state after the calls before it.
   */
  @SuppressWarnings("unchecked")
  private List<Map<String, Object>> reports() {
    return (List<Map<String, Object>>) js.call(S, "readSymptomTesterReports");
  }

  @Test
  public void reportsAreWrittenReplacedReadAndReset() {
    // The check is expected to pass on a store nobody has written yet.
    assertEquals(true, js.call(S, "checkRealmStorage"));
    js.call(S, "writeSymptomTesterReports", array(
        map("id", "r-1", "reportBase64", "UjE=", "expiringAt", "2027-01-01", "createdAt", "2026-12-01"),
        map("id", "r-2", "reportBase64", "UjI=", "expiringAt", "2027-01-02", "createdAt", "2026-12-02")));
    // Map equality means the read report carries exactly these four fields and no others.
    assertEquals(Map.of("id", "r-1", "reportBase64", "UjE=", "expiringAt", "2027-01-01", "createdAt", "2026-12-01"),
        reports().get(0));
    assertEquals(2, reports().size());

    js.call(S, "writeSymptomTesterReports", array(map("id", "r-3", "reportBase64", "UjM=")));
    assertEquals("10202", js.rejection(S, "writeSymptomTesterReports", array(map("reportBase64", "no id"))));
    assertEquals(1, reports().size());
    assertEquals("r-3", reports().get(0).get("id"));

    js.call(S, "resetDB");
    // After a reset the read gives an empty list, not null.
    assertEquals(List.of(), reports());
  }

  @Test
  public void versionOneStoreGainsExpiringAt() throws Exception {
    // The key comes from the same name the module is expected to use, so the module can open this
    // file.
    byte[] key = JsHost.realmKey("de.selvano.tkchat.symptom_tester.storage_key");
    // File name and module must match what the module opens; schema version 1 makes the module see
    // an older store and migrate it.
    DynamicRealm old = DynamicRealm.getInstance(new RealmConfiguration.Builder().name("symptom_tester_storage_1_8_1.realm")
        .modules(new SymptomTesterStorageRealmModule()).encryptionKey(key).schemaVersion(1).build());
    old.beginTransaction();
    // The version-1 schema has no expiringAt field, which is what the migration must add.
    old.getSchema().create("SymptomTesterReport").addField("id", String.class, FieldAttribute.PRIMARY_KEY)
        .addField("reportBase64", String.class).addField("createdAt", String.class);
    old.createObject("SymptomTesterReport", "r-old").setString("reportBase64", "T0xE");
    old.commitTransaction();
    old.close();

    Map<String, Object> report = reports().get(0);
    assertEquals("T0xE", report.get("reportBase64"));
    assertNull(report.get("expiringAt"));
    assertEquals(true, report.containsKey("expiringAt"));
  }
}
