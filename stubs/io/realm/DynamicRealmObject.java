/* Stand-in for Realm (io.realm), whose engine is a native library built for devices only. */
package io.realm;

import io.realm.internal.Row;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A stored object read and written by field name. */
public class DynamicRealmObject {
  private final BaseRealm realm;
  final Row row;

  DynamicRealmObject(BaseRealm realm, Row row) {
    this.realm = realm;
    this.row = row;
  }

  /**
   * An unknown field gives null here; Realm throws IllegalArgumentException.
   */
  public String getString(String fieldName) {
    return (String) row.values.get(fieldName);
  }

  /** Linked objects as DynamicRealmObjects; a list of values gives the values. */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public RealmList<DynamicRealmObject> getList(String fieldName) {
    RealmList list = new RealmList<>();
    Object stored = row.values.get(fieldName);
    for (Object value : stored == null ? Collections.emptyList() : (List<?>) stored) {
      list.add(value instanceof Row ? new DynamicRealmObject(realm, (Row) value) : value);
    }
    return list;
  }

  public void setString(String fieldName, String value) {
    set(fieldName, value);
  }

  public void setInt(String fieldName, int value) {
    set(fieldName, value);
  }

  public void setObject(String fieldName, DynamicRealmObject value) {
    set(fieldName, value == null ? null : value.row);
  }

  public <E> void setList(String fieldName, RealmList<E> list) {
    List<Object> values = new ArrayList<>();
    for (Object value : list) {
      values.add(value instanceof DynamicRealmObject ? ((DynamicRealmObject) value).row : value);
    }
    set(fieldName, values);
  }

  /**
   * Any field name is stored as given, while Realm rejects names absent from the schema.
   */
  private void set(String fieldName, Object value) {
    realm.checkInTransaction();
    row.values.put(fieldName, value);
  }
}
