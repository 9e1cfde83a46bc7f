/*
 * Posts notifications right away or arms alarms for later, using one int id per bundle as both the
 * notification id and the PendingIntent request code. A bundle with an id already in use therefore
 * replaces that notification or alarm. AlarmManager cannot list its alarms, so
 * scheduleNotification records each id in private preferences, and cancelAll walks that set to
 * rebuild the matching PendingIntents and cancel them.
 */
package push;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import de.selvano.tkchat.notification.LocalNotificationReceiver;

import java.util.HashSet;
import java.util.Set;

/**
 * Shows local notifications built from a bundle ("id" as a number in text, "title", "message"),
 * and schedules them with alarms that reach LocalNotificationReceiver at "fireDate".
 */
public class PushNotificationHelper {
    private static final String CHANNEL_ID = "default";
    private static final String PREFERENCES_NAME = "push.PushNotificationHelper";
    /**
     * Key of a string set holding, as decimal text, the id of every alarm scheduled since the last
     * cancelAll.
     */
    private static final String SCHEDULED_IDS = "scheduledIds";

    private final Application context;

    public PushNotificationHelper(Application context) {
        this.context = context;
    }

    private NotificationManager notificationManager() {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private SharedPreferences preferences() {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * With a null bundle the intent has no extras, and that is the form cancelAll uses.
     * PendingIntent matching compares the request code and the intent's action, component, data
     * and categories, but not its extras, so it still finds the alarm.
     */
    private PendingIntent alarmIntent(int id, Bundle bundle, int flags) {
        Intent intent = new Intent(context, LocalNotificationReceiver.class);
        if (bundle != null) {
            intent.putExtras(bundle);
            intent.putExtra("notificationId", id);
        }
        // FLAG_IMMUTABLE is combined with whatever flags the caller passes.
        return PendingIntent.getBroadcast(context, id, intent, flags | PendingIntent.FLAG_IMMUTABLE);
    }

    public void presentNotification(Bundle bundle) {
        // id must be a decimal integer in text. A missing id or non-numeric text makes parseInt
        // throw NumberFormatException before anything is posted.
        int id = Integer.parseInt(bundle.getString("id"));
        // Runs on every post. Creating a channel whose id already exists does not add a second
        // channel.
        notificationManager().createNotificationChannel(
                new NotificationChannel(CHANNEL_ID, "Notifications", NotificationManager.IMPORTANCE_DEFAULT));

        // Tapping opens the app's launch activity, which hands the bundle on to onNewIntent.
        Intent launch = new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra("notification", bundle);
        // Request code id with FLAG_UPDATE_CURRENT, so a second post with the same id reuses the
        // PendingIntent and puts the newer bundle in it.
        PendingIntent contentIntent = PendingIntent.getActivity(context, id, launch,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Notification notification = new Notification.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(bundle.getString("title"))
                .setContentText(bundle.getString("message"))
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .build();
        // Posting with the id of a notification still showing replaces it instead of adding
        // another.
        notificationManager().notify(id, notification);
    }

    public void scheduleNotification(Bundle bundle) {
        int id = Integer.parseInt(bundle.getString("id"));
        // fireDate is read as a double, the type JS numbers arrive as, and cut to whole epoch
        // milliseconds. A missing key reads as 0.0, a time already past.
        long fireDate = (long) bundle.getDouble("fireDate");
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP treats fireDate as wall-clock time and wakes the device when it fires.
        alarmManager.set(AlarmManager.RTC_WAKEUP, fireDate,
                alarmIntent(id, bundle, PendingIntent.FLAG_UPDATE_CURRENT));

        // Copied into a new HashSet because the set that getStringSet returns must not be
        // modified. Adding an id already present changes nothing.
        Set<String> ids = new HashSet<>(preferences().getStringSet(SCHEDULED_IDS, new HashSet<>()));
        ids.add(String.valueOf(id));
        preferences().edit().putStringSet(SCHEDULED_IDS, ids).apply();
    }

    public void cancelAll() {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Only ids recorded by scheduleNotification are visited, so an alarm set any other way is
        // left in place.
        for (String id : preferences().getStringSet(SCHEDULED_IDS, new HashSet<>())) {
            // FLAG_NO_CREATE returns null instead of making a new PendingIntent, so ids whose
            // PendingIntent no longer exists are skipped.
            PendingIntent alarm = alarmIntent(Integer.parseInt(id), null, PendingIntent.FLAG_NO_CREATE);
            if (alarm != null) {
                alarmManager.cancel(alarm);
                // Cancelling the PendingIntent itself too means a later FLAG_NO_CREATE lookup for
                // this id returns null.
                alarm.cancel();
            }
        }
        // The whole set is removed, including ids that had no PendingIntent left.
        preferences().edit().remove(SCHEDULED_IDS).apply();
    }

    public void clearAll() {
        // Removes posted notifications only. Scheduled alarms stay until cancelAll.
        notificationManager().cancelAll();
    }
}
