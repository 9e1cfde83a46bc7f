/* Stand-in for React Native (react-android), whose bridge needs native libraries built for devices only. */
package com.facebook.react.bridge;

/** A module that lives on the JS side and that native code calls. */
public interface JavaScriptModule {
}
