/*
 * Presents a notification when its broadcast arrives, handing all the intent's extras to a new
 * PushNotificationHelper built from the application context. It first logs the notificationId
 * extra and the current time, logging 0 when that extra is missing.
 */
package de.selvano.tkchat.notification;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import push.PushNotificationHelper;

public class LocalNotificationReceiver extends BroadcastReceiver {
    
    @Override
    public void onReceive(Context context, Intent intent) { // 接收广播
        Log.i(
                "tkrus.notification",  
                "LocalNotificationReceiver: Prepare To Publish: " + intent.getIntExtra("notificationId", 0) + ", Now Time: " + System.currentTimeMillis()
        );
        Application applicationContext = (Application) context.getApplicationContext();
        // A helper is created per broadcast, so the receiver holds no state between deliveries.
        PushNotificationHelper notifDelegate = new PushNotificationHelper(applicationContext);
        notifDelegate.presentNotification(intent.getExtras());
    }

}
