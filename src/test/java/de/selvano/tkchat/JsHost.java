/*
 * Drives the app's native modules the way the React Native bridge would, for Robolectric tests.
 * The constructor installs the keystore provider and builds a ReactApplicationContext over the
 * test application, with an event sink that records every emitted event. It also registers the
 * modules the app package creates, by name. call and rejection find a @ReactMethod by reflection,
 * append a Promise when the method takes one, and read what it was settled with. map and array
 * build bridge arguments, and plain turns bridge results into Java maps and lists so tests can
 * compare them with equals.
 */
package de.selvano.tkchat;

import android.content.Context;

import androidkeystore.AndroidKeyStoreProvider;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.robolectric.RuntimeEnvironment;

import util.RealmKeyProvider;

/**
 * Plays React Native's part for the tests and the example, on a device whose keystore is installed:
 * the context over the application, the JS side's event emitter, the modules taken from TKChatPackage, and calls by name with a promise.
 */
public class JsHost {
  /**
   * Exposed so tests can feed lifecycle calls such as onNewIntent and onHostResume to the modules'
   * listeners.
   */
  public final ReactApplicationContext context;
  /** Each event that reached JS: its name, then its data as JS sees it. */
  public final List<Object[]> events = new CopyOnWriteArrayList<>();
  /**
   * Keyed by each module's getName(), the name JS uses; a second module with the same name would
   * replace the first.
   */
  private final Map<String, NativeModule> modules = new HashMap<>();

  public JsHost() {
    // The device installs its keystore at boot.
    AndroidKeyStoreProvider.install();
    // Built on the Robolectric application, so every JsHost in one test shares its preferences and
    // files, and a second instance acts like an app restart.
    context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
    // Event data is stored after passing through plain, so assertions see HashMaps and ArrayLists.
    context.initializeWithInstance((name, data) -> events.add(new Object[] {name, plain(data)}));
    for (NativeModule module : new TKChatPackage().createNativeModules(context)) {
      modules.put(module.getName(), module);
    }
  }

  /** Calls the method as JS does and gives what its promise resolved with. */
  public Object call(String module, String method, Object... args) {
    // A rejection becomes an assertion failure carrying code and message, so a test expecting
    // success fails with the reason.
    Outcome outcome = invoke(module, method, args);
    if (outcome.code != null) {
      throw new AssertionError(method + " rejected " + outcome.code + ": " + outcome.message);
    }
    return outcome.value;
  }

  /** Calls the method as JS does and gives the code its promise rejected with. */
  public String rejection(String module, String method, Object... args) {
    // A resolve here is the failure, and the message shows the value that came back.
    Outcome outcome = invoke(module, method, args);
    if (outcome.code == null) {
      throw new AssertionError(method + " resolved " + outcome.value);
    }
    return outcome.code;
  }

  public List<Object> eventData(String name) {
    // Collects in emission order, so get(0) is the first event of that name; no match gives an
    // empty list.
    List<Object> data = new ArrayList<>();
    for (Object[] event : events) {
      if (event[0].equals(name)) {
        data.add(event[1]);
      }
    }
    return data;
  }

  /** The key that the storage modules load under that name, to write older stores with. */
  public static byte[] realmKey(String name) throws Exception {
    // Reads through RealmKeyProvider over the same private preferences the storage modules use, so
    // tests can open the encrypted store directly.
    return new RealmKeyProvider(RuntimeEnvironment.getApplication()
        .getSharedPreferences(RealmKeyProvider.PREFERENCES_NAME, Context.MODE_PRIVATE)).loadKey(name);
  }

  /** A JS object from keys and values in turn. */
  public static WritableNativeMap map(Object... keysAndValues) {
    WritableNativeMap map = new WritableNativeMap();
    // Entries alternate key then value; an odd count throws at i + 1, and a key that is not a
    // String fails the cast.
    for (int i = 0; i < keysAndValues.length; i += 2) {
      String key = (String) keysAndValues[i];
      Object value = keysAndValues[i + 1];
      // Every Number is stored as a double, which is why integer fields come back as, for example,
      // 5.0 after a round trip.
      if (value instanceof Number) {
        map.putDouble(key, ((Number) value).doubleValue());
      } else if (value instanceof Boolean) {
        map.putBoolean(key, (Boolean) value);
      } else if (value instanceof ReadableMap) {
        map.putMap(key, (ReadableMap) value);
      } else if (value instanceof ReadableArray) {
        map.putArray(key, (ReadableArray) value);
      } else {
        // Any other value, including null, is put as a string; any other type fails the cast.
        map.putString(key, (String) value);
      }
    }
    return map;
  }

  /** A JS array of objects or strings. */
  public static WritableNativeArray array(Object... values) {
    WritableNativeArray array = new WritableNativeArray();
    for (Object value : values) {
      if (value instanceof ReadableMap) {
        array.pushMap((ReadableMap) value);
      } else {
        // Non-map values must be strings or null; numbers and nested arrays are not handled here.
        array.pushString((String) value);
      }
    }
    return array;
  }

  private Outcome invoke(String module, String method, Object... args) {
    // An unknown module name gives null here and a NullPointerException on the next line.
    NativeModule nativeModule = modules.get(module);
    // The first public @ReactMethod with that name wins; overloads are not told apart by their
    // parameters.
    for (Method candidate : nativeModule.getClass().getMethods()) {
      if (candidate.getName().equals(method) && candidate.isAnnotationPresent(ReactMethod.class)) {
        Outcome outcome = new Outcome();
        Object[] full = args;
        // The promise goes last only when the method has exactly one parameter more than the
        // arguments given. Otherwise the arguments are passed as they are and the outcome stays
        // empty, so call returns null.
        if (candidate.getParameterCount() == args.length + 1) {
          full = Arrays.copyOf(args, args.length + 1);
          full[args.length] = outcome;
        }
        try {
          // Anything the method throws arrives wrapped in InvocationTargetException and becomes an
          // AssertionError.
          candidate.invoke(nativeModule, full);
        } catch (IllegalAccessException | InvocationTargetException e) {
          throw new AssertionError(e);
        }
        // Read right after the method returns, so only a promise settled during the call is seen.
        return outcome;
      }
    }
    throw new AssertionError("no @ReactMethod " + module + "." + method);
  }

  private static Object plain(Object value) {
    if (value instanceof ReadableMap) {
      // Bridge containers become a HashMap or an ArrayList so results compare with equals against
      // plain Java collections.
      return ((ReadableMap) value).toHashMap();
    }
    return value instanceof ReadableArray ? ((ReadableArray) value).toArrayList() : value;
  }

  /**
   * Keeps what resolve or reject set; code stays null unless reject ran, which is how call and
   * rejection tell the two apart.
   */
  private static class Outcome implements Promise {
    Object value;
    String code;
    String message;

    @Override
    public void resolve(Object value) {
      this.value = plain(value);
    }

    @Override
    public void reject(String code, String message) {
      this.code = code;
      this.message = message;
    }
  }
}
