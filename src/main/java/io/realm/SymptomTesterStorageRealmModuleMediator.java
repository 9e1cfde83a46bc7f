/*
 * Routes each per-class Realm operation for a module whose only model class is SymptomTesterReport
 * to static helpers on j2_2, whose instances newInstance returns as that class. Every method finds
 * the model class from its argument and compares it with SymptomTesterReport. On a match it
 * delegates or answers directly; otherwise it throws the missing-proxy exception from
 * RealmProxyMediator. The supported class is fixed in a static unmodifiable set built at class
 * load. newInstance is the one method that touches shared state: it fills and then clears the
 * object context taken from BaseRealm around constructing a j2_2.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import symptomtesterdb.SymptomTesterReport;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

@RealmModule
class SymptomTesterStorageRealmModuleMediator extends io.realm.internal.RealmProxyMediator {

    /**
     * Built once in the static block; the unmodifiable wrapper means callers of getModelClasses
     * cannot add or remove classes, and any attempt to change it throws
     * UnsupportedOperationException.
     */
    private static final Set<Class<? extends RealmModel>> supportedClasses;
    static {
        Set<Class<? extends RealmModel>> set = new HashSet<>(1);
        set.add(SymptomTesterReport.class);
        supportedClasses = Collections.unmodifiableSet(set);
    }

    /**
     * A SymptomTesterReport goes to j2_2.d2 together with the column info read from the realm's
     * schema and cast to j2_2.a_2; the update flag, cache and import flags pass through unchanged.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E object, boolean update, Map<RealmModel, io.realm.internal.RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // object is either a generated proxy, whose superclass is the model class, or the model class itself
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((object instanceof io.realm.internal.RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        if (clazz.equals(SymptomTesterReport.class)) {
            j2_2.a_2 columnInfo = (j2_2.a_2) realm.getSchema().getColumnInfo(SymptomTesterReport.class);
            return clazz.cast(j2_2.d2(realm, columnInfo, (SymptomTesterReport) object, update, cache, flags));
        } else {
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    /**
     * checkClass runs before the comparison, so its checks apply to every class; only
     * SymptomTesterReport yields column info, built by j2_2.e2 from the given schema.
     */
    @Override
    public io.realm.internal.ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz,
                          OsSchemaInfo schemaInfo) {
        RealmProxyMediator.checkClass(clazz);

        if (clazz.equals(SymptomTesterReport.class)) {
            return j2_2.e2(schemaInfo);
        } else {
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    /**
     * Copying starts at depth 0 with maxDepth and the cache passed to j2_2.f2; a plain
     * SymptomTesterReport instance resolves to its own superclass here and so falls into the
     * exception branch.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // realmObject is taken as a managed proxy, whose superclass is the model class
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        if (clazz.equals(SymptomTesterReport.class)) {
            return clazz.cast(j2_2.f2((SymptomTesterReport) realmObject, 0, maxDepth, cache));
        } else {
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    /**
     * json and update go straight to j2_2.h2; a JSONException raised there propagates to the
     * caller.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update) throws JSONException {
        RealmProxyMediator.checkClass(clazz);

        if (clazz.equals(SymptomTesterReport.class)) {
            return clazz.cast(j2_2.h2(realm, json, update));
        } else {
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    /**
     * Matching is exact and case-sensitive against the simple name "SymptomTesterReport"; a fully
     * qualified name does not match and throws.
     */
    @Override
    public Class getClazzImpl(String className) {
        RealmProxyMediator.checkClassName(className);

        if (className.equals("SymptomTesterReport")) {
            return SymptomTesterReport.class;
        } else {
            throw RealmProxyMediator.getMissingProxyClassException(className);
        }
    }

    /**
     * A new one-entry map is built on each call, so a caller may change it without affecting later
     * calls.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<>(1);
        map.put(SymptomTesterReport.class, j2_2.i2());
        return map;
    }

    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return supportedClasses;
    }

    /**
     * Inverse of getClazzImpl: maps the class back to the same simple name string.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        RealmProxyMediator.checkClass(clazz);

        if (clazz.equals(SymptomTesterReport.class)) {
            return "SymptomTesterReport";
        } else {
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    /**
     * Unlike the other lookups this never throws: SymptomTesterReport and any subclass of it
     * report a primary key, and every other class gets false.
     */
    @Override
    public boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        return SymptomTesterReport.class.isAssignableFrom(clazz);
    }

    /**
     * The known class answers false; an unknown class throws rather than returning false.
     */
    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        if (clazz.equals(SymptomTesterReport.class)) {
            return false;
        } else {
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    /**
     * The context is filled before the constructor runs, so the new j2_2 can read the realm, row
     * and column info from it; clearing it in finally keeps those values out of the next
     * construction even if checkClass or the class test throws.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, io.realm.internal.Row row, io.realm.internal.ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            RealmProxyMediator.checkClass(clazz);

            if (clazz.equals(SymptomTesterReport.class)) {
                return clazz.cast(new j2_2());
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
     * Both branches throw: SymptomTesterReport is not embedded, matching isEmbedded, so it gets
     * the not-embedded exception, and any other class gets the missing-proxy one.
     */
    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E object, E newObject, Map<RealmModel, io.realm.internal.RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // newObject is taken as a managed proxy, whose superclass is the model class
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) newObject.getClass().getSuperclass();

        if (clazz.equals(SymptomTesterReport.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("de.selvano.tkchat.symptomtester.SymptomTesterReport");
        } else {
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }
}
