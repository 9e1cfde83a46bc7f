/*
 * Stores one tracking record, an id string and an allow flag, in its own encrypted Realm and
 * exposes reads and writes of it to React Native JavaScript. getEncryptedRealm lazily builds and
 * caches the configuration with a key from RealmKeyProvider, and each bridge method opens a realm
 * and closes it when done. The record is a singleton keyed by TrackingData.DEFAULT_STORAGE_ID.
 * readTrackingData finds it, getOrCreateTrackingData creates it on the first write, and
 * getTrackingData hands out an unmanaged copy for reads. The read methods resolve null until a
 * value has been written.
 */
package de.selvano.tkchat.tracking

import android.content.Context

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

import io.realm.Realm
import io.realm.RealmConfiguration

import trackingdb.TrackingMigration

import util.RealmKeyProvider

class TrackingDataStorageModule(reactApplicationContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactApplicationContext) {
    /**
     * Built on the first getEncryptedRealm call and reused afterwards, so the key is read from
     * preferences only once.
     */
    private var realmConfiguration: RealmConfiguration? = null

    private val SCHEMA_VERSION = 2L

    /**
     * This file name and the key name below differ from the symptom tester store's, so the two
     * stores stay apart.
     */
    private val REALM_NAME = "tracking_data_storage.realm"

    private val REALM_KEY = "de.selvano.tkchat.tracking.storage_key"

    /**
     * JavaScript finds the module on the bridge under this name.
     */
    override fun getName(): String {
        return "TrackingDataStorageModule"
    }

    private fun closeRealm(realm: Realm) {
        if (!realm.isClosed) {
            realm.close()
        }
    }

    /**
     * The caller owns the returned realm and must close it. The schema is limited to
     * TrackingRealmModule and migrated by TrackingMigration up to SCHEMA_VERSION.
     */
    private fun getEncryptedRealm(): Realm {
        if (realmConfiguration == null) {
            val sharedPreferences = reactApplicationContext.getSharedPreferences(RealmKeyProvider.PREFERENCES_NAME, Context.MODE_PRIVATE)
            val keyProvider = RealmKeyProvider(sharedPreferences)
            val key = keyProvider.loadKey(REALM_KEY)

            realmConfiguration = RealmConfiguration.Builder()
                    .name(REALM_NAME)
                    .encryptionKey(key)
                    .modules(TrackingRealmModule())
                    .schemaVersion(SCHEMA_VERSION)
                    .migration(TrackingMigration())
                    .build()
        }

        return Realm.getInstance(realmConfiguration)
    }

    /**
     * Must run inside a write transaction, because createObject needs one. Creating the object
     * with the fixed primary key keeps at most one record in the store.
     */
    private fun getOrCreateTrackingData(mRealm: Realm): TrackingData? {
        var trackingData = readTrackingData(mRealm)

        if (trackingData == null) {
            trackingData = mRealm.createObject(TrackingData::class.java, TrackingData.DEFAULT_STORAGE_ID)
        }

        return trackingData
    }

    /**
     * Returns null both when no record exists yet and when any step throws.
     */
    private fun getTrackingData(): TrackingData? {
        val realm = getEncryptedRealm()

        return try {
            realm.beginTransaction()
            val trackingData = readTrackingData(realm)

            if (trackingData != null) {
                // The copy is taken before the realm closes, so its fields can still be read after
                // the finally block runs.
                val unmanagedTrackingData = realm.copyFromRealm(trackingData)
                realm.commitTransaction()

                unmanagedTrackingData
            }
            else {
                realm.commitTransaction()

                null
            }
        } catch (e: Exception) {
            e.printStackTrace()

            null
        } finally {
            // Runs on every path, including exceptions, so the realm opened above is always
            // closed.
            closeRealm(realm)
        }
    }

    /**
     * Filters on the primary key, so findFirst returns the single record, or null if nothing has
     * been written yet.
     */
    private fun readTrackingData(mRealm: Realm): TrackingData? {
        return mRealm.where(TrackingData::class.java)
                .equalTo("id", TrackingData.DEFAULT_STORAGE_ID)
                .findFirst()
    }

    /**
     * Opens and closes the store only to test access. Failure resolves false rather than
     * rejecting.
     */
    @ReactMethod
    fun checkRealmStorage(promise: Promise) {
        try {
            closeRealm(getEncryptedRealm())
            promise.resolve(true)
        }
        catch (e: Exception) {
            promise.resolve(false)
        }
    }

    /**
     * Resolves null before any write, otherwise the stored Boolean.
     */
    @ReactMethod
    fun readIsTrackingAllowed(promise: Promise) {
        try {
            val trackingData = getTrackingData()
            promise.resolve(trackingData?.trackingAllowed)
        } catch (e: Exception) {
            e.printStackTrace()

            promise.reject("10201", e.message)
        }
    }

    /**
     * Resolves null before any write, or after null was written with writeTrackingId.
     */
    @ReactMethod
    fun readTrackingId(promise: Promise) {
        try {
            val trackingData = getTrackingData()
            promise.resolve(trackingData?.trackingId)
        } catch (e: Exception) {
            e.printStackTrace()

            promise.reject("10201", e.message)
        }
    }

    /**
     * Takes no promise. After it runs, both read methods resolve null until something is written
     * again.
     */
    @ReactMethod
    fun resetDB() {
        try {
            val realm = getEncryptedRealm()
            realm.beginTransaction()
            realm.deleteAll()
            realm.commitTransaction()
            closeRealm(realm)
        }
        catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * executeTransaction commits the change when the block returns. The record is created first if
     * it is missing.
     */
    @ReactMethod
    fun writeIsTrackingAllowed(isAllowed: Boolean, promise: Promise) {
        try {
            val realm = getEncryptedRealm()

            realm.executeTransaction { mRealm ->
                val trackingData = getOrCreateTrackingData(mRealm)
                if (trackingData != null) {
                    trackingData.trackingAllowed = isAllowed
                } else {
                    promise.reject("10202", "Could not write isTrackingAllowed!")
                }
            }

            // The realm is closed before the promise resolves.
            closeRealm(realm)
            promise.resolve(true)
        } catch (e: Exception) {
            e.printStackTrace()

            promise.reject("10202", e.message)
        }
    }

    /**
     * A null trackingId is stored as null, and readTrackingId then resolves null.
     */
    @ReactMethod
    fun writeTrackingId(trackingId: String?, promise: Promise) {
        try {
            val realm = getEncryptedRealm()

            realm.executeTransaction { mRealm ->
                val trackingData = getOrCreateTrackingData(mRealm)
                if (trackingData != null) {
                    trackingData.trackingId = trackingId
                } else {
                    promise.reject("10202", "Could not write tracking id!")
                }
            }

            closeRealm(realm)
            promise.resolve(true)
        } catch (e: Exception) {
            e.printStackTrace()

            promise.reject("10202", e.message)
        }
    }
}
