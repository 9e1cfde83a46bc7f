/* Stand-in for Realm (io.realm), whose engine is a native library built for devices only. */
package io.realm;

import io.realm.internal.Row;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmResults<E extends RealmModel> extends AbstractList<E> {
  private final Realm realm;
  private final Class<E> clazz;
  private final List<Row> rows;

  RealmResults(Realm realm, Class<E> clazz, List<Row> rows) {
    this.realm = realm;
    this.clazz = clazz;
    this.rows = rows;
  }

  @Override
  public E get(int index) {
    return realm.materialize(clazz, rows.get(index));
  }

  @Override
  public int size() {
    return rows.size();
  }

  /** Sorted on a persisted field; null values come first in ascending order. */
  public RealmResults<E> sort(String fieldName, Sort sortOrder) {
    List<Row> sorted = new ArrayList<>(rows);
    sorted.sort((a, b) -> {
      int order = ProxySupport.compare(a.values.get(fieldName), b.values.get(fieldName));
      return sortOrder == Sort.ASCENDING ? order : -order;
    });
    return new RealmResults<>(realm, clazz, sorted);
  }

  public boolean deleteAllFromRealm() {
    realm.checkInTransaction();
    // The rows stay in this list after deletion, so size is unchanged, unlike Realm, whose results
    // then are empty.
    for (Row row : rows) {
      realm.delete(row);
    }
    return !rows.isEmpty();
  }
}
