/*
 * Event names that XmppEventEmitter emits and JavaScript listeners subscribe to.
 */
package xmpp;

public abstract class XmppEvents {
  public static String stateEvent = "tkdoc.xmpp.state";
  public static String messageInEvent = "tkdoc.xmpp.message.in";
  public static String messageOutEvent = "tkdoc.xmpp.message.out";
}
