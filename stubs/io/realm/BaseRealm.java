/* Stand-in for Realm (io.realm), whose engine is a native library built for devices only. */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;

import java.io.Closeable;
import java.util.List;

/** What typed and dynamic realms share: the open store, write transactions and closing. */
public abstract class BaseRealm implements Closeable {
  /** Hands the realm and row to the proxy that the mediator constructs. */
  public static final ThreadLocal<RealmObjectContext> objectContext =
      ThreadLocal.withInitial(RealmObjectContext::new);

  final RealmConfiguration configuration;
  final RealmStore store;
  private boolean inTransaction;
  private boolean closed;

  BaseRealm(RealmConfiguration configuration, RealmStore store) {
    this.configuration = configuration;
    this.store = store;
  }

  public void beginTransaction() {
    if (closed) {
      throw new IllegalStateException("This Realm instance has already been closed");
    }
    if (inTransaction) {
      throw new IllegalStateException("The Realm is already in a write transaction");
    }
    inTransaction = true;
    refresh();
  }

  /** Writes the store's file. */
  public void commitTransaction() {
    checkInTransaction();
    flush();
    store.save();
    inTransaction = false;
  }

  /**
   * Realm's cancelTransaction is public; here it is package-private.
   */
  void cancelTransaction() {
    checkInTransaction();
    store.load();
    forget();
    inTransaction = false;
  }

  boolean isInTransaction() {
    return inTransaction;
  }

  void checkInTransaction() {
    if (!inTransaction) {
      throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
    }
  }

  /** Brings the objects handed out by this instance up to date with the store. */
  void refresh() {
  }

  /** Writes the objects handed out by this instance back into the store. */
  void flush() {
  }

  /** Drops the objects handed out by this instance. */
  void forget() {
  }

  public boolean isClosed() {
    return closed;
  }

  /**
   * A single close releases the store; Realm counts getInstance calls per thread and closes on the
   * last.
   */
  @Override
  public void close() {
    if (!closed) {
      closed = true;
      RealmStore.release(store);
    }
  }

  public static final class RealmObjectContext {
    BaseRealm realm;
    Row row;
    ColumnInfo columnInfo;

    /**
     * acceptDefaultValue and excludeFields are dropped here, while Realm keeps them for the proxy.
     */
    public void set(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue,
        List<String> excludeFields) {
      this.realm = realm;
      this.row = row;
      this.columnInfo = columnInfo;
    }

    public void clear() {
      realm = null;
      row = null;
      columnInfo = null;
    }
  }
}
