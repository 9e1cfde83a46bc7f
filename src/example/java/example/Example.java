package example;

import com.facebook.react.modules.network.OkHttpClientProvider;

import de.selvano.tkchat.JsHost;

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

    for (Object[] event : js.events) {
      show("event " + event[0], event[1]);
    }
  }
}
