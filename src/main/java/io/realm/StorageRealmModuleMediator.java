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
class StorageRealmModuleMediator extends io.realm.internal.q_2 {

    /**
     * The eleven model classes this module serves. Every dispatch method below tests the same
     * eleven with equals, so adding a model needs a branch in each of them as well as an entry
     * here and in i(). The set is wrapped unmodifiable so l() can hand out the shared instance.
     */
    private static final Set modelClasses;

    static {
        // Initial capacity 11 becomes a 16-slot table with a resize threshold of 12, so all eleven
        // entries fit without rehashing.
        Set set = new HashSet<>(11);
        set.add(de.selvano.tkchat.storage.StorageData.class);
        set.add(de.selvano.tkchat.storage.LogEntry.class);
        set.add(de.selvano.tkchat.storage.FileUploadData.class);
        set.add(de.selvano.tkchat.storage.FileDownloadData.class);
        set.add(de.selvano.tkchat.storage.FileData.class);
        set.add(de.selvano.tkchat.storage.DateInfoComponent.class);
        set.add(de.selvano.tkchat.storage.DateInfo.class);
        set.add(de.selvano.tkchat.storage.ChatSessionData.class);
        set.add(de.selvano.tkchat.storage.ChatMessageAction.class);
        set.add(de.selvano.tkchat.storage.ChatMessage.class);
        set.add(de.selvano.tkchat.storage.Appointment.class);
        modelClasses = Collections.unmodifiableSet(set);
    }

    /**
     * Each branch passes realm's per-class lookup from E0().g and hands the cache and flags on
     * unchanged. Matching uses equals, so an unlisted class or an unexpected subclass reaches the
     * final throw.
     */
    @Override
    public z0_2 c(n0_2 realm, z0_2 obj, boolean update, Map cache, Set flags) {
        // For a p_2 instance the superclass is the dispatch key; any other object is matched on
        // its own runtime class.
        Class clazz = (obj instanceof io.realm.internal.p_2) ? obj.getClass().getSuperclass() : obj.getClass();

        if (clazz.equals(de.selvano.tkchat.storage.StorageData.class)) {
            return (z0_2) clazz.cast(h2_2.z2(realm, (h2_2.a_2) realm.E0().g(de.selvano.tkchat.storage.StorageData.class), (de.selvano.tkchat.storage.StorageData) obj, update, cache, flags));
        } else if (clazz.equals(de.selvano.tkchat.storage.LogEntry.class)) {
            return (z0_2) clazz.cast(f2_2.f2(realm, (f2_2.a_2) realm.E0().g(de.selvano.tkchat.storage.LogEntry.class), (de.selvano.tkchat.storage.LogEntry) obj, update, cache, flags));
        } else if (clazz.equals(de.selvano.tkchat.storage.FileUploadData.class)) {
            return (z0_2) clazz.cast(d2_2.b2(realm, (d2_2.a_2) realm.E0().g(de.selvano.tkchat.storage.FileUploadData.class), (de.selvano.tkchat.storage.FileUploadData) obj, update, cache, flags));
        } else if (clazz.equals(de.selvano.tkchat.storage.FileDownloadData.class)) {
            return (z0_2) clazz.cast(b2_2.c2(realm, (b2_2.a_2) realm.E0().g(de.selvano.tkchat.storage.FileDownloadData.class), (de.selvano.tkchat.storage.FileDownloadData) obj, update, cache, flags));
        } else if (clazz.equals(de.selvano.tkchat.storage.FileData.class)) {
            return (z0_2) clazz.cast(z1_2.d2(realm, (z1_2.a_2) realm.E0().g(de.selvano.tkchat.storage.FileData.class), (de.selvano.tkchat.storage.FileData) obj, update, cache, flags));
        } else if (clazz.equals(de.selvano.tkchat.storage.DateInfoComponent.class)) {
            return (z0_2) clazz.cast(v1_2.g2(realm, (v1_2.a_2) realm.E0().g(de.selvano.tkchat.storage.DateInfoComponent.class), (de.selvano.tkchat.storage.DateInfoComponent) obj, update, cache, flags));
        } else if (clazz.equals(de.selvano.tkchat.storage.DateInfo.class)) {
            return (z0_2) clazz.cast(x1_2.b2(realm, (x1_2.a_2) realm.E0().g(de.selvano.tkchat.storage.DateInfo.class), (de.selvano.tkchat.storage.DateInfo) obj, update, cache, flags));
        } else if (clazz.equals(de.selvano.tkchat.storage.ChatSessionData.class)) {
            return (z0_2) clazz.cast(t1_2.i2(realm, (t1_2.a_2) realm.E0().g(de.selvano.tkchat.storage.ChatSessionData.class), (de.selvano.tkchat.storage.ChatSessionData) obj, update, cache, flags));
        } else if (clazz.equals(de.selvano.tkchat.storage.ChatMessageAction.class)) {
            return (z0_2) clazz.cast(p1_2.e2(realm, (p1_2.a_2) realm.E0().g(de.selvano.tkchat.storage.ChatMessageAction.class), (de.selvano.tkchat.storage.ChatMessageAction) obj, update, cache, flags));
        } else if (clazz.equals(de.selvano.tkchat.storage.ChatMessage.class)) {
            return (z0_2) clazz.cast(r1_2.o2(realm, (r1_2.a_2) realm.E0().g(de.selvano.tkchat.storage.ChatMessage.class), (de.selvano.tkchat.storage.ChatMessage) obj, update, cache, flags));
        } else if (clazz.equals(de.selvano.tkchat.storage.Appointment.class)) {
            return (z0_2) clazz.cast(n1_2.j2(realm, (n1_2.a_2) realm.E0().g(de.selvano.tkchat.storage.Appointment.class), (de.selvano.tkchat.storage.Appointment) obj, update, cache, flags));
        } else {
            // Thrown for any class outside the eleven; the same q_2.j throw ends d, e, f, o, r, s
            // and u.
            throw io.realm.internal.q_2.j(clazz);
        }
    }

