/*
 * Routes persistence work for eleven storage model classes to per-class types by testing the
 * incoming Class against each model in a fixed if-else chain, then casting the result back to that
 * class. The entry points for copying into a realm, building column info, making detached copies,
 * creating from JSON and constructing instances all test the models in the same order and end in
 * the same missing-class throw. getClazzImpl and getSimpleClassNameImpl form a two-way table
 * between model classes and schema name strings. getExpectedObjectSchemaInfoMap and
 * getModelClasses describe the whole set. The only shared state is the static modelClasses set,
 * built once.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.OsSchemaInfo;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Dispatches Realm operations for the storage model classes to their generated proxies.
 */
@RealmModule
class StorageRealmModuleMediator extends io.realm.internal.RealmProxyMediator {

    /**
     * The eleven model classes this module serves. Every dispatch method below tests the same
     * eleven with equals, so adding a model needs a branch in each of them as well as an entry
     * here and in getExpectedObjectSchemaInfoMap(). The set is wrapped unmodifiable so
     * getModelClasses() can hand out the shared instance.
     */
    private static final Set modelClasses;

    static {
        // Initial capacity 11 is rounded up to a table of 16 with a resize threshold of 12, so the
        // eleven adds below fit without a resize. The number is only a hint, not a limit.
        Set set = new HashSet<>(11);
        // A HashSet keeps no insertion order, so iterating getModelClasses need not follow the
        // order of these adds.
        set.add(de.selvano.tkchat.storage.StorageData.class);
        set.add(de.selvano.tkchat.storage.Progress.class);
        set.add(de.selvano.tkchat.storage.Attachment.class);
        set.add(de.selvano.tkchat.storage.Section.class);
        set.add(de.selvano.tkchat.storage.Card.class);
        set.add(de.selvano.tkchat.storage.Measurement.class);
        set.add(de.selvano.tkchat.storage.Slot.class);
        set.add(de.selvano.tkchat.storage.CatalogEntry.class);
        set.add(de.selvano.tkchat.storage.ContactInfo.class);
        set.add(de.selvano.tkchat.storage.Reservation.class);
        set.add(de.selvano.tkchat.storage.ChatMessage.class);
        modelClasses = Collections.unmodifiableSet(set);
    }

