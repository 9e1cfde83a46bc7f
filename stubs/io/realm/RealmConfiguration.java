/* Stand-in for Realm (io.realm), whose engine is a native library built for devices only. */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmProxyMediator;

import java.io.File;
import java.lang.reflect.Constructor;

public class RealmConfiguration {
  final File file;
  final byte[] key;
  final long schemaVersion;
  final RealmMigration migration;
  final RealmProxyMediator mediator;

  private RealmConfiguration(Builder builder, RealmProxyMediator mediator) {
    this.file = new File(builder.directory, builder.name);
    this.key = builder.key;
    this.schemaVersion = builder.schemaVersion;
    this.migration = builder.migration;
    this.mediator = mediator;
  }

  public String getPath() {
    return file.getAbsolutePath();
  }

  public static class Builder {
    private final File directory = Realm.defaultDirectory();
    private String name = "default.realm";
    private byte[] key;
    private long schemaVersion;
    private RealmMigration migration;
    private Object module;

    public Builder name(String filename) {
      this.name = filename;
      return this;
    }

    public Builder encryptionKey(byte[] key) {
      if (key == null || key.length != 64) {
        throw new IllegalArgumentException("The provided key must be 64 bytes");
      }
      this.key = key.clone();
      return this;
    }

    public Builder schemaVersion(long schemaVersion) {
      if (schemaVersion < 0) {
        throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher");
      }
      this.schemaVersion = schemaVersion;
      return this;
    }

    public Builder migration(RealmMigration migration) {
      this.migration = migration;
      return this;
    }

    /** The @RealmModule whose generated mediator, io.realm.<Module>Mediator, serves its classes. */
    public Builder modules(Object module) {
      // Takes one module only, unlike Realm, which also accepts further modules after the first.
      if (module == null || !module.getClass().isAnnotationPresent(RealmModule.class)) {
        throw new IllegalArgumentException(module + " is not a RealmModule");
      }
      this.module = module;
      return this;
    }

    public RealmConfiguration build() {
      // Building fails without a module, unlike Realm, which falls back to its default module
      // holding every model class.
      if (module == null) {
        throw new IllegalStateException("A RealmModule is required");
      }
      try {
        Constructor<?> constructor =
            Class.forName("io.realm." + module.getClass().getSimpleName() + "Mediator").getDeclaredConstructor();
        constructor.setAccessible(true);
        return new RealmConfiguration(this, (RealmProxyMediator) constructor.newInstance());
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException("No mediator for " + module.getClass(), e);
      }
    }
  }
}
