/* Stand-in for Realm (io.realm), whose engine is a native library built for devices only. */
package io.realm.internal;

/** What a proxy knows of its class's columns: here, the persisted class name. */
public abstract class ColumnInfo {
  public final String className;

  /**
   * Realm's ColumnInfo takes a column count instead and records column details per field.
   */
  protected ColumnInfo(String className) {
    this.className = className;
  }
}