    /**
     * Returns whatever the matching branch builds from schemaInfo; q_2.a receives every class
     * before any branch is tried.
     */
    @Override
    public io.realm.internal.c_2 d(Class clazz,
                                   OsSchemaInfo schemaInfo) {
        io.realm.internal.q_2.a(clazz);
        if (clazz.equals(de.selvano.tkchat.storage.StorageData.class)) {
            return h2_2.A2(schemaInfo);
        } else if (clazz.equals(de.selvano.tkchat.storage.LogEntry.class)) {
            return f2_2.g2(schemaInfo);
        } else if (clazz.equals(de.selvano.tkchat.storage.FileUploadData.class)) {
            return d2_2.c2(schemaInfo);
        } else if (clazz.equals(de.selvano.tkchat.storage.FileDownloadData.class)) {
            return b2_2.d2(schemaInfo);
        } else if (clazz.equals(de.selvano.tkchat.storage.FileData.class)) {
            return z1_2.e2(schemaInfo);
        } else if (clazz.equals(de.selvano.tkchat.storage.DateInfoComponent.class)) {
            return v1_2.h2(schemaInfo);
        } else if (clazz.equals(de.selvano.tkchat.storage.DateInfo.class)) {
            return x1_2.c2(schemaInfo);
        } else if (clazz.equals(de.selvano.tkchat.storage.ChatSessionData.class)) {
            return t1_2.j2(schemaInfo);
        } else if (clazz.equals(de.selvano.tkchat.storage.ChatMessageAction.class)) {
            return p1_2.f2(schemaInfo);
        } else if (clazz.equals(de.selvano.tkchat.storage.ChatMessage.class)) {
            return r1_2.p2(schemaInfo);
        } else if (clazz.equals(de.selvano.tkchat.storage.Appointment.class)) {
            return n1_2.k2(schemaInfo);
        } else {
            throw io.realm.internal.q_2.j(clazz);
        }
    }

