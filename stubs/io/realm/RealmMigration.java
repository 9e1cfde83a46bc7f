/* Stand-in for Realm (io.realm), whose engine is a native library built for devices only. */
package io.realm;

/** Brings a store of an older schema version up to the configured one. */
public interface RealmMigration {
  void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
