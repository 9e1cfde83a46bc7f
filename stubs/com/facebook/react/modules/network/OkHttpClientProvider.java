/* Stand-in for React Native (react-android), whose bridge needs native libraries built for devices only. */
package com.facebook.react.modules.network;

import okhttp3.OkHttpClient;

/** Gives React Native's networking its client, made by the app's factory when it set one. */
public class OkHttpClientProvider {
  private static OkHttpClientFactory factory;
  private static OkHttpClient client;

  public static void setOkHttpClientFactory(OkHttpClientFactory factory) {
    OkHttpClientProvider.factory = factory;
  }

  public static synchronized OkHttpClient getOkHttpClient() {
    if (client == null) {
      client = createClient();
    }
    return client;
  }

  public static OkHttpClient createClient() {
    if (factory != null) {
      return factory.createNewNetworkModuleClient();
    }
    // Keeps OkHttp's default timeouts, which React Native's own client turns off.
    return new OkHttpClient.Builder().cookieJar(new ReactCookieJarContainer()).build();
  }
}
