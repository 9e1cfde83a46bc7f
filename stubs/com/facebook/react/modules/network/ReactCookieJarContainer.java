/* Stand-in for React Native (react-android), whose bridge needs native libraries built for devices only. */
package com.facebook.react.modules.network;

import java.util.Collections;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/** Holds the cookie jar that the networking module sets; until it sets one, no cookies are kept. */
public class ReactCookieJarContainer implements CookieJar {
  /**
   * With no setCookieJar here, cookies are always dropped.
   */
  @Override
  public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
  }

  @Override
  public List<Cookie> loadForRequest(HttpUrl url) {
    return Collections.emptyList();
  }
}
