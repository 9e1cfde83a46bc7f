/* Stand-in for React Native (react-android), whose bridge needs native libraries built for devices only. */
package com.facebook.react.bridge;

public interface NativeModule {
  /** The name under which JS finds the module. */
  String getName();
}
