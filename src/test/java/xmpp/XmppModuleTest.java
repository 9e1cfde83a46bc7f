/*
 * Integration tests that run XmppModule through JsHost against a local XMPP server. Before each
 * test a doctor account and a second patient connection with the resource "observer" log in with
 * Smack and queue the stanzas they receive; after it both disconnect. Each test starts a session
 * through the module, then waits for the events it emits (state changes, incoming and outgoing
 * messages) by polling JsHost's event list. One test walks a full session: connect, a message each
 * way, 200 messages kept in order, disconnect and a send afterwards; the other checks a wrong
 * password.
 */
package xmpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.selvano.tkchat.JsHost;

import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.packet.StandardExtensionElement;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smack.packet.StanzaBuilder;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jxmpp.jid.impl.JidCreate;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Against Prosody on loopback, as .ci/prosody starts it: accounts patient and doctor. */
@RunWith(RobolectricTestRunner.class)
public class XmppModuleTest {
  private static final String MODULE = "XmppModule";
  private final JsHost js = new JsHost();
  /**
   * Smack's async listeners fill these queues on their own threads while the test thread polls
   * them with a timeout, which a blocking queue allows without extra locking.
   */
  private final BlockingQueue<Stanza> doctorReceived = new LinkedBlockingQueue<>();
  private final BlockingQueue<Stanza> observerReceived = new LinkedBlockingQueue<>();
  private XMPPTCPConnection doctor;
  private XMPPTCPConnection observer;

