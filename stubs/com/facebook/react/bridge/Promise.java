/* Stand-in for React Native (react-android), whose bridge needs native libraries built for devices only. */
package com.facebook.react.bridge;

/** The JS promise that a native method settles. */
public interface Promise {
  void resolve(Object value);

  void reject(String code, String message);
}
