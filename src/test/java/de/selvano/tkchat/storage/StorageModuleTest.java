/*
 * Exercises the storage module end to end through JsHost. It covers the storage check with its
 * rooted-device alert, settings flags and texts, and the chat session, chat messages, log messages
 * and appointments kept in an encrypted Realm. It also covers reset, loss of the key and migration
 * of older schemas. Every JsHost shares the Robolectric application, so a second one reopens the
 * same store and key. The list writers replace what was stored, a failed write leaves the store as
 * it was, and numbers come back as doubles.
 */
package de.selvano.tkchat.storage;

import static de.selvano.tkchat.JsHost.array;
import static de.selvano.tkchat.JsHost.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContextWrapper;
import android.os.Looper;

import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;

import de.selvano.tkchat.JsHost;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.FieldAttribute;
import io.realm.RealmConfiguration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class StorageModuleTest {
  private static final String S = "Storage";
  private final JsHost js = new JsHost();

  /**
   * Read methods resolve with a bridge array, which JsHost turns into a list of maps.
   */
  @SuppressWarnings("unchecked")
  private List<Map<String, Object>> list(String method) {
    return (List<Map<String, Object>>) js.call(S, method);
  }

  /**
   * Fills every message field, including nested answer options and a nested file map, so a round
   * trip compares the whole structure.
   */
  private static WritableNativeMap message(String id, double timestamp, String body) {
    return map("id", id, "sessionId", "s-1", "timestamp", timestamp, "body", body, "responseType", "choice",
        "type", "text", "direction", "in", "icon", 2, "headline", "Question", "selectedPredefinedAnswerKey", "k-yes",
        "sendStatus", "sent", "isHiddenMessage", false, "sessionSequenceId", 4,
        "predefinedAnswerOptions", array(map("type", "button", "title", "Yes", "label", "yes", "key", "k-yes", "icon", 1)),
        "file", map("file", map("uri", "content://f", "type", "image/png", "fileName", "f.png", "fileSize", 42),
            "result", map("link", "https://files/f", "fileName", "f.png", "path", "/f")));
  }

  @Test
  public void checksStorageAndRefusesRootedDevices() {
    // Before the tags change the device passes, so storage opens and the check resolves true.
    assertEquals(true, js.call(S, "checkRealmStorage"));

    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    // Resumes an activity so the module has one to show its alert on.
    js.context.onHostResume(activity);
    // test-keys among the tags is enough for RootDetection to treat the device as rooted.
    ShadowBuild.setTags("release-keys,test-keys");
    assertEquals(false, js.call(S, "checkRealmStorage"));
    // The alert is shown through the main looper; idling for a second lets it appear before it is
    // looked up.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
    // The dialog's context wraps the resumed activity, so the alert was shown on it.
    assertEquals(activity, ((ContextWrapper) alert.getContext()).getBaseContext());
    // The title is the exact string the module handed to StringResources, which returns it
    // unchanged.
    assertEquals("VGhpcyBkZXZpY2Ugc2VlbXMgdG8gYmUgcm9vdGVkIQ==", shadowOf(alert).getTitle().toString());
  }

  @Test
  public void settingsReadBackWhatWasWrittenAndStartFalseOrEmpty() {
    String[] flags = {"AcceptedElectronicPrescriptionsStatementOfParticipation",
        "AcceptedRemoteTreatmentStatementOfParticipation", "DoNotAskForCustomerSurvey",
        "DoNotShowOperatorChangedHint", "IsOAuthAuthenticated", "NotificationPermissionGranted",
        "RememberPassword", "WasPromptedForReview"};
    String[] texts = {"AppJwtToken", "AuthToken", "InsuranceNumber", "LastAppUnlockedAt", "Password"};
    for (String flag : flags) {
      // The flag name as assertion message points at the failing setting.
      assertEquals(flag, false, js.call(S, "read" + flag));
    }
    // Unset texts differ: an empty string for these two, null for the password.
    assertEquals("", js.call(S, "readAuthToken"));
    assertEquals("", js.call(S, "readInsuranceNumber"));
    assertNull(js.call(S, "readPassword"));

    // All are written first, so two pairs that shared a field would show here.
    for (String flag : flags) {
      assertEquals(true, js.call(S, "write" + flag, true));
    }
    for (String text : texts) {
      js.call(S, "write" + text, "value of " + text);
    }
    for (String flag : flags) {
      assertEquals(flag, true, js.call(S, "read" + flag));
    }
    for (String text : texts) {
      assertEquals("value of " + text, js.call(S, "read" + text));
    }
  }

  @Test
  public void chatSessionDataIsSetReadAndCleared() {
    // With no session stored yet, the getter resolves null rather than an empty map.
    assertNull(js.call(S, "getChatSessionData"));
    WritableNativeMap session = map("sessionId", "s-1", "xmppUsername", "patient", "xmppPassword", "pw",
        "xmppContact", "doctor@localhost", "xmppHost", "localhost", "domain", "localhost",
        "createdAt", "2026-12-01", "closingExpectedAt", "2026-12-31", "type", "video");
    js.call(S, "setChatSessionData", session);
    // Writing the same session twice still reads back as that one session.
    js.call(S, "setChatSessionData", session);
    // A map without the primary key fails after the old row was deleted; the deletion is undone.
    assertEquals("10202", js.rejection(S, "setChatSessionData", map("xmppUsername", "other")));
    // The failed write left the earlier session in place, field for field.
    assertEquals(session.toHashMap(), js.call(S, "getChatSessionData"));
    assertEquals(true, js.call(S, "clearChatSessionData"));
    assertNull(js.call(S, "getChatSessionData"));
  }

  @Test
  public void chatMessagesComeBackOldestFirstAndChangeOneById() {
    // Written newest first to show that reading sorts by ascending timestamp.
    js.call(S, "writeChatMessages", array(message("m-2", 2000, "second"), message("m-1", 1000, "first")));
    // One map without an id fails the whole batch with 10202, so m-4 is not kept either.
    assertEquals("10202",
        js.rejection(S, "writeChatMessages", array(message("m-4", 5000, "new"), map("body", "no id"))));
    assertEquals(List.of(message("m-1", 1000, "first").toHashMap(), message("m-2", 2000, "second").toHashMap()),
        list("readChatMessages"));
    List<Map<String, Object>> messages;

    // The same id replaces the stored message: both its timestamp and its body change.
    js.call(S, "writeChatMessage", message("m-2", 3000, "edited"));
    // The body is set before the list fails, and the failed write undoes it.
    js.rejection(S, "writeChatMessage", map("id", "m-2", "body", "lost", "predefinedAnswerOptions", "none"));
    // A message with only id, timestamp and body reads back with an empty answer list and no file.
    js.call(S, "writeChatMessage", map("id", "m-3", "timestamp", 4000, "body", "plain"));
    messages = list("readChatMessages");
    assertEquals("first", messages.get(0).get("body"));
    assertEquals("edited", messages.get(1).get("body"));
    assertEquals(List.of(), messages.get(2).get("predefinedAnswerOptions"));
    assertNull(messages.get(2).get("file"));

    js.call(S, "deleteChatMessage", "m-1");
    messages = list("readChatMessages");
    // Deletion goes by id only; the remaining messages keep their order.
    assertEquals(List.of("m-2", "m-3"), messages.stream().map(m -> m.get("id")).collect(Collectors.toList()));

    // The list writer replaces every stored message, so an empty array clears them.
    js.call(S, "writeChatMessages", new WritableNativeArray());
    assertTrue(list("readChatMessages").isEmpty());
  }

  @Test
  public void logMessagesAreWrittenReadUpTo200AndDeletedById() {
    WritableNativeArray logs = new WritableNativeArray();
    // 201 entries, one more than a read returns, with timestamps 1000 to 1200.
    for (int i = 0; i < 201; i++) {
      logs.pushMap(map("id", "log-" + i, "timestamp", 1000 + i, "status", 1, "severity", 2, "messageCode", "M", "type", "info"));
    }
    js.call(S, "writeLogMessages", logs);
    assertEquals(200, list("readLogMessages").size());

    // This batch replaces all 201 earlier entries, as the final read shows.
    js.call(S, "writeLogMessages", array(map("id", "a", "type", "info"), map("id", "b", "type", "info")));
    // A batch with an id-less map fails as a whole, leaving a and b as they were.
    assertEquals("10202",
        js.rejection(S, "writeLogMessages", array(map("id", "e", "type", "info"), map("type", "no id"))));
    js.call(S, "writeLogMessage", map("id", "c", "timestamp", 5, "status", 3, "severity", 1, "messageCode", "C", "type", "error"));
    // A non-numeric timestamp makes the single write reject, and c keeps its earlier values.
    js.rejection(S, "writeLogMessage", map("id", "c", "type", "lost", "timestamp", "soon"));
    // Native code logs through the module directly.
    new StorageModule(js.context).writeNativeLogMessage(map("id", "d", "type", "native"));
    js.call(S, "deleteLogMessage", "a");
    List<Map<String, Object>> read = list("readLogMessages");
    assertEquals(List.of("b", "c", "d"), read.stream().map(log -> log.get("id")).collect(Collectors.toList()));
    // Integer fields come back as doubles through the bridge.
    assertEquals(Map.of("id", "c", "timestamp", 5.0, "status", 3.0, "severity", 1.0, "messageCode", "C", "type", "error"),
        read.get(1));
  }

  @Test
  public void appointmentsComeBackWholeAndReplaceTheOldOnes() {
    WritableNativeMap[] appointments = new WritableNativeMap[2];
    for (int i = 0; i < 2; i++) {
      // Date components sit two levels deep inside dateInfo, which checks nested round trips.
      WritableNativeMap components = map("year", 2026, "month", 12, "day", 24 + i, "hour", 10, "minute", 30,
          "second", 0, "zoneId", "Europe/Berlin");
      appointments[i] = map("requestReferenceId", "r-" + i, "serviceType", "video", "status", "booked",
          "videoUrl", "https://video/r-" + i, "updatedAt", "2026-12-01", "duration", "Short", "officeName", "Office",
          "officeCodeNumber", "7", "attachedFiles", array("a.pdf", "b.pdf"),
          "dateInfo", map("isoDate", "2026-12-2" + (4 + i) + "T10:30:00+01:00", "components", components));
      // Each call writes a one-element list, so the second replaces the first.
      js.call(S, "writeAppointments", array(appointments[i]));
    }
    // attachedFiles given as a string instead of an array fails with 10202.
    assertEquals("10202",
        js.rejection(S, "writeAppointments", array(map("requestReferenceId", "r-9", "attachedFiles", "a.pdf"))));
    // The second write replaced the first, and the failed one changed nothing.
    assertEquals(List.of(appointments[1].toHashMap()), list("readAppointments"));
  }

  @Test
  public void deletedKeyLocksTheOldStoreUntilReset() {
    js.call(S, "writePassword", "secret");
    js.call(S, "writeChatMessages", array(message("m-1", 1000, "first")));
    // resetDB wipes stored messages and settings alike.
    js.call(S, "resetDB");
    assertTrue(list("readChatMessages").isEmpty());
    assertNull(js.call(S, "readPassword"));

    js.call(S, "writePassword", "secret");
    // Only the key is removed; the old store remains, so the next open cannot read it.
    js.call(S, "deleteRealmKey");
    // A fresh JsHost over the same application acts as an app restart with new module instances.
    JsHost restarted = new JsHost();
    // The store cannot be opened without its key, so the check resolves false.
    assertEquals(false, restarted.call(S, "checkRealmStorage"));
    // Reset starts an empty store, after which the check passes and the old password is gone.
    restarted.call(S, "resetDB");
    assertEquals(true, restarted.call(S, "checkRealmStorage"));
    assertNull(restarted.call(S, "readPassword"));
  }

  @Test
  public void olderStoreIsMigratedOnOpen() throws Exception {
    // The same key the storage modules load, so they can later open this hand-made store.
    byte[] key = JsHost.realmKey("de.selvano.tkchat.realm_key");
    // A DynamicRealm at schema version 31, whose classes are built by hand below in their older
    // shape.
    DynamicRealm old = DynamicRealm.getInstance(new RealmConfiguration.Builder().modules(new StorageRealmModule())
        .encryptionKey(key).schemaVersion(31).build());
    old.beginTransaction();
    RealmSchema schema = old.getSchema();
    RealmObjectSchema components = schema.create("DateInfoComponent").addField("zoneId", String.class);
    for (String field : new String[] {"year", "month", "day", "hour", "minute", "second"}) {
      components.addField(field, Integer.class);
    }
    RealmObjectSchema dateInfo = schema.create("DateInfo").addField("isoDate", String.class)
        .addRealmObjectField("components", components);
    RealmObjectSchema appointment = schema.create("Appointment").addRealmObjectField("dateInfo", dateInfo)
        .addRealmListField("attachedFiles", String.class);
    for (String field : new String[] {"requestReferenceId", "serviceType", "doctorIdentifier", "referenceId",
        "status", "videoUrl", "updatedAt"}) {
      appointment.addField(field, String.class);
    }
    // LogEntry in its older shape, with a primary key on id.
    schema.create("LogEntry").addField("id", String.class, FieldAttribute.PRIMARY_KEY).addField("status", int.class)
        .addField("severity", int.class).addField("messageCode", String.class).addField("type", String.class)
        .addField("timestamp", long.class);
    DynamicRealmObject componentsObject = old.createObject("DateInfoComponent");
    for (String field : new String[] {"year", "month", "day", "hour", "minute", "second"}) {
      componentsObject.setInt(field, 1);
    }
    DynamicRealmObject dateInfoObject = old.createObject("DateInfo");
    dateInfoObject.setString("isoDate", "2025-01-02");
    dateInfoObject.setObject("components", componentsObject);
    // An appointment with only dateInfo set; every other field is null or empty.
    old.createObject("Appointment").setObject("dateInfo", dateInfoObject);
    old.createObject("LogEntry", "log-old").setString("type", "info");
    old.commitTransaction();
    // Closed so the storage module can open the file itself and migrate it on first use.
    old.close();

    // The first read opens the store and migrates it to the current schema.
    Map<String, Object> migrated = list("readAppointments").get(0);
    // Migration fills duration with "Long" for appointments stored before that field existed,
    // while officeName stays null.
    assertEquals("Long", migrated.get("duration"));
    assertNull(migrated.get("officeName"));
    assertEquals("2025-01-02", ((Map<?, ?>) migrated.get("dateInfo")).get("isoDate"));
    // Existing log entries survive the migration.
    assertEquals("log-old", list("readLogMessages").get(0).get("id"));
    // Settings added later start false in a migrated store.
    assertEquals(false, js.call(S, "readWasPromptedForReview"));
  }

  @Test
  public void prescriptionRequestWithoutDeliveryOptionMigratesFromVersion15() throws Exception {
    // Version 15 makes the migration run through more steps, including the pharmacy and
    // prescription classes.
    DynamicRealm old = DynamicRealm.getInstance(new RealmConfiguration.Builder().modules(new StorageRealmModule())
        .encryptionKey(JsHost.realmKey("de.selvano.tkchat.realm_key")).schemaVersion(15).build());
    old.beginTransaction();
    RealmSchema schema = old.getSchema();
    RealmObjectSchema openingHours = schema.create("OpeningHourEntry").addField("day", String.class);
    for (String name : new String[] {"PharmacyFavorite", "RecentPharmacies"}) {
      RealmObjectSchema pharmacy = schema.create(name).addField("id", String.class, FieldAttribute.PRIMARY_KEY)
          .addRealmListField("openingHours", openingHours).addRealmListField("deliveryPostalCodes", String.class);
      for (String field : new String[] {"name", "address", "postalCode", "city", "phone", "email"}) {
        pharmacy.addField(field, String.class);
      }
    }
    schema.create("PharmacyWithShippingServiceFavorite").addField("id", String.class);
    schema.create("RecentPharmaciesWithShippingService").addField("id", String.class);
    schema.create("ElectronicPrescription").addField("id", String.class);
    RealmObjectSchema request = schema.create("PharmacyElectronicPrescriptionRequest")
        .addRealmListField("pharmacyOpeningHours", openingHours);
    for (String field : new String[] {"deliveryOption", "pharmacyId", "pharmacyName", "pharmacyCity",
        "pharmacyPostalCode", "pharmacyAddress", "pharmacyPhone", "pharmacyEmail"}) {
      request.addField(field, String.class);
    }
    // A stored request whose deliveryOption is left null.
    old.createObject("PharmacyElectronicPrescriptionRequest").setString("pharmacyId", "p-1");
    old.commitTransaction();
    old.close();

    // An empty appointment list means opening and migrating from version 15 succeeded despite the
    // null deliveryOption.
    assertEquals(List.of(), list("readAppointments"));
  }
}
