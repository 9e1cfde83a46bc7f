/*
 * Runs under Robolectric as a single test that calls each native module through one JsHost, the
 * way JS would, and prints every result with show. The modules run in a fixed order: crypto,
 * notifications, the chat store, the symptom tester store, tracking, and XMPP last. Within each
 * module the order matters too, since reads come after the writes they check and the key pair is
 * dropped only after it has been used. The XMPP part needs a server answering at localhost. Events
 * gathered by the host during the whole run are printed at the end.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.facebook.react.modules.network.OkHttpClientProvider;

import de.selvano.tkchat.JsHost;

import java.util.Map;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import xmpp.XmppEvents;

/**
 * Plays React Native's part on the Robolectric application that the manifest names: takes the
 * modules from TKChatPackage, calls them as JS would and prints what JS receives.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
  /**
   * One host for the whole run, so its events list ends up holding whatever every module step
   * recorded, and the final loop prints all of it together.
   */
  private final JsHost js = new JsHost();

  /**
   * Every line is prefixed "JS <- " so the output reads as what the JS side receives.
   */
  private void show(String what, Object value) {
    System.out.println("JS <- " + what + ": " + value);
  }

  @Test
  public void run() throws Exception {
    // OkHttpClientProvider builds this client with the factory that MainApplication.onCreate
    // installs when the manifest names that application, so the specs printed show that factory's
    // configuration.
    OkHttpClient client = OkHttpClientProvider.getOkHttpClient();
    show("networking client's connection specs", client.connectionSpecs());

    // Each module is addressed by the name string given here, which has to match the name the
    // module reports to React Native.
    String crypto = "TKDocCryptoModule";
    // Creates the pair that signForBackend signs with; its result is passed back below as the
    // public key for verifyBackendRequest and encryptDataForBackend.
    Object publicKey = js.call(crypto, "generateBackendCommunicationSignatureKeyPair");
    show("generateBackendCommunicationSignatureKeyPair", publicKey);
    Object signature = js.call(crypto, "signForBackend", "hello backend");
    show("signForBackend", signature);
    show("verifyBackendRequest", js.call(crypto, "verifyBackendRequest", "hello backend", signature, publicKey));
    // The returned map's encryptedData and encodedSecretKey entries are exactly the two arguments
    // given to decryptBackendResponse, so the round trip prints what comes back for "secret text".
    @SuppressWarnings("unchecked")
    Map<String, Object> encrypted = (Map<String, Object>) js.call(crypto, "encryptDataForBackend", "secret text", publicKey);
    show("encryptDataForBackend", encrypted);
    show("decryptBackendResponse", js.call(crypto, "decryptBackendResponse",
        encrypted.get("encryptedData"), encrypted.get("encodedSecretKey")));
    // Dropping before the next call is what leaves signForBackend no pair to sign with.
    show("dropBackendCommunicationSignatureKeyPair", js.call(crypto, "dropBackendCommunicationSignatureKeyPair"));
    show("signForBackend without a pair rejects", js.rejection(crypto, "signForBackend", "hello backend"));

    String notifications = "LocalPushNotification";
    Application app = RuntimeEnvironment.getApplication();
    // The shadow NotificationManager's count on the next line shows whether this call posted a
    // notification.
    js.call(notifications, "presentLocalNotification", JsHost.map("id", "1", "title", "Hello", "message", "from the app"));
    show("notifications shown", shadowOf(app.getSystemService(NotificationManager.class)).size());
    // fireDate is one minute from now in epoch milliseconds; the next line reads the trigger time
    // back from the shadow AlarmManager.
    js.call(notifications, "scheduleLocalNotification",
        JsHost.map("id", "2", "title", "Later", "message", "in a minute", "fireDate", System.currentTimeMillis() + 60_000));
    show("alarm set for", shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm().getTriggerAtMs());
    show("checkPermissions", js.call(notifications, "checkPermissions"));
    // The next line counts the alarms still held by the shadow AlarmManager after cancelling.
    js.call(notifications, "cancelAllLocalNotifications");
    show("alarms after cancelAllLocalNotifications", shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms().size());
    // The user taps a notification, and the push provider broadcasts the device's token.
    Bundle tapped = new Bundle();
    tapped.putString("title", "Hello");
    // A freshly built activity and an intent whose "notification" extra is a bundle, the same
    // shape as the launch intent of a tapped notification built by PushNotificationHelper.
    js.context.onNewIntent(Robolectric.buildActivity(Activity.class).setup().get(), new Intent().putExtra("notification", tapped));
    // The action is the package name plus ".RNPushNotificationRegisteredToken", and setPackage
    // keeps the broadcast inside the app.
    app.sendBroadcast(new Intent(app.getPackageName() + ".RNPushNotificationRegisteredToken")
        .setPackage(app.getPackageName()).putExtra("token", "device-token"));
    // Robolectric delivers queued broadcasts and posted work only when the main looper is idled,
    // so this runs them before the storage steps start.
    shadowOf(Looper.getMainLooper()).idle();

    String storage = "Storage";
    show("checkRealmStorage", js.call(storage, "checkRealmStorage"));
    js.call(storage, "setChatSessionData", JsHost.map("sessionId", "session-1", "xmppUsername", "patient",
        "xmppPassword", "secret", "xmppContact", "doctor@localhost", "xmppHost", "localhost", "domain", "localhost"));
    show("getChatSessionData", js.call(storage, "getChatSessionData"));
    // Written in reverse timestamp order (m-2 at 2000 before m-1 at 1000), so the read shows
    // whether the store returns write order or sorted order.
    js.call(storage, "writeChatMessages", JsHost.array(
        JsHost.map("id", "m-2", "sessionId", "session-1", "timestamp", 2000, "body", "How are you?"),
        JsHost.map("id", "m-1", "sessionId", "session-1", "timestamp", 1000, "body", "Hello")));
    show("readChatMessages", js.call(storage, "readChatMessages"));
    js.call(storage, "writeLogMessage", JsHost.map("id", "log-1", "timestamp", 1000, "type", "info", "messageCode", "START"));
    show("readLogMessages", js.call(storage, "readLogMessages"));
    js.call(storage, "writeRememberPassword", true);
    show("readRememberPassword", js.call(storage, "readRememberPassword"));
    // Runs after the reads above; the read that follows shows what is left of the chat messages.
    js.call(storage, "resetDB");
    show("readChatMessages after resetDB", js.call(storage, "readChatMessages"));

    String symptomTester = "SymptomTesterStorageModule";
    show("symptom tester checkRealmStorage", js.call(symptomTester, "checkRealmStorage"));
    // expiringAt is the column that SymptomTesterMigration adds for version 2.
    js.call(symptomTester, "writeSymptomTesterReports", JsHost.array(JsHost.map("id", "report-1",
        "reportBase64", "eyJyZXN1bHQiOiJvayJ9", "expiringAt", "2027-01-01", "createdAt", "2026-12-15")));
    show("readSymptomTesterReports", js.call(symptomTester, "readSymptomTesterReports"));

    String tracking = "TrackingDataStorageModule";
    show("tracking checkRealmStorage", js.call(tracking, "checkRealmStorage"));
    // Read before anything is written, so this prints what the module returns when no tracking
    // data is stored.
    show("readIsTrackingAllowed before any write", js.call(tracking, "readIsTrackingAllowed"));
    js.call(tracking, "writeIsTrackingAllowed", true);
    js.call(tracking, "writeTrackingId", "tracking-1");
    show("readIsTrackingAllowed", js.call(tracking, "readIsTrackingAllowed"));
    show("readTrackingId", js.call(tracking, "readTrackingId"));

    // A chat session against the XMPP server that .ci/prosody starts.
    js.call("XmppModule", "connect", "session-1", "patient", "secret", "localhost", "localhost", "doctor@localhost");
    // Waits up to ten seconds for the login.
    for (int i = 0; i < 100 && js.eventData(XmppEvents.stateEvent).stream()
        .noneMatch(state -> "authenticated".equals(((Map<?, ?>) state).get("type"))); i++) {
      Thread.sleep(100);
    }
    // "session-1" has to match the session id passed to connect.
    js.call("XmppModule", "sendMessage", "session-1", "doctor@localhost", "Hello doctor", "message-1");
    js.call("XmppModule", "disconnect", "session-1");
    // Gives work started by sendMessage and disconnect half a second before the events are listed.
    Thread.sleep(500);

    // Each event is a pair, with event[0] printed as its name and event[1] as its data.
    for (Object[] event : js.events) {
      show("event " + event[0], event[1]);
    }
  }
}
