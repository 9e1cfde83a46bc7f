/* Stand-in for Realm (io.realm), whose engine is a native library built for devices only. */
package io.realm;

import java.util.ArrayList;

/** A list field of a model: model objects or plain values. */
public class RealmList<E> extends ArrayList<E> {
}
