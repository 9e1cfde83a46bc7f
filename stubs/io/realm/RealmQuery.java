/* Stand-in for Realm (io.realm), whose engine is a native library built for devices only. */
package io.realm;

import io.realm.internal.Row;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/** Conditions on the persisted field names of one class. */
public class RealmQuery<E extends RealmModel> {
  private final Realm realm;
  private final Class<E> clazz;
  private final List<Predicate<Row>> conditions = new ArrayList<>();

  RealmQuery(Realm realm, Class<E> clazz) {
    this.realm = realm;
    this.clazz = clazz;
  }

  public RealmQuery<E> equalTo(String fieldName, String value) {
    conditions.add(row -> ProxySupport.same(row.values.get(fieldName), value));
    return this;
  }

  public RealmQuery<E> equalTo(String fieldName, Integer value) {
    conditions.add(row -> ProxySupport.same(row.values.get(fieldName), value));
    return this;
  }

  /** The matching objects in stored order. */
  public RealmResults<E> findAll() {
    realm.flush();
    // The results are a fixed snapshot of the matching rows, unlike Realm's live results, which
    // follow later writes.
    List<Row> matching = new ArrayList<>();
    for (Row row : realm.store.table(realm.tableName(clazz))) {
      if (conditions.stream().allMatch(condition -> condition.test(row))) {
        matching.add(row);
      }
    }
    return new RealmResults<>(realm, clazz, matching);
  }

  public E findFirst() {
    RealmResults<E> results = findAll();
    return results.isEmpty() ? null : results.get(0);
  }
}
