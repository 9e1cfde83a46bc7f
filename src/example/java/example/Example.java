package example;

import com.facebook.react.modules.network.OkHttpClientProvider;

import de.selvano.tkchat.JsHost;

import java.util.Map;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Plays React Native's part on the Robolectric application that the manifest names: takes the
 * modules from TKChatPackage, calls them as JS would and prints what JS receives.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
  private final JsHost js = new JsHost();

  private void show(String what, Object value) {
    System.out.println("JS <- " + what + ": " + value);
  }

  @Test
  public void run() {
    OkHttpClient client = OkHttpClientProvider.getOkHttpClient();
    show("networking client's connection specs", client.connectionSpecs());

    String crypto = "TKDocCryptoModule";
    Object publicKey = js.call(crypto, "generateBackendCommunicationSignatureKeyPair");
    show("generateBackendCommunicationSignatureKeyPair", publicKey);
    Object signature = js.call(crypto, "signForBackend", "hello backend");
    show("signForBackend", signature);
    show("verifyBackendRequest", js.call(crypto, "verifyBackendRequest", "hello backend", signature, publicKey));
    @SuppressWarnings("unchecked")
    Map<String, Object> encrypted = (Map<String, Object>) js.call(crypto, "encryptDataForBackend", "secret text", publicKey);
    show("encryptDataForBackend", encrypted);
    show("decryptBackendResponse", js.call(crypto, "decryptBackendResponse",
        encrypted.get("encryptedData"), encrypted.get("encodedSecretKey")));
    show("dropBackendCommunicationSignatureKeyPair", js.call(crypto, "dropBackendCommunicationSignatureKeyPair"));
    show("signForBackend without a pair rejects", js.rejection(crypto, "signForBackend", "hello backend"));

    for (Object[] event : js.events) {
      show("event " + event[0], event[1]);
    }
  }
}
