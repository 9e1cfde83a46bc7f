/* Stand-in for React Native (react-android), whose bridge needs native libraries built for devices only. */
package com.facebook.react.bridge;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Map;

public class Arguments {
  public static WritableMap createMap() {
    return new WritableNativeMap();
  }

  public static WritableArray createArray() {
    return new WritableNativeArray();
  }

  /** Numbers become doubles, objects bundles and arrays lists. */
  public static Bundle toBundle(ReadableMap readableMap) {
    // A null map throws here, where React Native's toBundle returns null.
    return toBundle(readableMap.toHashMap());
  }

  @SuppressWarnings("unchecked")
  private static Bundle toBundle(Map<String, Object> map) {
    Bundle bundle = new Bundle();
    for (Map.Entry<String, Object> entry : map.entrySet()) {
      Object value = entry.getValue();
      if (value instanceof Boolean) {
        bundle.putBoolean(entry.getKey(), (Boolean) value);
      } else if (value instanceof Double) {
        bundle.putDouble(entry.getKey(), (Double) value);
      } else if (value instanceof Map) {
        bundle.putBundle(entry.getKey(), toBundle((Map<String, Object>) value));
      } else if (value instanceof ArrayList) {
        bundle.putSerializable(entry.getKey(), (ArrayList<Object>) value);
      } else {
        bundle.putString(entry.getKey(), (String) value);
      }
    }
    return bundle;
  }
}
