/*
 * Relays XMPP connection lifecycle callbacks to JavaScript as state events tagged with the session
 * id, and announces availability once authentication succeeds. The connection invokes these
 * methods, and each one forwards through XmppEventEmitter. The listener holds only the React
 * context, the session id and the JID string given at construction, and these never change.
 */
package xmpp;

import com.facebook.react.bridge.ReactApplicationContext;

import org.jivesoftware.smack.ConnectionListener;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.packet.Presence;

import org.jxmpp.jid.Jid;
import org.jxmpp.jid.impl.JidCreate;
import org.jxmpp.stringprep.XmppStringprepException;

public class XmppConnectionListener implements ConnectionListener {

  private final ReactApplicationContext context;
  private final String sessionId;
  private final String jid;

  public XmppConnectionListener(ReactApplicationContext context, String sessionId, String jid) {
    this.context = context;
    this.sessionId = sessionId;
    this.jid = jid;
  }

  @Override
  public void authenticated(XMPPConnection connection, boolean resumed) {
    XmppEventEmitter.emitState(context, sessionId, "authenticated");
    Jid jabberId = null;
    // If the JID fails to parse, jabberId stays null and the addressed presence below is not sent.
    try {
      // The stored string is parsed here on every authentication; a parse failure is only printed.
      jabberId = JidCreate.from(jid);
    } catch (XmppStringprepException e) {
      e.printStackTrace();
    }
    // Announce availability in general, then directly to the configured JID.
    Presence initialPresence = new Presence(Presence.Type.available);
    // A failed general presence send is printed and does not stop the addressed presence from
    // being attempted.
    try {
      connection.sendStanza(initialPresence);
    } catch (SmackException.NotConnectedException | InterruptedException e) {
      e.printStackTrace();
    }
    // The addressed presence is built even when jabberId is null; only its sending is skipped.
    Presence addressedPresence = new Presence(jabberId, Presence.Type.available);
    try {
      if (jabberId != null) {
        connection.sendStanza(addressedPresence);
      }
    } catch (SmackException.NotConnectedException | InterruptedException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void connected(XMPPConnection connection) {
    XmppEventEmitter.emitState(context, sessionId, "connected");
    // Every connect emits both states, "connected" first and then "connected-ws".
    XmppEventEmitter.emitState(context, sessionId, "connected-ws");
  }

  @Override
  public void connectionClosed() {
    XmppEventEmitter.emitState(context, sessionId, "disconnected");
  }

  @Override
  public void connectionClosedOnError(Exception e) {
    // The exception's message becomes the event's error field, with the same "disconnected" type
    // as a normal close.
    XmppEventEmitter.emitStateError(context, sessionId, "disconnected", e);
  }
}
