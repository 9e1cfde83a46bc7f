/*
 * Bridges React Native calls to Smack XMPP connections, keyed by a session id chosen on the JS
 * side. connect builds a connection, attaches a state listener and a chat-message listener, and
 * stores it in the shared map. It then connects and logs in on a new thread. sendMessage and
 * disconnect look the connection up in that map. Incoming chat messages and send results go back
 * to JS through XmppEventEmitter together with the session id, so JS can tell sessions apart.
 */
package xmpp;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.jivesoftware.smack.filter.MessageTypeFilter;
import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.StanzaBuilder;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jxmpp.jid.impl.JidCreate;

/**
 * React Native module "XmppModule": owns one XMPP connection per chat session, reports its state
 * through XmppConnectionListener and its messages through XmppEventEmitter.
 */
public class XmppModule extends ReactContextBaseJavaModule {
  /**
   * Live connections by session id; concurrent because the login thread removes entries while
   * React method calls read and replace them.
   */
  private final Map<String, XMPPTCPConnection> connections = new ConcurrentHashMap<>();

  public XmppModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return "XmppModule";
  }

  /** Connects and logs in off the calling thread; a failure reaches JS as disconnected. */
  @ReactMethod
  public void connect(
      String sessionId,
      String username,
      String password,
      String domain,
      String host,
      String contact) {
    ReactApplicationContext context = getReactApplicationContext();
    try {
      XMPPTCPConnection connection = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder()
          .setUsernameAndPassword(username, password)
          .setXmppDomain(domain)
          .setHost(host)
          .build());
      // Added before connecting so the listener also sees the very first connect attempt.
      connection.addConnectionListener(new XmppConnectionListener(context, sessionId, contact));
      // Runs for each stanza the CHAT message-type filter passes, which is why the cast to Message
      // below holds.
      connection.addSyncStanzaListener(stanza -> {
        Message message = (Message) stanza;
        List<ExtensionElement> extensions = message.getExtensions();
        // Each extension goes to JS as its XML text, in stanza order; a message without extensions
        // gives an empty array.
        String[] children = new String[extensions.size()];
        for (int i = 0; i < children.length; i++) {
          children[i] = extensions.get(i).toXML().toString();
        }
        XmppEventEmitter.emitMessageIn(
            context, sessionId, message.getBody(), message.getStanzaId(), children);
      }, MessageTypeFilter.CHAT);
      // Stored before login starts, so sendMessage and disconnect can already find the connection
      // while it is still connecting.
      connections.put(sessionId, connection);
      // connect() and login() block on the network, so they run on a fresh thread and this React
      // method returns at once.
      new Thread(() -> {
        try {
          connection.connect().login();
        } catch (Exception e) {
          connection.instantShutdown();
          // The two-argument remove drops the entry only if it still maps to this connection, so a
          // newer connect for the same session id is kept.
          connections.remove(sessionId, connection);
          XmppEventEmitter.emitStateError(context, sessionId, "disconnected", e);
        }
      }).start();
    } catch (Exception e) {
      // Reached when building the configuration or the connection throws; the map was not touched
      // and no thread was started.
      XmppEventEmitter.emitStateError(context, sessionId, "disconnected", e);
    }
  }

  @ReactMethod
  public void sendMessage(String sessionId, String to, String body, String messageId) {
    XMPPTCPConnection connection = connections.get(sessionId);
    // Status is reported once per call: false when the session has no connection or sendStanza
    // throws, true otherwise, with messageId letting JS match it to its message.
    boolean sent = false;
    if (connection != null) {
      try {
        // The stanza id of the outgoing message is the messageId given by JS.
        connection.sendStanza(StanzaBuilder.buildMessage(messageId)
            .to(JidCreate.from(to))
            .ofType(Message.Type.chat)
            .setBody(body)
            .build());
        sent = true;
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    XmppEventEmitter.emitMessageStatus(getReactApplicationContext(), sessionId, messageId, sent);
  }

  @ReactMethod
  public void disconnect(String sessionId) {
    // Removed before disconnecting, so a later sendMessage for this session reports false instead
    // of using a closing connection; an unknown id does nothing.
    XMPPTCPConnection connection = connections.remove(sessionId);
    if (connection != null) {
      connection.disconnect();
    }
  }
}
