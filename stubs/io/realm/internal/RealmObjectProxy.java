/* Stand-in for Realm (io.realm), whose engine is a native library built for devices only. */
package io.realm.internal;

/** A managed model object: the generated proxy subclass of its model class. */
public interface RealmObjectProxy {
  /** Binds the object to the realm and row that BaseRealm.objectContext holds. */
  void realm$injectObjectContext();

  final class CacheData<E> {
    public int minDepth;
    public final E object;

    public CacheData(int minDepth, E object) {
      this.minDepth = minDepth;
      this.object = object;
    }
  }
}
