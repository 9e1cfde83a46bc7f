/*
 * Maps each per-class Realm operation for a module holding only TrackingData onto static helpers
 * of l2_2, which newInstance constructs and returns as TrackingData. Each method works out the
 * model class, tests it against TrackingData, and either delegates, returns a fixed answer or
 * throws the missing-proxy exception from RealmProxyMediator. The set of model classes is built
 * once in a static block and never changes. Only newInstance touches shared state, setting the
 * BaseRealm object context before building an l2_2 and clearing it afterwards.
 */
package io.realm;

import de.selvano.tkchat.tracking.TrackingData;
import io.realm.annotations.RealmModule;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

@RealmModule
class TrackingRealmModuleMediator extends io.realm.internal.RealmProxyMediator {

    /**
     * Unmodifiable view filled at class load; getModelClasses returns this same instance each
     * time, and callers cannot alter it.
     */
    private static final Set<Class<? extends RealmModel>> supportedClasses;
    static {
        Set<Class<? extends RealmModel>> set = new HashSet<>(1);
        set.add(TrackingData.class);
        supportedClasses = Collections.unmodifiableSet(set);
    }

    /**
     * For TrackingData the schema's column info is cast to l2_2.a_2 and passed, with the object,
     * update flag, cache and flags, to l2_2.e2; other classes throw.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E object, boolean update, Map<RealmModel, io.realm.internal.RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // object is either a generated proxy, whose superclass is the model class, or the model class itself
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((object instanceof io.realm.internal.RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        if (clazz.equals(TrackingData.class)) {
            l2_2.a_2 columnInfo = (l2_2.a_2) realm.getSchema().getColumnInfo(TrackingData.class);
            return clazz.cast(l2_2.e2(realm, columnInfo, (TrackingData) object, update, cache, flags));
        } else {
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    /**
     * checkClass validates the argument first; TrackingData's column info comes from l2_2.f2
     * applied to the supplied schema info.
     */
    @Override
    public io.realm.internal.ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz,
                          OsSchemaInfo schemaInfo) {
        RealmProxyMediator.checkClass(clazz);

        if (clazz.equals(TrackingData.class)) {
            return l2_2.f2(schemaInfo);
        } else {
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    /**
     * The walk starts at depth 0 and is capped by maxDepth through l2_2.g2; an unmanaged
     * TrackingData, whose superclass is not TrackingData, lands in the exception branch.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // realmObject is taken as a managed proxy, whose superclass is the model class
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        if (clazz.equals(TrackingData.class)) {
            return clazz.cast(l2_2.g2((TrackingData) realmObject, 0, maxDepth, cache));
        } else {
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    /**
     * The JSON object and update flag are forwarded to l2_2.i2, and any JSONException it raises
     * reaches the caller.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update) throws JSONException {
        RealmProxyMediator.checkClass(clazz);

        if (clazz.equals(TrackingData.class)) {
            return clazz.cast(l2_2.i2(realm, json, update));
        } else {
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    /**
     * Only the exact simple name "TrackingData" resolves; any other spelling, including a
     * qualified name, throws.
     */
    @Override
    public Class getClazzImpl(String className) {
        RealmProxyMediator.checkClassName(className);

        if (className.equals("TrackingData")) {
            return TrackingData.class;
        } else {
            throw RealmProxyMediator.getMissingProxyClassException(className);
        }
    }

    /**
     * Each call returns a fresh map holding the single entry from l2_2.j2, so changes by a caller
     * do not carry over.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<>(1);
        map.put(TrackingData.class, l2_2.j2());
        return map;
    }

    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return supportedClasses;
    }

    /**
     * Returns the same name that getClazzImpl accepts, keeping the two lookups symmetric.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        RealmProxyMediator.checkClass(clazz);

        if (clazz.equals(TrackingData.class)) {
            return "TrackingData";
        } else {
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    /**
     * Never throws: TrackingData and its subclasses report a primary key, and any other class
     * simply reports none.
     */
    @Override
    public boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        return TrackingData.class.isAssignableFrom(clazz);
    }

    /**
     * TrackingData is not embedded; classes outside the module throw instead of getting false.
     */
    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        if (clazz.equals(TrackingData.class)) {
            return false;
        } else {
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    /**
     * The object context must hold the realm, row and column info while l2_2 is constructed; the
     * finally block empties it again whether construction succeeds or an exception is thrown.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, io.realm.internal.Row row, io.realm.internal.ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            RealmProxyMediator.checkClass(clazz);

            if (clazz.equals(TrackingData.class)) {
                return clazz.cast(new l2_2());
            } else {
                throw RealmProxyMediator.getMissingProxyClassException(clazz);
            }
        } finally {
            objectContext.clear();
        }
    }

    @Override
    public boolean transformerApplied() {
        return true;
    }

    /**
     * No path returns normally: TrackingData is rejected as not embedded, and any other class as
     * missing from the module.
     */
    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E object, E newObject, Map<RealmModel, io.realm.internal.RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // newObject is taken as a managed proxy, whose superclass is the model class
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) newObject.getClass().getSuperclass();

        if (clazz.equals(TrackingData.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("de.selvano.tkchat.tracking.TrackingData");
        } else {
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }
}
