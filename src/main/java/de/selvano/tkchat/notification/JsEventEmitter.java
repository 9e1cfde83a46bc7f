/*
 * Converts notification Bundles to JSON text and sends named events to the React Native JavaScript
 * side through the device event emitter. emitNotificationReceived flattens a bundle with
 * toJsonString and toJsonObject, puts the string under "dataJSON" and passes it to emitEvent,
 * which drops any event when no JavaScript instance is active.
 */
package de.selvano.tkchat.notification;

import android.os.Bundle;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import org.json.JSONException;
import org.json.JSONObject;

public class JsEventEmitter {
    private ReactApplicationContext reactContext;

    public JsEventEmitter(ReactApplicationContext reactContext) {
        this.reactContext = reactContext;
    }

    /**
     * On a JSONException the result is null, and emitNotificationReceived then sends that null as
     * dataJSON.
     */
    String toJsonString(Bundle bundle) {
        try {
            return toJsonObject(bundle).toString();
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Nested Bundles become nested objects by recursion; other values go through JSONObject.wrap,
     * and a null result makes put drop the key. Example: a bundle {id: "7", extra: {a: 1}} gives
     * {"id":"7","extra":{"a":1}}.
     */
    JSONObject toJsonObject(Bundle bundle) throws JSONException {
        JSONObject json = new JSONObject();
        for (String key : bundle.keySet()) {
            Object obj = bundle.get(key);
            if (obj instanceof Bundle) {
                json.put(key, toJsonObject((Bundle) obj));
            } else {
                json.put(key, JSONObject.wrap(obj));
            }
        }
        return json;
    }

    void emitNotificationReceived(Bundle bundle) {
        String dataJson = toJsonString(bundle);
        WritableMap params = Arguments.createMap();
        params.putString("dataJSON", dataJson);
        emitEvent("remoteNotificationReceived", params);
    }

    /**
     * Events sent before the JavaScript runtime is attached, or after it is torn down, are
     * discarded rather than queued.
     */
    void emitEvent(String eventName, Object params) {
        if (reactContext.hasActiveCatalystInstance()) {
            reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(eventName, params);
        }
    }
}
