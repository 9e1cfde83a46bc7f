/*
 * Exposes an encrypted Realm store of symptom tester reports to React Native JavaScript through
 * promise-based methods. Every method opens the store through getEncryptedRealm, which builds the
 * configuration once from a key loaded via RealmKeyProvider and caches it for later calls. Reads
 * copy each report's four string fields into a bridge array, writes replace the whole set of
 * reports in one transaction, and resetDB empties the store. Read failures reject with code 10201
 * and write failures with 10202, while checkRealmStorage turns failure into false.
 */
package de.selvano.tkchat.symptomtester

import android.content.Context

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.WritableNativeArray
import com.facebook.react.bridge.WritableNativeMap

import io.realm.Realm
import io.realm.RealmConfiguration

import symptomtesterdb.SymptomTesterMigration
import symptomtesterdb.SymptomTesterReport

import util.RealmConverter
import util.RealmKeyProvider

class SymptomTesterStorageModule(reactApplicationContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactApplicationContext) {
    /**
     * Stays null until the first getEncryptedRealm call and is then reused, so the key is loaded
     * from preferences only once per module instance.
     */
    private var realmConfiguration: RealmConfiguration? = null

    /**
     * Given to the configuration together with SymptomTesterMigration, which Realm runs when the
     * file on disk has an older schema version.
     */
    private val SCHEMA_VERSION = 2L

    /**
     * A different file name would open a separate, empty store.
     */
    private val REALM_NAME = "symptom_tester_storage_1_8_1.realm"

    /**
     * Lookup name for RealmKeyProvider.loadKey. It differs from the tracking module's name, so each
     * store has its own entry.
     */
    private val REALM_KEY = "de.selvano.tkchat.symptom_tester.storage_key"

    /**
     * JavaScript finds the module on the bridge under this name.
     */
    override fun getName(): String {
        return "SymptomTesterStorageModule"
    }

    /**
     * The check keeps an already closed realm from being closed a second time.
     */
    private fun closeRealm(realm: Realm) {
        if (!realm.isClosed) {
            realm.close()
        }
    }

    /**
     * The caller owns the returned realm and must close it. The schema is limited to the classes
     * in SymptomTesterStorageRealmModule.
     */
    private fun getEncryptedRealm(): Realm {
        if (realmConfiguration == null) {
            val sharedPreferences = reactApplicationContext.getSharedPreferences(RealmKeyProvider.PREFERENCES_NAME, Context.MODE_PRIVATE)
            val keyProvider = RealmKeyProvider(sharedPreferences)
            val key = keyProvider.loadKey(REALM_KEY)

            realmConfiguration = RealmConfiguration.Builder()
                    .name(REALM_NAME)
                    .encryptionKey(key)
                    .modules(SymptomTesterStorageRealmModule())
                    .schemaVersion(SCHEMA_VERSION)
                    .migration(SymptomTesterMigration())
                    .build()
        }

        // Throws if the file can't be opened with this configuration; callers catch that in their
        // own try blocks.
        return Realm.getInstance(realmConfiguration)
    }

    /**
     * Opens and immediately closes the store only to test access. Any exception resolves false
     * instead of rejecting, so JavaScript always gets a boolean.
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

    @ReactMethod
    fun readSymptomTesterReports(promise: Promise) {
        try {
            val realm = getEncryptedRealm()
            val symptomTesterReports = WritableNativeArray()
            // findAll has no filter, so every stored report is returned, and an empty store
            // resolves an empty array.
            realm.where(SymptomTesterReport::class.java).findAll().forEach { symptomTesterReport ->
                val writableNativeMap = WritableNativeMap().apply {
                    // These keys are the field names JavaScript reads from each report.
                    putString("id", symptomTesterReport.id)
                    putString("reportBase64", symptomTesterReport.reportBase64)
                    putString("expiringAt", symptomTesterReport.expiringAt)
                    putString("createdAt", symptomTesterReport.createdAt)
                }

                symptomTesterReports.pushMap(writableNativeMap)
            }
            // The array holds plain copies of the values, so it stays valid after the realm is
            // closed on the next line.
            promise.resolve(symptomTesterReports)
            closeRealm(realm)
        }
        catch (e: Exception) {
            e.printStackTrace()
            promise.reject("10201", e.message)
        }
    }

    /**
     * Takes no promise, so JavaScript gets no result and failures only print a stack trace.
     * deleteAll removes every object of every class in this configuration.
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
     * Replaces all stored reports with the given array as one unit: either every old report is
     * replaced or nothing changes.
     */
    @ReactMethod
    fun writeSymptomTesterReports(reports: ReadableArray, promise: Promise) {
        try {
            // use closes the realm even when the transaction throws.
            getEncryptedRealm().use { realm ->
                realm.executeTransaction { mRealm ->
                    mRealm.where(SymptomTesterReport::class.java).findAll().deleteAllFromRealm()

                    // Conversion runs inside the block, so a malformed array throws from it as a
                    // failed insert does: executeTransaction cancels the deletion and the outer
                    // catch rejects with 10202.
                    val symptomTesterReportsMapped = RealmConverter.toRealmList(reports)
                    mRealm.createAllFromJson(SymptomTesterReport::class.java, symptomTesterReportsMapped)
                }
            }

            // Resolves only after the transaction has committed and the realm has been closed.
            promise.resolve(true)
        }
        catch (e: Exception) {
            promise.reject("10202", e.message)
        }
    }
}
