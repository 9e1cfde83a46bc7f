package app.network;

import com.facebook.react.modules.network.OkHttpClientFactory;
import com.facebook.react.modules.network.ReactCookieJarContainer;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;

/**
 * With no CLEARTEXT entry in the connection specs, plain http requests are refused, and a server
 * lacking the restricted TLS versions or cipher suites fails the handshake.
 */
public class HttpClientFactory implements OkHttpClientFactory {
    @Override
    public OkHttpClient createNewNetworkModuleClient() {
        // A timeout of 0 means no timeout.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(0, TimeUnit.MILLISECONDS)
                .readTimeout(0, TimeUnit.MILLISECONDS)
                .writeTimeout(0, TimeUnit.MILLISECONDS)
                // Cookie support.
                .cookieJar(new ReactCookieJarContainer());

        // Only allow the restricted set of modern TLS connection specs.
        builder.connectionSpecs(Collections.singletonList(ConnectionSpec.RESTRICTED_TLS));

        return builder.build();
    }
}
