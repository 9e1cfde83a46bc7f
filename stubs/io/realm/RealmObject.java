/* Stand-in for Realm (io.realm), whose engine is a native library built for devices only. */
package io.realm;

/**
 * Empty, unlike Realm's RealmObject, which offers methods such as isValid and deleteFromRealm.
 */
public abstract class RealmObject implements RealmModel {
}
