/*
 * Checks the OkHttp client that React Native's networking gets from OkHttpClientProvider. It must
 * allow only the RESTRICTED_TLS connection spec, use React's cookie jar and have no connect
 * timeout. A plain http request must be refused before any connection is attempted.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.facebook.react.modules.network.OkHttpClientProvider;
import com.facebook.react.modules.network.ReactCookieJarContainer;

import java.net.UnknownServiceException;
import java.util.Collections;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpClientFactoryTest {
  @Test
  public void networkingClientRefusesCleartextAndAllowsOnlyRestrictedTls() throws Exception {
    // The application's start registered the factory that React Native's networking uses.
    OkHttpClient client = OkHttpClientProvider.getOkHttpClient();
    // Exactly one spec, so plain HTTP and any broader TLS versions or cipher suites are refused.
    assertEquals(Collections.singletonList(ConnectionSpec.RESTRICTED_TLS), client.connectionSpecs());
    assertTrue(client.cookieJar() instanceof ReactCookieJarContainer);
    // OkHttp reads 0 as no timeout at all.
    assertEquals(0, client.connectTimeoutMillis());
    try {
      // Port 9 is never contacted: OkHttp refuses the request up front because no cleartext spec
      // is allowed, throwing UnknownServiceException.
      client.newCall(new Request.Builder().url("http://localhost:9/").build()).execute();
      fail("cleartext request went through");
    } catch (UnknownServiceException expected) {
      assertTrue(expected.getMessage().contains("CLEARTEXT"));
    }
  }
}
