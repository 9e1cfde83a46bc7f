/*
 * Builds React Native event maps and sends them to JavaScript through the device event emitter
 * under the names in XmppEvents. Every event carries the sessionId. Incoming messages add body, id
 * and child strings, and outgoing status reports "sent" or "error" from a boolean. State events
 * add a type and an optional error message.
 */
package xmpp;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

public abstract class XmppEventEmitter {

  public static void emitMessageIn(
      ReactApplicationContext context,
      String sessionId,
      String body,
      String messageId,
      String[] children) {
    WritableMap event = Arguments.createMap();
    WritableArray childrenArray = Arguments.createArray();
    // children must not be null; each string is copied in order into the JS array.
    for (String child : children) {
      childrenArray.pushString(child);
    }
    event.putString("sessionId", sessionId);
    event.putString("body", body);
    event.putString("messageId", messageId);
    event.putArray("children", childrenArray);
    context
        .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
        .emit(XmppEvents.messageInEvent, event);
  }

  public static void emitMessageStatus(
      ReactApplicationContext context, String sessionId, String messageId, boolean sent) {
    WritableMap event = Arguments.createMap();
    event.putString("status", sent ? "sent" : "error");
    event.putString("sessionId", sessionId);
    event.putString("messageId", messageId);
    context
        .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
        .emit(XmppEvents.messageOutEvent, event);
  }

  public static void emitState(ReactApplicationContext context, String sessionId, String state) {
    emitStateError(context, sessionId, state, null);
  }

  public static void emitStateError(
      ReactApplicationContext context, String sessionId, String state, Exception error) {
    WritableMap event = Arguments.createMap();
    event.putString("sessionId", sessionId);
    event.putString("type", state);
    // Without an error the map has no error key at all rather than a null value, which is the path
    // emitState takes.
    if (error != null) {
      event.putString("error", error.getMessage());
    }
    context
        .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
        .emit(XmppEvents.stateEvent, event);
  }
}
