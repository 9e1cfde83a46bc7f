/*
 * Tests the tracking storage module through the JsHost bridge: a tracking-allowed flag and a
 * tracking id, both null on a fresh store. Writing one value must leave the other as it was,
 * writing null clears the id, and resetDB clears everything. Two more tests first create the Realm
 * file directly: one under a key that differs in a single bit, which must make checkRealmStorage
 * answer false, and one in the version-1 schema without the flag, which the module must migrate
 * while keeping the old id.
 */
package de.selvano.tkchat.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import de.selvano.tkchat.JsHost;

import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.RealmConfiguration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TrackingDataStorageModuleTest {
  private static final String S = "TrackingDataStorageModule";
  private final JsHost js = new JsHost();

  @Test
  public void eachValueReadsBackWhatWasWrittenAndKeepsTheOther() {
    assertEquals(true, js.call(S, "checkRealmStorage"));
    // Neither value exists before the first write, and both read as null rather than failing.
    assertNull(js.call(S, "readIsTrackingAllowed"));
    assertNull(js.call(S, "readTrackingId"));

    js.call(S, "writeIsTrackingAllowed", true);
    assertEquals(true, js.call(S, "readIsTrackingAllowed"));
    // Writing the flag must not create an id along with it.
    assertNull(js.call(S, "readTrackingId"));
    js.call(S, "writeTrackingId", "t-1");
    assertEquals("t-1", js.call(S, "readTrackingId"));
    // Writing the id must keep the flag written before it.
    assertEquals(true, js.call(S, "readIsTrackingAllowed"));
    js.call(S, "writeIsTrackingAllowed", false);
    assertEquals("t-1", js.call(S, "readTrackingId"));
    assertEquals(false, js.call(S, "readIsTrackingAllowed"));
    // The cast makes the varargs call pass one null argument instead of a null array.
    js.call(S, "writeTrackingId", (Object) null);
    assertNull(js.call(S, "readTrackingId"));

    // A value written just before the reset must be gone after it.
    js.call(S, "writeTrackingId", "t-2");
    js.call(S, "resetDB");
    assertNull(js.call(S, "readTrackingId"));
  }

  @Test
  public void storeUnderAnotherKeyFailsTheCheck() throws Exception {
    byte[] key = JsHost.realmKey("de.selvano.tkchat.tracking.storage_key");
    // Realm encryption keys are 64 bytes, so index 63 is the last one; flipping its lowest bit
    // gives a key that cannot open a file written with the real one.
    key[63] ^= 1;
    DynamicRealm other = DynamicRealm.getInstance(new RealmConfiguration.Builder()
        .name("tracking_data_storage.realm").modules(new TrackingRealmModule()).encryptionKey(key).build());
    // An empty transaction is enough to leave a file encrypted under the wrong key at the module's
    // path.
    other.beginTransaction();
    other.commitTransaction();
    other.close();
    // The module is expected to report the unreadable store as false rather than throw.
    assertEquals(false, js.call(S, "checkRealmStorage"));
  }

  @Test
  public void versionOneStoreGainsTrackingAllowed() throws Exception {
    byte[] key = JsHost.realmKey("de.selvano.tkchat.tracking.storage_key");
    DynamicRealm old = DynamicRealm.getInstance(new RealmConfiguration.Builder().name("tracking_data_storage.realm")
        .modules(new TrackingRealmModule()).encryptionKey(key).schemaVersion(1).build());
    old.beginTransaction();
    // Version 1 keyed TrackingData by an int id and had only trackingId, with no allowed flag.
    old.getSchema().create("TrackingData").addField("id", int.class, FieldAttribute.PRIMARY_KEY)
        .addField("trackingId", String.class);
    old.createObject("TrackingData", 1).setString("trackingId", "t-old");
    old.commitTransaction();
    old.close();

    // The migrated store keeps its old id.
    assertEquals("t-old", js.call(S, "readTrackingId"));
    // The flag added by the migration starts as null and can be written afterwards.
    assertNull(js.call(S, "readIsTrackingAllowed"));
    js.call(S, "writeIsTrackingAllowed", true);
    assertEquals(true, js.call(S, "readIsTrackingAllowed"));
  }
}
