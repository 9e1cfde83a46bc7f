/*
 * Exposes local-notification actions to JavaScript under the name returned by getName and sends
 * native notification events back through a JsEventEmitter. Presenting, scheduling and cancelling
 * go to a PushNotificationHelper built from the Application context; the bridge methods convert
 * the JavaScript map to a Bundle and give it an id when it has none. The constructor registers the
 * module as an activity listener, so a notification bundle in a new intent reaches JavaScript as
 * remoteNotificationReceived. A dynamic receiver relays broadcast device tokens as
 * remoteNotificationsRegistered.
 */
package de.selvano.tkchat.notification;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationManagerCompat;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;

import push.PushNotificationHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class LocalNotificationModule extends ReactContextBaseJavaModule implements ActivityEventListener {

    /**
     * Seeded from the clock at construction; supplies ids for notifications sent from JavaScript
     * without one.
     */
    private final Random mRandomNumberGenerator = new Random(System.currentTimeMillis());
    private PushNotificationHelper notifDelegate;
    private JsEventEmitter mJsDelivery;

    public LocalNotificationModule(ReactApplicationContext reactContext) {
        super(reactContext);

        // Needed for onNewIntent to be called on this module.
        reactContext.addActivityEventListener(this);

        Application applicationContext = (Application) reactContext.getApplicationContext();
        notifDelegate = new PushNotificationHelper(applicationContext);
        mJsDelivery = new JsEventEmitter(reactContext);
        // Runs after mJsDelivery is set, since both token receivers use it on each broadcast.
        registerNotificationsRegistration();
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Forwards to the three-argument overload, whose body is empty, so activity results have
        // no effect here.
        onActivityResult(requestCode, resultCode, data);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Returns null when the intent has no "notification" extra, which onNewIntent treats as
     * nothing to report.
     */
    private Bundle getBundleFromIntent(Intent intent) {
        Bundle bundle = null;
        if (intent.hasExtra("notification")) {
            bundle = intent.getBundleExtra("notification");
        }
        return bundle;
    }

    private void registerNotificationsRegistration() { // 注册远程注册
        // The action is the package name plus a fixed suffix, so only broadcasts naming this app's
        // own action match the filter.
        IntentFilter intentFilter = new IntentFilter(getReactApplicationContext().getPackageName() + ".RNPushNotificationRegisteredToken");
        // Context.RECEIVER_NOT_EXPORTED exists from API 33 and keeps other apps from delivering to
        // this receiver. Older releases require senders to hold the manifest's signature
        // permission, which only apps signed with this app's key get.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getReactApplicationContext().registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // getStringExtra yields null when the extra is absent, and deviceToken is then
                    // sent as null.
                    String token = intent.getStringExtra("token");
                    WritableMap params = Arguments.createMap();
                    params.putString("deviceToken", token);
                    mJsDelivery.emitEvent("remoteNotificationsRegistered", params);
                }
            }, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getReactApplicationContext().registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String token = intent.getStringExtra("token");
                    WritableMap params = Arguments.createMap();
                    params.putString("deviceToken", token);
                    mJsDelivery.emitEvent("remoteNotificationsRegistered", params);
                }
            }, intentFilter, getReactApplicationContext().getPackageName()
                    + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }
    }

    @ReactMethod
    public void cancelAllLocalNotifications() { //取消所有本地推送
        notifDelegate.cancelAll();
        notifDelegate.clearAll();
    }

    @ReactMethod
    public void checkPermissions(Promise promise) { // 检查通知权限
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(getReactApplicationContext());
        // Reads the app-wide notification switch; the promise resolves true or false and is never
        // rejected.
        boolean result = notificationManagerCompat.areNotificationsEnabled();
        promise.resolve(result);
    }

    @Override
    public Map<String, Object> getConstants() {
        // No constants are exported; a new empty map is returned on each call.
        final Map<String, Object> constants = new HashMap<>();
        return constants;
    }

    @Override
    public String getName() {
        // JavaScript looks the module up by this string, not by the class name.
        return "LocalPushNotification"; // 定义方法调用名
    }

    @Override
    public void onNewIntent(Intent intent) {
        Bundle bundle = getBundleFromIntent(intent);
        if (bundle != null) {
            // The flag is written back into the intent before emitting, so later readers of the
            // same intent see foreground as false.
            bundle.putBoolean("foreground", false);
            intent.putExtra("notification", bundle);
            mJsDelivery.emitNotificationReceived(bundle);
        }
    }

    @ReactMethod
    public void openPermissionSettings() { // 打开权限面板
        // These literals match the platform Settings values for the app notification settings
        // screen and its package extra.
        final String ACTION_APP_NOTIFICATION_SETTINGS = "android.settings.APP_NOTIFICATION_SETTINGS";
        final String EXTRA_APP_PACKAGE = "android.provider.extra.APP_PACKAGE";
        Context context = getReactApplicationContext();
        Intent mIntent = new Intent();
        mIntent.setAction(ACTION_APP_NOTIFICATION_SETTINGS);
        // NEW_TASK is required because the activity is started from the application context rather
        // than from an Activity.
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mIntent.putExtra(EXTRA_APP_PACKAGE, context.getPackageName());
        context.startActivity(mIntent);
    }

    @ReactMethod
    public void presentLocalNotification(ReadableMap details) { // 本地推送
        Bundle bundle = Arguments.toBundle(details);
        // Only a missing id is replaced, with the decimal text of a random int such as "-1486273";
        // a supplied id passes through unchanged.
        if (bundle.getString("id") == null) {
            bundle.putString(
                "id", String.valueOf(mRandomNumberGenerator.nextInt())
            );
        }
        notifDelegate.presentNotification(bundle);
    }

    @ReactMethod
    public void scheduleLocalNotification(ReadableMap details) {
        // Same id rule as presentLocalNotification, applied before the helper schedules the
        // bundle.
        Bundle bundle = Arguments.toBundle(details);
        if (bundle.getString("id") == null) {
            bundle.putString("id", String.valueOf(mRandomNumberGenerator.nextInt()));
        }
        notifDelegate.scheduleNotification(bundle);
    }

}
