/* Stand-in for React Native (react-android), whose bridge needs native libraries built for devices only. */
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The application as the native modules see it, with the host's current activity and JS side. */
public class ReactApplicationContext extends ContextWrapper {
  private final List<ActivityEventListener> activityEventListeners = new CopyOnWriteArrayList<>();
  private Activity currentActivity;
  private DeviceEventManagerModule.RCTDeviceEventEmitter eventEmitter;

  public ReactApplicationContext(Context context) {
    super(context.getApplicationContext());
  }

  /** The host hands over the JS side's event emitter once JS runs. */
  public void initializeWithInstance(DeviceEventManagerModule.RCTDeviceEventEmitter eventEmitter) {
    this.eventEmitter = eventEmitter;
  }

  public boolean hasActiveCatalystInstance() {
    return eventEmitter != null;
  }

  /**
   * Only the emitter from initializeWithInstance is served; React Native returns any
   * JavaScriptModule of the running JS instance.
   */
  public <T extends JavaScriptModule> T getJSModule(Class<T> jsInterface) {
    if (eventEmitter == null || !jsInterface.isInstance(eventEmitter)) {
      throw new IllegalStateException("No JS module " + jsInterface.getSimpleName());
    }
    return jsInterface.cast(eventEmitter);
  }

  public void addActivityEventListener(ActivityEventListener listener) {
    activityEventListeners.add(listener);
  }

  public Activity getCurrentActivity() {
    return currentActivity;
  }

  /**
   * No lifecycle listeners are told here, unlike React Native.
   */
  public void onHostResume(Activity activity) {
    currentActivity = activity;
  }

  public void onNewIntent(Activity activity, Intent intent) {
    currentActivity = activity;
    for (ActivityEventListener listener : activityEventListeners) {
      listener.onNewIntent(intent);
    }
  }
}