    /**
     * Every branch starts its depth count at 0 against maxDepth and receives cache unchanged.
     * Unlike c, the key here is always the superclass, with no p_2 test, so the object's own class
     * is never compared.
     */
    @Override
    public z0_2 e(z0_2 realmObject, int maxDepth, Map cache) {
        Class clazz = realmObject.getClass().getSuperclass();

        if (clazz.equals(de.selvano.tkchat.storage.StorageData.class)) {
            return (z0_2) clazz.cast(h2_2.B2((de.selvano.tkchat.storage.StorageData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(de.selvano.tkchat.storage.LogEntry.class)) {
            return (z0_2) clazz.cast(f2_2.h2((de.selvano.tkchat.storage.LogEntry) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(de.selvano.tkchat.storage.FileUploadData.class)) {
            return (z0_2) clazz.cast(d2_2.d2((de.selvano.tkchat.storage.FileUploadData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(de.selvano.tkchat.storage.FileDownloadData.class)) {
            return (z0_2) clazz.cast(b2_2.e2((de.selvano.tkchat.storage.FileDownloadData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(de.selvano.tkchat.storage.FileData.class)) {
            return (z0_2) clazz.cast(z1_2.f2((de.selvano.tkchat.storage.FileData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(de.selvano.tkchat.storage.DateInfoComponent.class)) {
            return (z0_2) clazz.cast(v1_2.i2((de.selvano.tkchat.storage.DateInfoComponent) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(de.selvano.tkchat.storage.DateInfo.class)) {
            return (z0_2) clazz.cast(x1_2.d2((de.selvano.tkchat.storage.DateInfo) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(de.selvano.tkchat.storage.ChatSessionData.class)) {
            return (z0_2) clazz.cast(t1_2.k2((de.selvano.tkchat.storage.ChatSessionData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(de.selvano.tkchat.storage.ChatMessageAction.class)) {
            return (z0_2) clazz.cast(p1_2.g2((de.selvano.tkchat.storage.ChatMessageAction) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(de.selvano.tkchat.storage.ChatMessage.class)) {
            return (z0_2) clazz.cast(r1_2.q2((de.selvano.tkchat.storage.ChatMessage) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(de.selvano.tkchat.storage.Appointment.class)) {
            return (z0_2) clazz.cast(n1_2.l2((de.selvano.tkchat.storage.Appointment) realmObject, 0, maxDepth, cache));
        } else {
            throw io.realm.internal.q_2.j(clazz);
        }
    }

    /**
     * A JSONException from any branch propagates to the caller unchanged, and update is passed
     * straight through.
     */
    @Override
    public z0_2 f(Class clazz, n0_2 realm, JSONObject json, boolean update)
            throws JSONException {
        io.realm.internal.q_2.a(clazz);
        if (clazz.equals(de.selvano.tkchat.storage.StorageData.class)) {
            return (z0_2) clazz.cast(h2_2.D2(realm, json, update));
        } else if (clazz.equals(de.selvano.tkchat.storage.LogEntry.class)) {
            return (z0_2) clazz.cast(f2_2.j2(realm, json, update));
        } else if (clazz.equals(de.selvano.tkchat.storage.FileUploadData.class)) {
            return (z0_2) clazz.cast(d2_2.f2(realm, json, update));
        } else if (clazz.equals(de.selvano.tkchat.storage.FileDownloadData.class)) {
            return (z0_2) clazz.cast(b2_2.g2(realm, json, update));
        } else if (clazz.equals(de.selvano.tkchat.storage.FileData.class)) {
            return (z0_2) clazz.cast(z1_2.h2(realm, json, update));
        } else if (clazz.equals(de.selvano.tkchat.storage.DateInfoComponent.class)) {
            return (z0_2) clazz.cast(v1_2.k2(realm, json, update));
        } else if (clazz.equals(de.selvano.tkchat.storage.DateInfo.class)) {
            return (z0_2) clazz.cast(x1_2.f2(realm, json, update));
        } else if (clazz.equals(de.selvano.tkchat.storage.ChatSessionData.class)) {
            return (z0_2) clazz.cast(t1_2.m2(realm, json, update));
        } else if (clazz.equals(de.selvano.tkchat.storage.ChatMessageAction.class)) {
            return (z0_2) clazz.cast(p1_2.i2(realm, json, update));
        } else if (clazz.equals(de.selvano.tkchat.storage.ChatMessage.class)) {
            return (z0_2) clazz.cast(r1_2.s2(realm, json, update));
        } else if (clazz.equals(de.selvano.tkchat.storage.Appointment.class)) {
            return (z0_2) clazz.cast(n1_2.n2(realm, json, update));
        } else {
            throw io.realm.internal.q_2.j(clazz);
        }
    }

    /**
     * Maps a simple class name, with no package, back to its model class. Matching is exact and
     * case-sensitive, and the strings must stay identical to those returned by o, so h(o(c)) is c
     * for each of the eleven. Unknown names end in q_2.k rather than q_2.j.
     */
    @Override
    public Class h(String className) {
        io.realm.internal.q_2.b(className);
        if (className.equals("StorageData")) {
            return de.selvano.tkchat.storage.StorageData.class;
        } else if (className.equals("LogEntry")) {
            return de.selvano.tkchat.storage.LogEntry.class;
        } else if (className.equals("FileUploadData")) {
            return de.selvano.tkchat.storage.FileUploadData.class;
        } else if (className.equals("FileDownloadData")) {
            return de.selvano.tkchat.storage.FileDownloadData.class;
        } else if (className.equals("FileData")) {
            return de.selvano.tkchat.storage.FileData.class;
        } else if (className.equals("DateInfoComponent")) {
            return de.selvano.tkchat.storage.DateInfoComponent.class;
        } else if (className.equals("DateInfo")) {
            return de.selvano.tkchat.storage.DateInfo.class;
        } else if (className.equals("ChatSessionData")) {
            return de.selvano.tkchat.storage.ChatSessionData.class;
        } else if (className.equals("ChatMessageAction")) {
            return de.selvano.tkchat.storage.ChatMessageAction.class;
        } else if (className.equals("ChatMessage")) {
            return de.selvano.tkchat.storage.ChatMessage.class;
        } else if (className.equals("Appointment")) {
            return de.selvano.tkchat.storage.Appointment.class;
        } else {
            throw io.realm.internal.q_2.k(className);
        }
    }

    /**
     * Builds a new map on every call, so a caller changing it does not affect later results. Same
     * capacity arithmetic as the set: 11 entries, a table of 16, threshold 12.
     */
    @Override
    public Map i() {
        Map map = new HashMap<>(11);
        map.put(de.selvano.tkchat.storage.StorageData.class, h2_2.E2());
        map.put(de.selvano.tkchat.storage.LogEntry.class, f2_2.k2());
        map.put(de.selvano.tkchat.storage.FileUploadData.class, d2_2.g2());
        map.put(de.selvano.tkchat.storage.FileDownloadData.class, b2_2.h2());
        map.put(de.selvano.tkchat.storage.FileData.class, z1_2.i2());
        map.put(de.selvano.tkchat.storage.DateInfoComponent.class, v1_2.l2());
        map.put(de.selvano.tkchat.storage.DateInfo.class, x1_2.g2());
        map.put(de.selvano.tkchat.storage.ChatSessionData.class, t1_2.n2());
        map.put(de.selvano.tkchat.storage.ChatMessageAction.class, p1_2.j2());
        map.put(de.selvano.tkchat.storage.ChatMessage.class, r1_2.t2());
        map.put(de.selvano.tkchat.storage.Appointment.class, n1_2.o2());
        return map;
    }

    /**
     * Returns the same unmodifiable set each time; attempts to add or remove throw
     * UnsupportedOperationException.
     */
    @Override
    public Set l() {
        return modelClasses;
    }

    /**
     * Inverse of h: each string here must match the one h accepts for that class.
     */
    @Override
    public String o(Class clazz) {
        io.realm.internal.q_2.a(clazz);
        if (clazz.equals(de.selvano.tkchat.storage.StorageData.class)) {
            return "StorageData";
        } else if (clazz.equals(de.selvano.tkchat.storage.LogEntry.class)) {
            return "LogEntry";
        } else if (clazz.equals(de.selvano.tkchat.storage.FileUploadData.class)) {
            return "FileUploadData";
        } else if (clazz.equals(de.selvano.tkchat.storage.FileDownloadData.class)) {
            return "FileDownloadData";
        } else if (clazz.equals(de.selvano.tkchat.storage.FileData.class)) {
            return "FileData";
        } else if (clazz.equals(de.selvano.tkchat.storage.DateInfoComponent.class)) {
            return "DateInfoComponent";
        } else if (clazz.equals(de.selvano.tkchat.storage.DateInfo.class)) {
            return "DateInfo";
        } else if (clazz.equals(de.selvano.tkchat.storage.ChatSessionData.class)) {
            return "ChatSessionData";
        } else if (clazz.equals(de.selvano.tkchat.storage.ChatMessageAction.class)) {
            return "ChatMessageAction";
        } else if (clazz.equals(de.selvano.tkchat.storage.ChatMessage.class)) {
            return "ChatMessage";
        } else if (clazz.equals(de.selvano.tkchat.storage.Appointment.class)) {
            return "Appointment";
        } else {
            throw io.realm.internal.q_2.j(clazz);
        }
    }

    /**
     * Only four of the eleven models answer true: StorageData, LogEntry, ChatSessionData and
     * ChatMessage. This check uses isAssignableFrom, so subclasses of those four also pass, and an
     * unknown class returns false instead of throwing like the other methods.
     */
    @Override
    public boolean q(Class clazz) {
        return de.selvano.tkchat.storage.StorageData.class.isAssignableFrom(clazz)
                || de.selvano.tkchat.storage.LogEntry.class.isAssignableFrom(clazz)
                || de.selvano.tkchat.storage.ChatSessionData.class.isAssignableFrom(clazz)
                || de.selvano.tkchat.storage.ChatMessage.class.isAssignableFrom(clazz);
    }

    /**
     * Answers false for all eleven models and throws for any other class, so no input ever yields
     * true.
     */
    @Override
    public boolean r(Class clazz) {
            if (clazz.equals(de.selvano.tkchat.storage.StorageData.class)) {
                return false;
            } else if (clazz.equals(de.selvano.tkchat.storage.LogEntry.class)) {
                return false;
            } else if (clazz.equals(de.selvano.tkchat.storage.FileUploadData.class)) {
                return false;
            } else if (clazz.equals(de.selvano.tkchat.storage.FileDownloadData.class)) {
                return false;
            } else if (clazz.equals(de.selvano.tkchat.storage.FileData.class)) {
                return false;
            } else if (clazz.equals(de.selvano.tkchat.storage.DateInfoComponent.class)) {
                return false;
            } else if (clazz.equals(de.selvano.tkchat.storage.DateInfo.class)) {
                return false;
            } else if (clazz.equals(de.selvano.tkchat.storage.ChatSessionData.class)) {
                return false;
            } else if (clazz.equals(de.selvano.tkchat.storage.ChatMessageAction.class)) {
                return false;
            } else if (clazz.equals(de.selvano.tkchat.storage.ChatMessage.class)) {
                return false;
            } else if (clazz.equals(de.selvano.tkchat.storage.Appointment.class)) {
                return false;
            } else {
                throw io.realm.internal.q_2.j(clazz);
            }
    }

    /**
     * Creates a new model instance for clazz while objectContext holds baseRealm, row, schema,
     * acceptDefaultValue and excludeFields.
     */
    @Override
    public z0_2 s(Class clazz,
                  Object baseRealm,
                  io.realm.internal.r_2 row,
                  io.realm.internal.c_2 schema,
                  boolean acceptDefaultValue,
                  List excludeFields) {
        // objectContext comes from the static a_2.o, so it is filled immediately before
        // construction and cleared in finally.
        a_2.e_2 objectContext = (a_2.e_2) a_2.o.get();
        try {
            objectContext.g((a_2) baseRealm, row, schema, acceptDefaultValue, excludeFields);
            // The class check runs after g, so an unknown class still passes through the finally
            // reset.
            io.realm.internal.q_2.a(clazz);
            if (clazz.equals(de.selvano.tkchat.storage.StorageData.class)) {
                return (z0_2) clazz.cast(new h2_2());
            } else if (clazz.equals(de.selvano.tkchat.storage.LogEntry.class)) {
                return (z0_2) clazz.cast(new f2_2());
            } else if (clazz.equals(de.selvano.tkchat.storage.FileUploadData.class)) {
                return (z0_2) clazz.cast(new d2_2());
            } else if (clazz.equals(de.selvano.tkchat.storage.FileDownloadData.class)) {
                return (z0_2) clazz.cast(new b2_2());
            } else if (clazz.equals(de.selvano.tkchat.storage.FileData.class)) {
                return (z0_2) clazz.cast(new z1_2());
            } else if (clazz.equals(de.selvano.tkchat.storage.DateInfoComponent.class)) {
                return (z0_2) clazz.cast(new v1_2());
            } else if (clazz.equals(de.selvano.tkchat.storage.DateInfo.class)) {
                return (z0_2) clazz.cast(new x1_2());
            } else if (clazz.equals(de.selvano.tkchat.storage.ChatSessionData.class)) {
                return (z0_2) clazz.cast(new t1_2());
            } else if (clazz.equals(de.selvano.tkchat.storage.ChatMessageAction.class)) {
                return (z0_2) clazz.cast(new p1_2());
            } else if (clazz.equals(de.selvano.tkchat.storage.ChatMessage.class)) {
                return (z0_2) clazz.cast(new r1_2());
            } else if (clazz.equals(de.selvano.tkchat.storage.Appointment.class)) {
                return (z0_2) clazz.cast(new n1_2());
            } else {
                throw io.realm.internal.q_2.j(clazz);
            }
        } finally {
            // Runs on both the return path and the q_2.j throw, so no call leaves objectContext
            // filled for the next one.
            objectContext.a();
        }
    }

    /**
     * Constant true, independent of any class.
     */
    @Override
    public boolean t() {
        return true;
    }

    /**
     * Never completes normally: every listed model throws via q_2.m with its fully qualified class
     * name, and any other class throws via q_2.j.
     */
    @Override
    public void u(n0_2 realm, z0_2 oldObject, z0_2 newObject, Map cache, Set flags) {
        // The key is always the superclass of newObject, as in e.
        Class clazz = newObject.getClass().getSuperclass();

        if (clazz.equals(de.selvano.tkchat.storage.StorageData.class)) {
            throw io.realm.internal.q_2.m("de.selvano.tkchat.storage.StorageData");
        } else if (clazz.equals(de.selvano.tkchat.storage.LogEntry.class)) {
            throw io.realm.internal.q_2.m("de.selvano.tkchat.storage.LogEntry");
        } else if (clazz.equals(de.selvano.tkchat.storage.FileUploadData.class)) {
            throw io.realm.internal.q_2.m("de.selvano.tkchat.storage.FileUploadData");
        } else if (clazz.equals(de.selvano.tkchat.storage.FileDownloadData.class)) {
            throw io.realm.internal.q_2.m("de.selvano.tkchat.storage.FileDownloadData");
        } else if (clazz.equals(de.selvano.tkchat.storage.FileData.class)) {
            throw io.realm.internal.q_2.m("de.selvano.tkchat.storage.FileData");
        } else if (clazz.equals(de.selvano.tkchat.storage.DateInfoComponent.class)) {
            throw io.realm.internal.q_2.m("de.selvano.tkchat.storage.DateInfoComponent");
        } else if (clazz.equals(de.selvano.tkchat.storage.DateInfo.class)) {
            throw io.realm.internal.q_2.m("de.selvano.tkchat.storage.DateInfo");
        } else if (clazz.equals(de.selvano.tkchat.storage.ChatSessionData.class)) {
            throw io.realm.internal.q_2.m("de.selvano.tkchat.storage.ChatSessionData");
        } else if (clazz.equals(de.selvano.tkchat.storage.ChatMessageAction.class)) {
            throw io.realm.internal.q_2.m("de.selvano.tkchat.storage.ChatMessageAction");
        } else if (clazz.equals(de.selvano.tkchat.storage.ChatMessage.class)) {
            throw io.realm.internal.q_2.m("de.selvano.tkchat.storage.ChatMessage");
        } else if (clazz.equals(de.selvano.tkchat.storage.Appointment.class)) {
            throw io.realm.internal.q_2.m("de.selvano.tkchat.storage.Appointment");
        } else {
            throw io.realm.internal.q_2.j(clazz);
        }
    }
}
