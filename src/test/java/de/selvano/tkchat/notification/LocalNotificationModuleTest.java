/*
 * Checks the local notification module through JsHost against Robolectric's shadow
 * NotificationManager, AlarmManager and application. Presenting shows a notification whose tap
 * intent carries its data back as a bundle. Scheduling sets an alarm whose PendingIntent, once
 * sent, shows the notification through a receiver, and cancelling clears both alarms and
 * notifications. It also covers the permission check, the settings intent and the reverse path,
 * where a new intent with a notification bundle or a token broadcast becomes a JS event.
 */
package de.selvano.tkchat.notification;

import static de.selvano.tkchat.JsHost.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import de.selvano.tkchat.JsHost;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class LocalNotificationModuleTest {
  private static final String MODULE = "LocalPushNotification";
  private final JsHost js = new JsHost();
  private final Application app = RuntimeEnvironment.getApplication();
  private final NotificationManager notifications = app.getSystemService(NotificationManager.class);
  private final AlarmManager alarms = app.getSystemService(AlarmManager.class);

  /**
   * Runs work queued on the main looper, where receivers run, before their effects are checked.
   */
  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void presentShowsTheNotificationThatOpensTheAppWithItsBundle() {
    // The string id "5" becomes notification id 5 in the NotificationManager.
    js.call(MODULE, "presentLocalNotification", map("id", "5", "title", "Hello", "message", "World"));
    Notification shown = shadowOf(notifications).getNotification(5);
    assertEquals("Hello", shown.extras.getString(Notification.EXTRA_TITLE));
    assertEquals("World", shown.extras.getString(Notification.EXTRA_TEXT));
    // The tap intent is limited to this package and carries the notification map under the
    // "notification" bundle extra, the key tappedNotificationReachesJs feeds back.
    Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
    assertEquals(app.getPackageName(), tap.getPackage());
    assertEquals("Hello", tap.getBundleExtra("notification").getString("title"));

    // Without an id the notification is still posted, under an id other than 5, hence two.
    js.call(MODULE, "presentLocalNotification", map("title", "No id", "message", "given"));
    assertEquals(2, shadowOf(notifications).size());
  }

  @Test
  public void scheduledAlarmShowsTheNotificationThroughTheReceiverUntilCancelled() throws Exception {
    // fireDate is in epoch milliseconds and is used unchanged as the alarm's trigger time.
    long fireDate = System.currentTimeMillis() + 60_000;
    js.call(MODULE, "scheduleLocalNotification", map("id", "7", "title", "Later", "message", "soon", "fireDate", fireDate));
    ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
    assertEquals(fireDate, alarm.getTriggerAtMs());
    // Nothing is shown until the alarm fires.
    assertEquals(0, shadowOf(notifications).size());

    // Sending the alarm's PendingIntent fires it now; idle then lets the receiver post the
    // notification.
    alarm.operation.send();
    idle();
    assertEquals("Later", shadowOf(notifications).getNotification(7).extras.getString(Notification.EXTRA_TITLE));

    js.call(MODULE, "scheduleLocalNotification", map("id", "8", "title", "Later", "message", "too", "fireDate", fireDate));
    // Clears both the pending alarm for id 8 and the notification already shown for id 7.
    js.call(MODULE, "cancelAllLocalNotifications");
    assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());
    assertEquals(0, shadowOf(notifications).size());
  }

  @Test
  public void checkPermissionsResolvesTheAppLevelSwitch() {
    // Robolectric starts with notifications enabled, so the first check resolves true.
    assertEquals(true, js.call(MODULE, "checkPermissions"));
    shadowOf(notifications).setNotificationsEnabled(false);
    assertEquals(false, js.call(MODULE, "checkPermissions"));
  }

  @Test
  public void openPermissionSettingsStartsThisPackagesNotificationSettings() {
    js.call(MODULE, "openPermissionSettings");
    Intent started = shadowOf(app).getNextStartedActivity();
    assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", started.getAction());
    assertEquals(app.getPackageName(), started.getStringExtra("android.provider.extra.APP_PACKAGE"));
  }

  @Test
  public void tappedNotificationReachesJs() throws Exception {
    // onNewIntent needs a created activity to pass along.
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    // An intent without a notification bundle must emit no event.
    js.context.onNewIntent(activity, new Intent());
    assertTrue(js.eventData("remoteNotificationReceived").isEmpty());

    Bundle bundle = new Bundle();
    bundle.putString("title", "Hello");
    js.context.onNewIntent(activity, new Intent().putExtra("notification", bundle));
    List<Object> received = js.eventData("remoteNotificationReceived");
    // The bundle reaches JS as a JSON string under dataJSON, with a foreground flag set to false.
    JSONObject data = new JSONObject((String) ((Map<?, ?>) received.get(0)).get("dataJSON"));
    assertEquals("Hello", data.getString("title"));
    assertEquals(false, data.getBoolean("foreground"));
  }

  @Test
  public void tokenBroadcastReachesJs() {
    // The action is the package name plus a fixed suffix, and setPackage keeps the broadcast
    // inside the app.
    app.sendBroadcast(new Intent(app.getPackageName() + ".RNPushNotificationRegisteredToken")
        .setPackage(app.getPackageName()).putExtra("token", "device-token"));
    idle();
    Map<?, ?> registered = (Map<?, ?>) js.eventData("remoteNotificationsRegistered").get(0);
    assertEquals("device-token", registered.get("deviceToken"));
    assertNull(registered.get("other"));
  }
}
