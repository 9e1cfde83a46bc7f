/* Stand-in for React Native (react-android), whose bridge needs native libraries built for devices only. */
package com.facebook.react.bridge;

import java.util.HashMap;

/** A JS object: numbers are doubles, objects maps and arrays lists. */
public interface ReadableMap {
  HashMap<String, Object> toHashMap();
}
