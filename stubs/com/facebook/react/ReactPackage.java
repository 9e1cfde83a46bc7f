/* Stand-in for React Native (react-android), whose bridge needs native libraries built for devices only. */
package com.facebook.react;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.List;

/** The host takes the native modules that JS can call from each package. */
public interface ReactPackage {
  /**
   * React Native's createViewManagers is absent here.
   */
  List<NativeModule> createNativeModules(ReactApplicationContext reactContext);
}