  @Before
  public void doctorIsOnline() throws Exception {
    doctor = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder()
        .setUsernameAndPassword("doctor", "secret").setXmppDomain("localhost").setHost("localhost").build());
    // Only stanzas from the patient's resources are queued, so the doctor's queue holds just what
    // the module's session sends.
    doctor.addAsyncStanzaListener(doctorReceived::add,
        stanza -> stanza.getFrom() != null && stanza.getFrom().toString().startsWith("patient@"));
    doctor.connect().login();
    observer = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder()
        .setUsernameAndPassword("patient", "secret").setXmppDomain("localhost").setHost("localhost")
        .setResource("observer").build());
    // The observer keeps presences from everyone but itself, which leaves those sent by the
    // module's session.
    observer.addAsyncStanzaListener(observerReceived::add, stanza -> stanza instanceof Presence
        && stanza.getFrom() != null && !stanza.getFrom().equals(observer.getUser()));
    observer.connect().login();
  }

  @After
  public void doctorAndObserverLeave() {
    doctor.disconnect();
    observer.disconnect();
  }

  /** Waits for the n-th event of that name and gives its data. */
  @SuppressWarnings("unchecked")
  private Map<String, Object> event(String name, int n) throws InterruptedException {
    // Polls up to 100 times 100 ms, about ten seconds; n counts from 1, and eventData gives every
    // event of that name so far, in order.
    for (int i = 0; i < 100; i++) {
      List<Object> data = js.eventData(name);
      if (data.size() >= n) {
        return (Map<String, Object>) data.get(n - 1);
      }
      Thread.sleep(100);
    }
    // On timeout the message lists the state events so far, which shows how far the session got.
    throw new AssertionError("no " + name + " #" + n + " in " + js.eventData(XmppEvents.stateEvent));
  }

  private String state(int n) throws InterruptedException {
    return (String) event(XmppEvents.stateEvent, n).get("type");
  }

  @Test
  public void sessionConnectsChatsAndDisconnects() throws Exception {
    // Arguments after the session id: user, password, domain, host and the doctor's address.
    js.call(MODULE, "connect", "s1", "patient", "secret", "localhost", "localhost", "doctor@localhost");
    // States are expected in this exact order: connected, connected-ws, then authenticated.
    assertEquals("connected", state(1));
    assertEquals("connected-ws", state(2));
    assertEquals("authenticated", state(3));
    // Every event carries the session id given to connect, which is how a caller tells sessions
    // apart.
    assertEquals("s1", event(XmppEvents.stateEvent, 3).get("sessionId"));
    Presence presence = (Presence) doctorReceived.poll(10, TimeUnit.SECONDS);
    assertEquals(Presence.Type.available, presence.getType());
    // The patient's other resources get Smack's initial presence and the listener's general one.
    for (int i = 0; i < 2; i++) {
      Presence general = (Presence) observerReceived.poll(10, TimeUnit.SECONDS);
      assertEquals(Presence.Type.available, general.getType());
    }

    // The custom element in its own namespace checks that extensions reach the event as well as
    // the body.
    doctor.sendStanza(StanzaBuilder.buildMessage("d-1").to(JidCreate.from("patient@localhost"))
        .ofType(Message.Type.chat).setBody("How are you?")
        .addExtension(StandardExtensionElement.builder("case", "urn:tkchat:test").addAttribute("no", "7").build())
        .build());
    Map<String, Object> in = event(XmppEvents.messageInEvent, 1);
    assertEquals("How are you?", in.get("body"));
    assertEquals("d-1", in.get("messageId"));
    assertEquals("s1", in.get("sessionId"));
    // The children are compared as serialized XML, in Smack's single-quoted form.
    assertTrue(in.get("children").toString().contains("<case xmlns='urn:tkchat:test' no='7'"));

    // The last argument becomes the stanza id: the out event reports it and the doctor receives
    // the message under it.
    js.call(MODULE, "sendMessage", "s1", "doctor@localhost", "Fine", "p-1");
    Map<String, Object> out = event(XmppEvents.messageOutEvent, 1);
    assertEquals("sent", out.get("status"));
    assertEquals("p-1", out.get("messageId"));
    assertEquals("s1", out.get("sessionId"));
    Message delivered = (Message) doctorReceived.poll(10, TimeUnit.SECONDS);
    assertEquals("Fine", delivered.getBody());
    assertEquals("p-1", delivered.getStanzaId());

    // The 200 messages are sent back to back; waiting for event 201 (the earlier one plus these)
    // makes sure all have arrived.
    for (int i = 0; i < 200; i++) {
      doctor.sendStanza(StanzaBuilder.buildMessage("o-" + i).to(JidCreate.from("patient@localhost"))
          .ofType(Message.Type.chat).setBody("#" + i).build());
    }
    event(XmppEvents.messageInEvent, 201);
    List<Object> received = js.eventData(XmppEvents.messageInEvent);
    for (int i = 0; i < 200; i++) {
      // Index i + 1 must hold body #i, so the module has to emit messages in arrival order with
      // none lost.
      assertEquals("#" + i, ((Map<?, ?>) received.get(i + 1)).get("body"));
    }

    js.call(MODULE, "disconnect", "s1");
    // Disconnect adds exactly one more state, the fourth.
    assertEquals("disconnected", state(4));
    // Sending on a closed session still gives an out event, the second one, now with status error.
    js.call(MODULE, "sendMessage", "s1", "doctor@localhost", "Gone", "p-2");
    assertEquals("error", event(XmppEvents.messageOutEvent, 2).get("status"));
  }

  @Test
  public void wrongPasswordGivesDisconnectedWithTheError() throws Exception {
    js.call(MODULE, "connect", "s2", "patient", "wrong", "localhost", "localhost", "doctor@localhost");
    // The loop has no bound of its own; event throws after about ten seconds if no further state
    // comes, which ends the test.
    for (int n = 1; ; n++) {
      Map<String, Object> state = event(XmppEvents.stateEvent, n);
      if ("disconnected".equals(state.get("type"))) {
        // The error carries the server's SASL failure, which names not-authorized.
        assertTrue(state.get("error").toString().contains("not-authorized"));
        break;
      }
    }
    // A session that never authenticated must also answer a send with an error event.
    js.call(MODULE, "sendMessage", "s2", "doctor@localhost", "Lost", "p-3");
    assertEquals("error", event(XmppEvents.messageOutEvent, 1).get("status"));
    js.call(MODULE, "disconnect", "s2");
    // Calling disconnect on the failed session must not emit a second disconnected state.
    assertEquals(1, js.eventData(XmppEvents.stateEvent).stream()
        .filter(state -> "disconnected".equals(((Map<?, ?>) state).get("type"))).count());
  }
}