    /**
     * Each branch passes realm's per-class lookup from getSchema().getColumnInfo and hands the
     * cache and flags on unchanged. Matching uses equals, so an unlisted class or an unexpected
     * subclass reaches the final throw.
     */
    @Override
    public RealmModel copyOrUpdate(Realm realm, RealmModel obj, boolean update, Map cache, Set flags) {
        // For a RealmObjectProxy instance the superclass is the dispatch key; any other object is
        // matched on its own runtime class.
        Class clazz = (obj instanceof io.realm.internal.RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass();

        // This test uses the key chosen above. A proxy instance of StorageData matches through its
        // superclass, and a plain StorageData instance matches through its own class.
        if (clazz.equals(de.selvano.tkchat.storage.StorageData.class)) {
            // Column info is looked up from the realm's schema on every call rather than kept
            // here, and is cast to h2_2.a_2. The returned object then goes through clazz.cast,
            // which throws ClassCastException unless it is a StorageData.
            return (RealmModel) clazz.cast(h2_2.z2(realm, (h2_2.a_2) realm.getSchema().getColumnInfo(de.selvano.tkchat.storage.StorageData.class), (de.selvano.tkchat.storage.StorageData) obj, update, cache, flags));
        } else if (clazz.equals(de.selvano.tkchat.storage.Progress.class)) {
            // The column-info cast targets f2_2.a_2. If the schema's entry for Progress is some
            // other ColumnInfo type, the call fails with ClassCastException before f2_2.f2 is
            // reached.
            return (RealmModel) clazz.cast(f2_2.f2(realm, (f2_2.a_2) realm.getSchema().getColumnInfo(de.selvano.tkchat.storage.Progress.class), (de.selvano.tkchat.storage.Progress) obj, update, cache, flags));
        } else if (clazz.equals(de.selvano.tkchat.storage.Attachment.class)) {
            return (RealmModel) clazz.cast(d2_2.b2(realm, (d2_2.a_2) realm.getSchema().getColumnInfo(de.selvano.tkchat.storage.Attachment.class), (de.selvano.tkchat.storage.Attachment) obj, update, cache, flags));
        } else if (clazz.equals(de.selvano.tkchat.storage.Section.class)) {
            // Section's column info is fetched with the same class literal the branch tests.
            // Copying a branch and changing only one of the two literals would hand b2_2.c2 the
            // wrong lookup and fail at the a_2 cast.
            return (RealmModel) clazz.cast(b2_2.c2(realm, (b2_2.a_2) realm.getSchema().getColumnInfo(de.selvano.tkchat.storage.Section.class), (de.selvano.tkchat.storage.Section) obj, update, cache, flags));
        } else if (clazz.equals(de.selvano.tkchat.storage.Card.class)) {
            // update, cache and flags are forwarded for Card exactly as for the models that report
            // a primary key; this mediator does no per-model filtering of them.
            return (RealmModel) clazz.cast(z1_2.d2(realm, (z1_2.a_2) realm.getSchema().getColumnInfo(de.selvano.tkchat.storage.Card.class), (de.selvano.tkchat.storage.Card) obj, update, cache, flags));
        } else if (clazz.equals(de.selvano.tkchat.storage.Measurement.class)) {
            return (RealmModel) clazz.cast(v1_2.g2(realm, (v1_2.a_2) realm.getSchema().getColumnInfo(de.selvano.tkchat.storage.Measurement.class), (de.selvano.tkchat.storage.Measurement) obj, update, cache, flags));
        } else if (clazz.equals(de.selvano.tkchat.storage.Slot.class)) {
            // Attachment and Slot both call a method named b2, but on different owner types, d2_2
            // and x1_2. The owner type, not the method name, selects the code that runs.
            return (RealmModel) clazz.cast(x1_2.b2(realm, (x1_2.a_2) realm.getSchema().getColumnInfo(de.selvano.tkchat.storage.Slot.class), (de.selvano.tkchat.storage.Slot) obj, update, cache, flags));
        } else if (clazz.equals(de.selvano.tkchat.storage.CatalogEntry.class)) {
            return (RealmModel) clazz.cast(t1_2.i2(realm, (t1_2.a_2) realm.getSchema().getColumnInfo(de.selvano.tkchat.storage.CatalogEntry.class), (de.selvano.tkchat.storage.CatalogEntry) obj, update, cache, flags));
        } else if (clazz.equals(de.selvano.tkchat.storage.ContactInfo.class)) {
            return (RealmModel) clazz.cast(p1_2.e2(realm, (p1_2.a_2) realm.getSchema().getColumnInfo(de.selvano.tkchat.storage.ContactInfo.class), (de.selvano.tkchat.storage.ContactInfo) obj, update, cache, flags));
        } else if (clazz.equals(de.selvano.tkchat.storage.Reservation.class)) {
            return (RealmModel) clazz.cast(r1_2.o2(realm, (r1_2.a_2) realm.getSchema().getColumnInfo(de.selvano.tkchat.storage.Reservation.class), (de.selvano.tkchat.storage.Reservation) obj, update, cache, flags));
        } else if (clazz.equals(de.selvano.tkchat.storage.ChatMessage.class)) {
            return (RealmModel) clazz.cast(n1_2.j2(realm, (n1_2.a_2) realm.getSchema().getColumnInfo(de.selvano.tkchat.storage.ChatMessage.class), (de.selvano.tkchat.storage.ChatMessage) obj, update, cache, flags));
        } else {
            // Thrown for any class outside the eleven; the same getMissingProxyClassException throw
            // ends createColumnInfo, createDetachedCopy, createOrUpdateUsingJsonObject,
            // getSimpleClassNameImpl, isEmbedded, newInstance and updateEmbeddedObject.
            throw io.realm.internal.RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns whatever the matching branch builds from schemaInfo; checkClass receives every class
     * before any branch is tried.
     */
    @Override
    public io.realm.internal.ColumnInfo createColumnInfo(Class clazz,
                                   OsSchemaInfo schemaInfo) {
        // checkClass sees the argument before the chain, so anything it rejects never reaches the
        // missing-proxy throw at the end.
        io.realm.internal.RealmProxyMediator.checkClass(clazz);
        if (clazz.equals(de.selvano.tkchat.storage.StorageData.class)) {
            // schemaInfo is passed straight through. No cast is needed because the method's
            // declared return type is ColumnInfo and the returned value is assignable to it.
            return h2_2.A2(schemaInfo);
        } else if (clazz.equals(de.selvano.tkchat.storage.Progress.class)) {
            return f2_2.g2(schemaInfo);
        } else if (clazz.equals(de.selvano.tkchat.storage.Attachment.class)) {
            return d2_2.c2(schemaInfo);
        } else if (clazz.equals(de.selvano.tkchat.storage.Section.class)) {
            return b2_2.d2(schemaInfo);
        } else if (clazz.equals(de.selvano.tkchat.storage.Card.class)) {
            return z1_2.e2(schemaInfo);
        } else if (clazz.equals(de.selvano.tkchat.storage.Measurement.class)) {
            return v1_2.h2(schemaInfo);
        } else if (clazz.equals(de.selvano.tkchat.storage.Slot.class)) {
            // Slot's column info comes from x1_2.c2, and Attachment's from d2_2.c2 four branches
            // up. The names match, but the owners differ.
            return x1_2.c2(schemaInfo);
        } else if (clazz.equals(de.selvano.tkchat.storage.CatalogEntry.class)) {
            return t1_2.j2(schemaInfo);
        } else if (clazz.equals(de.selvano.tkchat.storage.ContactInfo.class)) {
            return p1_2.f2(schemaInfo);
        } else if (clazz.equals(de.selvano.tkchat.storage.Reservation.class)) {
            return r1_2.p2(schemaInfo);
        } else if (clazz.equals(de.selvano.tkchat.storage.ChatMessage.class)) {
            return n1_2.k2(schemaInfo);
        } else {
            throw io.realm.internal.RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    /**
     * Every branch starts its depth count at 0 against maxDepth and receives cache unchanged.
     * Unlike copyOrUpdate, the key here is always the superclass, with no RealmObjectProxy test, so
     * the object's own class is never compared.
     */
    @Override
    public RealmModel createDetachedCopy(RealmModel realmObject, int maxDepth, Map cache) {
        // getSuperclass is taken without a proxy test, so a non-proxy instance is keyed by its
        // parent type. It matches a branch only if that parent is itself one of the eleven.
        Class clazz = realmObject.getClass().getSuperclass();

        if (clazz.equals(de.selvano.tkchat.storage.StorageData.class)) {
            // realmObject is downcast to StorageData even though clazz is its superclass. A proxy
            // of StorageData is a subclass instance, so the downcast succeeds.
            return (RealmModel) clazz.cast(h2_2.B2((de.selvano.tkchat.storage.StorageData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(de.selvano.tkchat.storage.Progress.class)) {
            return (RealmModel) clazz.cast(f2_2.h2((de.selvano.tkchat.storage.Progress) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(de.selvano.tkchat.storage.Attachment.class)) {
            return (RealmModel) clazz.cast(d2_2.d2((de.selvano.tkchat.storage.Attachment) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(de.selvano.tkchat.storage.Section.class)) {
            return (RealmModel) clazz.cast(b2_2.e2((de.selvano.tkchat.storage.Section) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(de.selvano.tkchat.storage.Card.class)) {
            return (RealmModel) clazz.cast(z1_2.f2((de.selvano.tkchat.storage.Card) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(de.selvano.tkchat.storage.Measurement.class)) {
            return (RealmModel) clazz.cast(v1_2.i2((de.selvano.tkchat.storage.Measurement) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(de.selvano.tkchat.storage.Slot.class)) {
            // x1_2.d2 here, d2_2.d2 one branch up and z1_2.d2 in Card's copyOrUpdate share a
            // method name. Which code runs depends only on the owner type.
            return (RealmModel) clazz.cast(x1_2.d2((de.selvano.tkchat.storage.Slot) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(de.selvano.tkchat.storage.CatalogEntry.class)) {
            return (RealmModel) clazz.cast(t1_2.k2((de.selvano.tkchat.storage.CatalogEntry) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(de.selvano.tkchat.storage.ContactInfo.class)) {
            return (RealmModel) clazz.cast(p1_2.g2((de.selvano.tkchat.storage.ContactInfo) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(de.selvano.tkchat.storage.Reservation.class)) {
            return (RealmModel) clazz.cast(r1_2.q2((de.selvano.tkchat.storage.Reservation) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(de.selvano.tkchat.storage.ChatMessage.class)) {
            return (RealmModel) clazz.cast(n1_2.l2((de.selvano.tkchat.storage.ChatMessage) realmObject, 0, maxDepth, cache));
        } else {
            throw io.realm.internal.RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    /**
     * The caller names the target class directly, so unlike copyOrUpdate there is no proxy or
     * superclass choice. realm, json and update are forwarded unchanged. Nothing here catches
     * JSONException, so one raised by the called method reaches the caller as declared.
     */
    @Override
    public RealmModel createOrUpdateUsingJsonObject(Class clazz, Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // This is the same up-front check as in createColumnInfo, so an invalid clazz fails before
        // any called method reads json.
        io.realm.internal.RealmProxyMediator.checkClass(clazz);
        if (clazz.equals(de.selvano.tkchat.storage.StorageData.class)) {
            // clazz.cast checks the returned object against the requested class. A result of
            // another model type would throw ClassCastException rather than be returned.
            return (RealmModel) clazz.cast(h2_2.D2(realm, json, update));
        } else if (clazz.equals(de.selvano.tkchat.storage.Progress.class)) {
            return (RealmModel) clazz.cast(f2_2.j2(realm, json, update));
        } else if (clazz.equals(de.selvano.tkchat.storage.Attachment.class)) {
            return (RealmModel) clazz.cast(d2_2.f2(realm, json, update));
        } else if (clazz.equals(de.selvano.tkchat.storage.Section.class)) {
            return (RealmModel) clazz.cast(b2_2.g2(realm, json, update));
        } else if (clazz.equals(de.selvano.tkchat.storage.Card.class)) {
            return (RealmModel) clazz.cast(z1_2.h2(realm, json, update));
        } else if (clazz.equals(de.selvano.tkchat.storage.Measurement.class)) {
            return (RealmModel) clazz.cast(v1_2.k2(realm, json, update));
        } else if (clazz.equals(de.selvano.tkchat.storage.Slot.class)) {
            return (RealmModel) clazz.cast(x1_2.f2(realm, json, update));
        } else if (clazz.equals(de.selvano.tkchat.storage.CatalogEntry.class)) {
            return (RealmModel) clazz.cast(t1_2.m2(realm, json, update));
        } else if (clazz.equals(de.selvano.tkchat.storage.ContactInfo.class)) {
            return (RealmModel) clazz.cast(p1_2.i2(realm, json, update));
        } else if (clazz.equals(de.selvano.tkchat.storage.Reservation.class)) {
            return (RealmModel) clazz.cast(r1_2.s2(realm, json, update));
        } else if (clazz.equals(de.selvano.tkchat.storage.ChatMessage.class)) {
            // The ChatMessage class tested here is the one getSimpleClassNameImpl calls
            // "Appointment". JSON dispatch keys on the Class object and never on a schema string.
            return (RealmModel) clazz.cast(n1_2.n2(realm, json, update));
        } else {
            throw io.realm.internal.RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    /**
     * Maps a simple class name, with no package, back to its model class. Matching is exact and
     * case-sensitive, and the strings must stay identical to those returned by
     * getSimpleClassNameImpl, so getClazzImpl(getSimpleClassNameImpl(c)) is c for each of the
     * eleven. Unknown names end in the String form of getMissingProxyClassException.
     */
    @Override
    public Class getClazzImpl(String className) {
        // checkClassName runs before any comparison. If it ever let a null name through, the first
        // equals below would throw NullPointerException rather than reach the missing-proxy throw.
        io.realm.internal.RealmProxyMediator.checkClassName(className);
        if (className.equals("StorageData")) {
            return de.selvano.tkchat.storage.StorageData.class;
        } else if (className.equals("LogEntry")) {
            return de.selvano.tkchat.storage.Progress.class;
        } else if (className.equals("FileUploadData")) {
            return de.selvano.tkchat.storage.Attachment.class;
        } else if (className.equals("FileDownloadData")) {
            return de.selvano.tkchat.storage.Section.class;
        } else if (className.equals("FileData")) {
            return de.selvano.tkchat.storage.Card.class;
        } else if (className.equals("DateInfoComponent")) {
            return de.selvano.tkchat.storage.Measurement.class;
        } else if (className.equals("DateInfo")) {
            return de.selvano.tkchat.storage.Slot.class;
        } else if (className.equals("ChatSessionData")) {
            return de.selvano.tkchat.storage.CatalogEntry.class;
        } else if (className.equals("ChatMessageAction")) {
            return de.selvano.tkchat.storage.ContactInfo.class;
        } else if (className.equals("ChatMessage")) {
            // The name "ChatMessage" maps to Reservation, while the ChatMessage class is reached
            // by "Appointment" in the next branch. A lookup by the Java simple name "ChatMessage"
            // therefore returns Reservation.class.
            return de.selvano.tkchat.storage.Reservation.class;
        } else if (className.equals("Appointment")) {
            return de.selvano.tkchat.storage.ChatMessage.class;
        } else {
            throw io.realm.internal.RealmProxyMediator.getMissingProxyClassException(className);
        }
    }

    /**
     * A new HashMap is built on every call, unlike getModelClasses, which returns one shared set.
     * A caller may change the returned map without affecting later calls. Its keys must be the
     * same eleven classes as modelClasses.
     */
    @Override
    public Map getExpectedObjectSchemaInfoMap() {
        Map map = new HashMap<>(11);
        map.put(de.selvano.tkchat.storage.StorageData.class, h2_2.E2());
        map.put(de.selvano.tkchat.storage.Progress.class, f2_2.k2());
        map.put(de.selvano.tkchat.storage.Attachment.class, d2_2.g2());
        map.put(de.selvano.tkchat.storage.Section.class, b2_2.h2());
        map.put(de.selvano.tkchat.storage.Card.class, z1_2.i2());
        map.put(de.selvano.tkchat.storage.Measurement.class, v1_2.l2());
        map.put(de.selvano.tkchat.storage.Slot.class, x1_2.g2());
        map.put(de.selvano.tkchat.storage.CatalogEntry.class, t1_2.n2());
        map.put(de.selvano.tkchat.storage.ContactInfo.class, p1_2.j2());
        map.put(de.selvano.tkchat.storage.Reservation.class, r1_2.t2());
        map.put(de.selvano.tkchat.storage.ChatMessage.class, n1_2.o2());
        return map;
    }

    @Override
    public Set getModelClasses() {
        // The same unmodifiable instance is returned every time. Any add or remove through it
        // throws UnsupportedOperationException.
        return modelClasses;
    }

    /**
     * Inverse of getClazzImpl: each string here must match the one getClazzImpl accepts for that
     * class.
     */
    @Override
    public String getSimpleClassNameImpl(Class clazz) {
        io.realm.internal.RealmProxyMediator.checkClass(clazz);
        if (clazz.equals(de.selvano.tkchat.storage.StorageData.class)) {
            return "StorageData";
        } else if (clazz.equals(de.selvano.tkchat.storage.Progress.class)) {
            return "LogEntry";
        } else if (clazz.equals(de.selvano.tkchat.storage.Attachment.class)) {
            return "FileUploadData";
        } else if (clazz.equals(de.selvano.tkchat.storage.Section.class)) {
            return "FileDownloadData";
        } else if (clazz.equals(de.selvano.tkchat.storage.Card.class)) {
            return "FileData";
        } else if (clazz.equals(de.selvano.tkchat.storage.Measurement.class)) {
            return "DateInfoComponent";
        } else if (clazz.equals(de.selvano.tkchat.storage.Slot.class)) {
            return "DateInfo";
        } else if (clazz.equals(de.selvano.tkchat.storage.CatalogEntry.class)) {
            return "ChatSessionData";
        } else if (clazz.equals(de.selvano.tkchat.storage.ContactInfo.class)) {
            return "ChatMessageAction";
        } else if (clazz.equals(de.selvano.tkchat.storage.Reservation.class)) {
            // Traced through both tables: getSimpleClassNameImpl(Reservation.class) gives
            // "ChatMessage", and getClazzImpl("ChatMessage") gives Reservation.class back.
            // Changing either string alone breaks that loop.
            return "ChatMessage";
        } else if (clazz.equals(de.selvano.tkchat.storage.ChatMessage.class)) {
            // "Appointment" belongs to the ChatMessage class. It must stay paired with the
            // "Appointment" branch of getClazzImpl, not with the "ChatMessage" one.
            return "Appointment";
        } else {
            throw io.realm.internal.RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    /**
     * Unlike the other per-class methods, this uses isAssignableFrom and has no checkClass call.
     * Subclasses of the four listed models, proxy subclasses included, answer true. Every other
     * class, unknown ones included, answers false instead of throwing.
     */
    @Override
    public boolean hasPrimaryKeyImpl(Class clazz) {
        // Only four of the eleven models report a primary key. For example,
        // hasPrimaryKeyImpl(Card.class) fails all four tests and returns false.
        return de.selvano.tkchat.storage.StorageData.class.isAssignableFrom(clazz)
                || de.selvano.tkchat.storage.Progress.class.isAssignableFrom(clazz)
                || de.selvano.tkchat.storage.CatalogEntry.class.isAssignableFrom(clazz)
                || de.selvano.tkchat.storage.Reservation.class.isAssignableFrom(clazz);
    }

    /**
     * No checkClass call precedes the chain here. A class outside the eleven gets an exception,
     * not false.
     */
    @Override
    public boolean isEmbedded(Class clazz) {
            // Every branch returns false, so the chain only separates the eleven known classes
            // from unknown ones. The answer never differs between known classes.
            if (clazz.equals(de.selvano.tkchat.storage.StorageData.class)) {
                return false;
            } else if (clazz.equals(de.selvano.tkchat.storage.Progress.class)) {
                return false;
            } else if (clazz.equals(de.selvano.tkchat.storage.Attachment.class)) {
                return false;
            } else if (clazz.equals(de.selvano.tkchat.storage.Section.class)) {
                return false;
            } else if (clazz.equals(de.selvano.tkchat.storage.Card.class)) {
                return false;
            } else if (clazz.equals(de.selvano.tkchat.storage.Measurement.class)) {
                return false;
            } else if (clazz.equals(de.selvano.tkchat.storage.Slot.class)) {
                return false;
            } else if (clazz.equals(de.selvano.tkchat.storage.CatalogEntry.class)) {
                return false;
            } else if (clazz.equals(de.selvano.tkchat.storage.ContactInfo.class)) {
                return false;
            } else if (clazz.equals(de.selvano.tkchat.storage.Reservation.class)) {
                return false;
            } else if (clazz.equals(de.selvano.tkchat.storage.ChatMessage.class)) {
                return false;
            } else {
                throw io.realm.internal.RealmProxyMediator.getMissingProxyClassException(clazz);
            }
    }

    /**
     * Every constructor below takes no arguments. The realm, row, schema, acceptDefaultValue and
     * excludeFields given here are passed on only by filling objectContext before the new
     * expression, so that order must be kept.
     */
    @Override
    public RealmModel newInstance(Class clazz,
                  Object baseRealm,
                  io.realm.internal.Row row,
                  io.realm.internal.ColumnInfo schema,
                  boolean acceptDefaultValue,
                  List excludeFields) {
        // objectContext comes from the static BaseRealm.objectContext, so it is filled immediately
        // before construction and cleared in finally.
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // baseRealm is declared as Object and cast to BaseRealm here. A caller passing another
            // type gets ClassCastException inside the try, and the finally still runs.
            objectContext.set((BaseRealm) baseRealm, row, schema, acceptDefaultValue, excludeFields);
            // The class check runs after set, so an unknown class still passes through the finally
            // reset.
            io.realm.internal.RealmProxyMediator.checkClass(clazz);
            // Dispatch is on clazz as given, with no superclass step, because no object exists yet
            // to inspect.
            if (clazz.equals(de.selvano.tkchat.storage.StorageData.class)) {
                // clazz.cast throws ClassCastException unless the new h2_2 is a StorageData.
                return (RealmModel) clazz.cast(new h2_2());
            } else if (clazz.equals(de.selvano.tkchat.storage.Progress.class)) {
                return (RealmModel) clazz.cast(new f2_2());
            } else if (clazz.equals(de.selvano.tkchat.storage.Attachment.class)) {
                return (RealmModel) clazz.cast(new d2_2());
            } else if (clazz.equals(de.selvano.tkchat.storage.Section.class)) {
                return (RealmModel) clazz.cast(new b2_2());
            } else if (clazz.equals(de.selvano.tkchat.storage.Card.class)) {
                return (RealmModel) clazz.cast(new z1_2());
            } else if (clazz.equals(de.selvano.tkchat.storage.Measurement.class)) {
                return (RealmModel) clazz.cast(new v1_2());
            } else if (clazz.equals(de.selvano.tkchat.storage.Slot.class)) {
                return (RealmModel) clazz.cast(new x1_2());
            } else if (clazz.equals(de.selvano.tkchat.storage.CatalogEntry.class)) {
                return (RealmModel) clazz.cast(new t1_2());
            } else if (clazz.equals(de.selvano.tkchat.storage.ContactInfo.class)) {
                return (RealmModel) clazz.cast(new p1_2());
            } else if (clazz.equals(de.selvano.tkchat.storage.Reservation.class)) {
                return (RealmModel) clazz.cast(new r1_2());
            } else if (clazz.equals(de.selvano.tkchat.storage.ChatMessage.class)) {
                return (RealmModel) clazz.cast(new n1_2());
            } else {
                throw io.realm.internal.RealmProxyMediator.getMissingProxyClassException(clazz);
            }
        } finally {
            // Runs on both the return path and the getMissingProxyClassException throw, so no call
            // leaves objectContext filled for the next one.
            objectContext.clear();
        }
    }

    @Override
    public boolean transformerApplied() {
        // The result is a constant true for every call; nothing in this class changes it.
        return true;
    }

    /**
     * Never completes normally: every listed model throws via getNotEmbeddedClassException with its
     * fully qualified class name, and any other class throws via getMissingProxyClassException.
     */
    @Override
    public void updateEmbeddedObject(Realm realm, RealmModel oldObject, RealmModel newObject, Map cache, Set flags) {
        // The key is always the superclass of newObject, as in createDetachedCopy.
        Class clazz = newObject.getClass().getSuperclass();

        // Every model here reports false from isEmbedded, so this throw matches that answer for
        // StorageData.
        if (clazz.equals(de.selvano.tkchat.storage.StorageData.class)) {
            throw io.realm.internal.RealmProxyMediator.getNotEmbeddedClassException("de.selvano.tkchat.storage.StorageData");
        } else if (clazz.equals(de.selvano.tkchat.storage.Progress.class)) {
            // The message names de.selvano.tkchat.storage.Progress, while the schema string for
            // the same class is "LogEntry". The two naming schemes are independent of each other.
            throw io.realm.internal.RealmProxyMediator.getNotEmbeddedClassException("de.selvano.tkchat.storage.Progress");
        } else if (clazz.equals(de.selvano.tkchat.storage.Attachment.class)) {
            throw io.realm.internal.RealmProxyMediator.getNotEmbeddedClassException("de.selvano.tkchat.storage.Attachment");
        } else if (clazz.equals(de.selvano.tkchat.storage.Section.class)) {
            throw io.realm.internal.RealmProxyMediator.getNotEmbeddedClassException("de.selvano.tkchat.storage.Section");
        } else if (clazz.equals(de.selvano.tkchat.storage.Card.class)) {
            throw io.realm.internal.RealmProxyMediator.getNotEmbeddedClassException("de.selvano.tkchat.storage.Card");
        } else if (clazz.equals(de.selvano.tkchat.storage.Measurement.class)) {
            throw io.realm.internal.RealmProxyMediator.getNotEmbeddedClassException("de.selvano.tkchat.storage.Measurement");
        } else if (clazz.equals(de.selvano.tkchat.storage.Slot.class)) {
            throw io.realm.internal.RealmProxyMediator.getNotEmbeddedClassException("de.selvano.tkchat.storage.Slot");
        } else if (clazz.equals(de.selvano.tkchat.storage.CatalogEntry.class)) {
            throw io.realm.internal.RealmProxyMediator.getNotEmbeddedClassException("de.selvano.tkchat.storage.CatalogEntry");
        } else if (clazz.equals(de.selvano.tkchat.storage.ContactInfo.class)) {
            throw io.realm.internal.RealmProxyMediator.getNotEmbeddedClassException("de.selvano.tkchat.storage.ContactInfo");
        } else if (clazz.equals(de.selvano.tkchat.storage.Reservation.class)) {
            throw io.realm.internal.RealmProxyMediator.getNotEmbeddedClassException("de.selvano.tkchat.storage.Reservation");
        } else if (clazz.equals(de.selvano.tkchat.storage.ChatMessage.class)) {
            // A model added to modelClasses without a branch here would get the missing-proxy
            // exception instead of the not-embedded one.
            throw io.realm.internal.RealmProxyMediator.getNotEmbeddedClassException("de.selvano.tkchat.storage.ChatMessage");
        } else {
            throw io.realm.internal.RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }
}
