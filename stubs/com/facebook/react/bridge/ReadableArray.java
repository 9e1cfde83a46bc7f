/* Stand-in for React Native (react-android), whose bridge needs native libraries built for devices only. */
package com.facebook.react.bridge;

import java.util.ArrayList;

/** A JS array: numbers are doubles, objects maps and arrays lists. */
public interface ReadableArray {
  int size();

  ArrayList<Object> toArrayList();
}
