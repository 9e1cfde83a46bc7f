/*
 * Exposes an encrypted Realm database to React Native JavaScript under the module name "Storage",
 * through promise-based read, write and delete methods. Data calls open a Realm through
 * getEncryptedRealm, run a query or transaction, and close the instance again. getEncryptedRealm
 * builds one RealmConfiguration on first use, with a key loaded through RealmKeyProvider, and
 * caches it. Single-valued settings live in one StorageData row that GetOrCreateStorageData
 * creates on demand; scalar readers get a detached copy through getStorageData, and scalar writers
 * go through UpdateStorageData with a StorageUpdater callback. List data is converted between
 * Realm objects and bridge maps or arrays field by field, and bulk writes delete the old rows and
 * insert the new ones in a single transaction. Reads reject with code "10201", and writes and
 * deletes reject with "10202".
 */
package de.selvano.tkchat.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import util.AlertPresenter;
import util.RealmConverter;
import util.RealmKeyProvider;
import util.RootDetection;
import util.RootedDeviceException;
import util.StringResources;

public class StorageModule extends ReactContextBaseJavaModule {
    /**
     * Passed to the Realm configuration as its schema version. Realm compares it with the version
     * recorded in the file and runs StorageMigration when the file is older, so this value and the
     * migration steps have to change together.
     */
    private final long SCHEMA_VERSION = 36;

    /**
     * Alias under which RealmKeyProvider loads and deletes the database encryption key.
     * getEncryptedRealm and deleteRealmKey must pass the same string, or they act on different
     * keys.
     */
    private static final String REALM_KEY = "de.selvano.tkchat.realm_key";
    /**
     * Both fields are set together on the first getEncryptedRealm call and then reused. A non-null
     * realmConfiguration is the only sign that the key has already been loaded.
     */
    private RealmKeyProvider keyProvider;
    private RealmConfiguration realmConfiguration;

    public StorageModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        // JavaScript looks the module up by this name.
        return "Storage";
    }

    /**
     * Returns the single settings row whose primary key is StorageData.schemaVersion, creating it
     * when absent. createObject writes, so the caller must already be inside a write transaction,
     * as UpdateStorageData and getStorageData are. A new row starts with the OAuth flag false and
     * the app JWT and prescription auth token as empty strings; other fields keep the model's
     * defaults. For example, readAuthToken on a fresh install resolves "" and readRememberPassword
     * resolves false.
     */
    private StorageData GetOrCreateStorageData(Realm realm) {
        StorageData data = realm.where(StorageData.class)
                .equalTo("id", StorageData.schemaVersion)
                .findFirst();

        if (data == null) {
            data = realm.createObject(StorageData.class, StorageData.schemaVersion);
            data.setOAuthAuthenticated(false);
            data.setAppJwtToken("");
            data.setPrescriptionAuthToken("");
        }
        return data;
    }

    /**
     * Opens the Realm and runs the updater against the managed settings row inside
     * executeTransaction, so every setter call commits together, then closes the Realm. Errors
     * from opening the Realm propagate to the caller. An exception from the updater cancels the
     * transaction and reaches the caller's catch. The writers below resolve their promise from
     * inside update, so JavaScript is resolved while the transaction is still open.
     */
    private void UpdateStorageData(StorageUpdater updater)
            throws IOException, CertificateException, NoSuchAlgorithmException, InvalidKeyException,
            UnrecoverableEntryException, InvalidAlgorithmParameterException, NoSuchPaddingException,
            BadPaddingException, KeyStoreException, NoSuchProviderException, IllegalBlockSizeException {

        final Realm realm = this.getEncryptedRealm();

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                final StorageData data = GetOrCreateStorageData(realm);
                updater.update(data);
            }
        });
        this.closeRealm(realm);
    }

    /**
     * Skips null or already-closed instances, so finally blocks can call it even when the open
     * failed or the instance was closed elsewhere.
     */
    private void closeRealm(Realm realm) {
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }

    /**
     * Builds the configuration lazily. The first call reads the key for REALM_KEY through a
     * RealmKeyProvider backed by private SharedPreferences. It then registers StorageRealmModule,
     * the schema version and StorageMigration, and stores the result in realmConfiguration. Later
     * calls skip all of that and only open a new instance.
     */
    private Realm getEncryptedRealm() throws IOException, CertificateException,
            NoSuchAlgorithmException, NoSuchProviderException, InvalidKeyException, UnrecoverableEntryException,
            InvalidAlgorithmParameterException, NoSuchPaddingException, BadPaddingException,
            KeyStoreException, IllegalBlockSizeException {
        if (this.realmConfiguration == null) {
            SharedPreferences preferences = getReactApplicationContext().
                    getSharedPreferences(RealmKeyProvider.PREFERENCES_NAME, Context.MODE_PRIVATE);
            this.keyProvider = new RealmKeyProvider(preferences);

            byte[] key = keyProvider.loadKey(REALM_KEY);

            this.realmConfiguration = new RealmConfiguration.Builder()
                    .modules(new StorageRealmModule())
                    .encryptionKey(key)
                    .schemaVersion(this.SCHEMA_VERSION)
                    .migration(new StorageMigration())
                    .build();
        }
        // The returned instance belongs to the caller, who must close it with closeRealm or
        // try-with-resources.
        return Realm.getInstance(this.realmConfiguration);
    }

    /**
     * Returns a detached copy of the settings row, or null when a step inside the try fails. A
     * write transaction is needed because GetOrCreateStorageData may create the row on first use.
     * copyFromRealm keeps the result readable after finally closes the Realm; a managed object
     * would no longer be usable there. The readers dereference the result directly, so a null
     * turns into an exception inside their own try and a reject with "10201".
     */
    private StorageData getStorageData() throws IOException, CertificateException, NoSuchAlgorithmException, InvalidKeyException,
            UnrecoverableEntryException, InvalidAlgorithmParameterException, NoSuchPaddingException,
            BadPaddingException, KeyStoreException, NoSuchProviderException, IllegalBlockSizeException {
        StorageData data = null;
        // Opened outside the try, so a key or configuration failure propagates to the caller
        // instead of becoming a null result.
        Realm realm = this.getEncryptedRealm();

        try {
            realm.beginTransaction();
            data = GetOrCreateStorageData(realm);
            data = realm.copyFromRealm(data);
            realm.commitTransaction();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            this.closeRealm(realm);
        }

        return data;
    }

    /**
     * Callback for UpdateStorageData. It receives the managed settings row while the write
     * transaction is open, so any setter called on it is persisted when the transaction commits.
     */
    interface StorageUpdater {
        void update(StorageData storage);
    }

    /**
     * Resolves true when the root check passes and getStorageData returns without throwing, and
     * false otherwise; the catch never rejects. Opening the store here also loads the key and
     * caches the configuration for every later call on this module instance.
     */
    @ReactMethod
    public void checkRealmStorage(Promise promise) {
        try {
            RootDetection.ensureNotRooted();
            this.getStorageData();

            promise.resolve(true);
        } catch (Exception e) {
            if (e instanceof RootedDeviceException) {
                // The alert is posted 1000 ms later on a Handler bound to the calling thread's
                // looper, and uses whatever activity is current at that moment. The promise
                // resolves false right away, without waiting for the alert.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AlertPresenter.show(getCurrentActivity(),
                                StringResources.getString("VGhpcyBkZXZpY2Ugc2VlbXMgdG8gYmUgcm9vdGVkIQ=="),
                                StringResources.getString("WW91IGFyZSBub3QgYWxsb3dlZCB0byB1c2UgdGhlIGFwcCBvbiBhIHJvb3RlZCBkZXZpY2Uh"));
                    }
                }, 1000);
            }
            e.printStackTrace();
            promise.resolve(false);
        }
    }

    /**
     * Deletes every CatalogEntry row in one transaction. The inner catch rejects without
     * rethrowing, so executeTransaction still commits. Failures while opening the Realm are
     * rejected by the outer catch instead.
     */
    @ReactMethod
    public void clearChatSessionData(Promise promise) {
        try {
            Realm realm = this.getEncryptedRealm();
            realm.executeTransaction(realm1 -> {
                try {
                    RealmResults<CatalogEntry> entries = realm1.where(CatalogEntry.class).findAll();
                    entries.deleteAllFromRealm();
                    promise.resolve(true);
                } catch (Exception e) {
                    e.printStackTrace();
                    promise.reject("10202", e.getMessage());
                }
            });
            this.closeRealm(realm);
        } catch (Exception e) {
            e.printStackTrace();
            promise.reject("10202", e.getMessage());
        }
    }

    /**
     * Deletes the Reservation rows whose id field equals the argument. Zero matches still resolves
     * true. Errors are handled as in clearChatSessionData.
     */
    @ReactMethod
    public void deleteChatMessage(String id, Promise promise) {
        try {
            Realm realm = this.getEncryptedRealm();
            realm.executeTransaction(realm1 -> {
                try {
                    RealmResults<Reservation> messages = realm1.where(Reservation.class).equalTo("id", id).findAll();
                    messages.deleteAllFromRealm();
                    promise.resolve(true);
                } catch (Exception e) {
                    e.printStackTrace();
                    promise.reject("10202", e.getMessage());
                }
            });
            this.closeRealm(realm);
        } catch (Exception e) {
            e.printStackTrace();
            promise.reject("10202", e.getMessage());
        }
    }

    /**
     * Same pattern as deleteChatMessage, applied to Progress rows matched on their id field.
     */
    @ReactMethod
    public void deleteLogMessage(String id, Promise promise) {
        try {
            Realm realm = this.getEncryptedRealm();
            realm.executeTransaction(realm1 -> {
                try {
                    RealmResults<Progress> logs = realm1.where(Progress.class).equalTo("id", id).findAll();
                    logs.deleteAllFromRealm();
                    promise.resolve(true);
                } catch (Exception e) {
                    e.printStackTrace();
                    promise.reject("10202", e.getMessage());
                }
            });
            this.closeRealm(realm);
        } catch (Exception e) {
            e.printStackTrace();
            promise.reject("10202", e.getMessage());
        }
    }

    /**
     * Removes the stored key through a fresh RealmKeyProvider on the same preferences file, and
     * gives no result to JavaScript. It leaves realmConfiguration and the keyProvider field
     * untouched, so this module instance keeps the configuration it built with the key it loaded
     * earlier.
     */
    @ReactMethod
    public void deleteRealmKey() {
        SharedPreferences preferences = getReactApplicationContext().
                getSharedPreferences(RealmKeyProvider.PREFERENCES_NAME, Context.MODE_PRIVATE);
        RealmKeyProvider keyProvider = new RealmKeyProvider(preferences);
        keyProvider.deleteKey(REALM_KEY);
    }

    /**
     * Resolves a map built from the first CatalogEntry, or null when there is none;
     * setChatSessionData keeps at most one entry. The fields map one to one, from readKey to
     * sessionId through readStatus to type. They are read while the Realm is still open, because
     * managed objects cannot be read once it is closed.
     */
    @ReactMethod
    public void getChatSessionData(Promise promise) {
        WritableMap result = null;
        Realm realm = null;

        try {
            realm = this.getEncryptedRealm();

            CatalogEntry cef = realm.where(CatalogEntry.class).findFirst();

            if (cef != null) {
                result = new WritableNativeMap();
                result.putString("sessionId", cef.readKey());
                result.putString("xmppUsername", cef.readCategory());
                result.putString("xmppPassword", cef.readSummary());
                result.putString("xmppContact", cef.readUnit());
                result.putString("xmppHost", cef.readSource());
                result.putString("domain", cef.readVersion());
                result.putString("createdAt", cef.readAuthor());
                result.putString("closingExpectedAt", cef.readUpdatedAt());
                result.putString("type", cef.readStatus());
            }
        } catch (Exception e) {
            e.printStackTrace();
            promise.reject("10201", e.getMessage());
        } finally {
            if (realm != null) {
                this.closeRealm(realm);
            }
        }
        // Resolving after finally means the Realm is already closed when JavaScript receives the
        // map. The map holds its own string values, not references into the Realm.
        promise.resolve(result);
    }

    /**
     * Resolves the DoNotShowOperatorChangeHint field of the settings row.
     * writeAcceptedElectronicPrescriptionsStatementOfParticipation stores into the same field, so
     * the read and write pair must be changed together.
     */
    @ReactMethod
    public void readAcceptedElectronicPrescriptionsStatementOfParticipation(Promise promise) {
        try {
            StorageData data = this.getStorageData();

            promise.resolve(data.getDoNotShowOperatorChangeHint());
        } catch (Exception e) {
            e.printStackTrace();
            promise.reject("10201", e.getMessage());
        }
    }

    /**
     * Resolves the NotificationPermissionGranted field, which
     * writeAcceptedRemoteTreatmentStatementOfParticipation sets.
     */
    @ReactMethod
    public void readAcceptedRemoteTreatmentStatementOfParticipation(Promise promise) {
        try {
            StorageData data = this.getStorageData();

            promise.resolve(data.isNotificationPermissionGranted());
        } catch (Exception e) {
            e.printStackTrace();
            promise.reject("10201", e.getMessage());
        }
    }

    /**
     * Resolves the PrescriptionStatus field, which writeAppJwtToken sets. This is a different
     * field from the one readAuthToken returns.
     */
    @ReactMethod
    public void readAppJwtToken(Promise promise) {
        try {
            StorageData data = this.getStorageData();

            promise.resolve(data.getPrescriptionStatus());
        } catch (Exception e) {
            e.printStackTrace();
            promise.reject("10201", e.getMessage());
        }
    }

    /**
     * Resolves an array with one map per ChatMessage row, in findAll order. attachedFiles comes
     * from readOwner. dateInfo nests isoDate, taken from the slot's readName, and a components
     * map: year, month, day, hour, minute and second come from readMinValue through
     * readSampleCount, and zoneId comes from readUnit. Each row must have an attachment with a
     * measure; otherwise the loop throws into the catch and the promise is rejected.
     */
    @ReactMethod
    public void readAppointments(Promise promise) {
        WritableArray results = new WritableNativeArray();
        Realm realm = null;

        try {
            realm = this.getEncryptedRealm();

            for (ChatMessage appointment : realm.where(ChatMessage.class).findAll()) {
                WritableMap result = new WritableNativeMap();
                result.putString("requestReferenceId", appointment.readSender());
                result.putString("serviceType", appointment.readText());
                result.putString("status", appointment.readTime());
                result.putString("videoUrl", appointment.readStatus());
                result.putString("updatedAt", appointment.readNote());
                result.putString("duration", appointment.readTitle());
                result.putString("officeName", appointment.readLabel());
                result.putString("officeCodeNumber", appointment.readCode());
                // attached files
                Iterable<String> attachedFiles = appointment.readOwner();
                WritableArray attachedFilesArray = new WritableNativeArray();
                // An empty owner list still produces an attachedFiles key, holding an empty array.
                attachedFiles.forEach(file -> attachedFilesArray.pushString(file));
                result.putArray("attachedFiles", attachedFilesArray);
                // date
                Slot slot = appointment.readAttachment();
                WritableMap date = new WritableNativeMap();
                date.putString("isoDate", slot.readName());
                Measurement localDateObj = slot.readMeasure();
                WritableMap localDate = new WritableNativeMap();
                localDate.putInt("year", localDateObj.readMinValue());
                localDate.putInt("month", localDateObj.readMaxValue());
                localDate.putInt("day", localDateObj.readAverage());
                localDate.putInt("hour", localDateObj.readLowerBound());
                localDate.putInt("minute", localDateObj.readUpperBound());
                localDate.putInt("second", localDateObj.readSampleCount());
                localDate.putString("zoneId", localDateObj.readUnit());
                date.putMap("components", localDate);
                result.putMap("dateInfo", date);
                results.pushMap(result);
            }
        } catch (Exception e) {
            e.printStackTrace();
            promise.reject("10201", e.getMessage());
        } finally {
            if (realm != null) {
                this.closeRealm(realm);
            }
        }
        promise.resolve(results);
    }

    /**
     * Resolves the AppJwtToken field, which writeAuthToken sets. On a freshly created row this is
     * the empty string from GetOrCreateStorageData.
     */
    @ReactMethod
    public void readAuthToken(Promise promise) {
        try {
            StorageData data = this.getStorageData();

            promise.resolve(data.getAppJwtToken());
        } catch (Exception e) {
            e.printStackTrace();
            promise.reject("10201", e.getMessage());
        }
    }

    /**
     * Resolves the Reservation rows sorted ascending by their timestamp field, one map each.
     * timestamp is sent as a double, icon and sessionSequenceId as ints, and isHiddenMessage as a
     * boolean. predefinedAnswerOptions is present on every map, as an empty array when the group
     * is empty.
     */
    @ReactMethod
    public void readChatMessages(Promise promise) {
        WritableArray results = new WritableNativeArray();
        Realm realm = null;

        try {
            realm = this.getEncryptedRealm();

            for (Reservation chatMessage : realm.where(Reservation.class).findAll()
                    .sort("timestamp", Sort.ASCENDING)) {
                WritableMap result = new WritableNativeMap();
                result.putString("id", chatMessage.readKey());
                result.putString("sessionId", chatMessage.readName());
                result.putDouble("timestamp", chatMessage.readPrice());
                result.putString("body", chatMessage.readDate());
                result.putString("responseType", chatMessage.readPlace());
                result.putString("type", chatMessage.readCode());
                result.putString("direction", chatMessage.readPhone());
                result.putInt("icon", chatMessage.readCount());
                result.putString("headline", chatMessage.readEndDate());
                result.putString("selectedPredefinedAnswerKey", chatMessage.readRemark());
                result.putString("sendStatus", chatMessage.readComment());
                result.putBoolean("isHiddenMessage", chatMessage.readConfirmed());
                result.putInt("sessionSequenceId", chatMessage.readLimit());
                // predefined options
                Iterable<ContactInfo> messageOptions = chatMessage.readGroup();
                WritableArray options = new WritableNativeArray();
                for (ContactInfo messageOption : messageOptions) {
                    WritableMap option = new WritableNativeMap();
                    option.putString("type", messageOption.readFirstName());
                    option.putString("title", messageOption.readLastName());
                    option.putString("label", messageOption.readPhone());
                    option.putString("key", messageOption.readAddress());
                    option.putInt("icon", messageOption.readAge());
                    options.pushMap(option);
                }
                result.putArray("predefinedAnswerOptions", options);
                // files
                Card cardInformation = chatMessage.readDetail();
                WritableMap cardInformationResult = new WritableNativeMap();
                if (cardInformation != null) {
                    Attachment file = cardInformation.readAttachment();
                    Section fileFetchResult = cardInformation.readSection();

                    WritableMap fileResult = new WritableNativeMap();
                    WritableMap resultResult = new WritableNativeMap();
                    if (file != null) {
                        fileResult.putString("uri", file.readFileName());
                        fileResult.putString("type", file.readMimeType());
                        fileResult.putString("fileName", file.readUrl());
                        fileResult.putInt("fileSize", file.readSize());
                        cardInformationResult.putMap("file", fileResult);
                    }
                    if (fileFetchResult != null) {
                        resultResult.putString("link", fileFetchResult.readTitle());
                        resultResult.putString("fileName", fileFetchResult.readBody());
                        resultResult.putString("path", fileFetchResult.readFooter());
                        cardInformationResult.putMap("result", resultResult);
                    }

                    result.putMap("file", cardInformationResult);
                }
                results.pushMap(result);
            }
        } catch (Exception e) {
            e.printStackTrace();
            promise.reject("10201", e.getMessage());
        } finally {
            if (realm != null) {
                this.closeRealm(realm);
            }
        }
        promise.resolve(results);
    }

    /**
     * Resolves the HasLoggedInSuccessfullyForEPrescriptionsOnce field, which
     * writeDoNotAskForCustomerSurvey sets.
     */
    @ReactMethod
    public void readDoNotAskForCustomerSurvey(Promise promise) {
        try {
            StorageData data = this.getStorageData();

            promise.resolve(data.getHasLoggedInSuccessfullyForEPrescriptionsOnce());
        } catch (Exception e) {
            e.printStackTrace();
            promise.reject("10201", e.getMessage());
        }
    }

    /**
     * Resolves the WasPromptedForReview field, which writeDoNotShowOperatorChangedHint sets.
     */
    @ReactMethod
    public void readDoNotShowOperatorChangedHint(Promise promise) {
        try {
            StorageData data = this.getStorageData();

            promise.resolve(data.getWasPromptedForReview());
        } catch (Exception e) {
            e.printStackTrace();
            promise.reject("10201", e.getMessage());
        }
    }

    /**
     * Resolves the PrescriptionAuthToken field, which writeInsuranceNumber sets. It starts as the
     * empty string on a new row.
     */
    @ReactMethod
    public void readInsuranceNumber(Promise promise) {
        try {
            StorageData data = this.getStorageData();

            promise.resolve(data.getPrescriptionAuthToken());
        } catch (Exception e) {
            e.printStackTrace();
            promise.reject("10201", e.getMessage());
        }
    }

    /**
     * Resolves the HasStartedSymptomTesterBefore field, which writeIsOAuthAuthenticated sets.
     */
    @ReactMethod
    public void readIsOAuthAuthenticated(Promise promise) {
        try {
            StorageData data = this.getStorageData();

            promise.resolve(data.getHasStartedSymptomTesterBefore());
        } catch (Exception e) {
            e.printStackTrace();
            promise.reject("10201", e.getMessage());
        }
    }

    /**
     * Resolves the DeliveryNote string, which writeLastAppUnlockedAt stores unchanged.
     */
    @ReactMethod
    public void readLastAppUnlockedAt(Promise promise) {
        try {
            StorageData data = this.getStorageData();

            promise.resolve(data.getDeliveryNote());
        } catch (Exception e) {
            e.printStackTrace();
            promise.reject("10201", e.getMessage());
        }
    }

    /**
     * Sends at most the first 200 Progress rows, in unsorted findAll order. For example, 350
     * stored rows send indices 0 through 199, and 12 stored rows send all 12. Each map carries id
     * and timestamp (as a double), status and severity (as ints), messageCode and type.
     */
    @ReactMethod
    public void readLogMessages(Promise promise) {
        WritableArray results = new WritableNativeArray();
        Realm realm = null;

        try {
            realm = this.getEncryptedRealm();

            RealmResults<Progress> logs = realm.where(Progress.class).findAll();
            var count = Math.min(200, logs.size());
            for (int i = 0; i < count; i++) {
                Progress logMessage = logs.get(i);
                WritableMap result = new WritableNativeMap();
                result.putString("id", logMessage.readTitle());
                result.putDouble("timestamp", logMessage.readTimestamp());
                result.putInt("status", logMessage.readTotal());
                result.putInt("severity", logMessage.readCurrent());
                result.putString("messageCode", logMessage.readNote());
                result.putString("type", logMessage.readState());

                results.pushMap(result);
            }
        } catch (Exception e) {
            e.printStackTrace();
            promise.reject("10201", e.getMessage());
        } finally {
            if (realm != null) {
                this.closeRealm(realm);
            }
        }
        promise.resolve(results);
    }

    /**
     * Resolves the DoNotAskForCustomerSurveyRemoteTreatment field, which
     * writeNotificationPermissionGranted sets. The catch here rejects without printing the stack
     * trace.
     */
    @ReactMethod
    public void readNotificationPermissionGranted(Promise promise) {
        try {
            StorageData data = this.getStorageData();

            promise.resolve(data.getDoNotAskForCustomerSurveyRemoteTreatment());
        } catch (Exception e) {
            promise.reject("10201", e.getMessage());
        }
    }

    /**
     * Resolves the AccountId field, which writePassword sets.
     */
    @ReactMethod
    public void readPassword(Promise promise) {
        try {
            StorageData data = this.getStorageData();

            promise.resolve(data.getAccountId());
        } catch (Exception e) {
            e.printStackTrace();
            promise.reject("10201", e.getMessage());
        }
    }

    /**
     * Resolves the OAuthAuthenticated flag, which writeRememberPassword sets and
     * GetOrCreateStorageData initialises to false.
     */
    @ReactMethod
    public void readRememberPassword(Promise promise) {
        try {
            StorageData data = this.getStorageData();

            promise.resolve(data.isOAuthAuthenticated());
        } catch (Exception e) {
            e.printStackTrace();
            promise.reject("10201", e.getMessage());
        }
    }

    /**
     * Resolves the AppAnalysisOptedOut field, which writeWasPromptedForReview sets.
     */
    @ReactMethod
    public void readWasPromptedForReview(Promise promise) {
        try {
            StorageData data = this.getStorageData();

            promise.resolve(data.isAppAnalysisOptedOut());
        } catch (Exception e) {
            e.printStackTrace();
            promise.reject("10201", e.getMessage());
        }
    }

    /**
     * Deletes the Realm files described by the cached configuration, so it depends on an earlier
     * call having built realmConfiguration. Exceptions are only printed, and JavaScript gets no
     * result.
     */
    @ReactMethod
    public void resetDB() {
        try {
            Realm.deleteRealm(this.realmConfiguration);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the stored session in one transaction: it deletes every CatalogEntry and creates
     * one from the map converted by RealmConverter.toRealmObject. If creation throws, the rethrow
     * cancels the transaction so the old entry survives, and the outer catch rejects with "10202".
     * try-with-resources closes the Realm on every path.
     */
    @ReactMethod
    public void setChatSessionData(ReadableMap data, Promise promise) {
        try (Realm realm = this.getEncryptedRealm()) {
            realm.executeTransaction(realm1 -> {
                try {
                    RealmResults<CatalogEntry> entries = realm1.where(CatalogEntry.class).findAll();
                    entries.deleteAllFromRealm();
                    realm1.createObjectFromJson(CatalogEntry.class, RealmConverter.toRealmObject(data));
                    promise.resolve(true);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Rethrown so that executeTransaction cancels the deletion.
                    throw e;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            promise.reject("10202", e.getMessage());
        }
    }

    /**
     * Sets DoNotShowOperatorChangeHint through UpdateStorageData; the reader of the same name
     * returns it.
     */
    @ReactMethod
    public void writeAcceptedElectronicPrescriptionsStatementOfParticipation(boolean accepted, Promise promise) {
        try {
            this.UpdateStorageData(new StorageUpdater() {
                @Override
                public void update(StorageData storage) {
                    storage.setDoNotShowOperatorChangeHint(accepted);
                    promise.resolve(true);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            promise.reject("10202", e.getMessage());
        }
    }

    /**
     * Sets NotificationPermissionGranted, which
     * readAcceptedRemoteTreatmentStatementOfParticipation returns.
     */
    @ReactMethod
    public void writeAcceptedRemoteTreatmentStatementOfParticipation(boolean accepted, Promise promise) {
        try {
            this.UpdateStorageData(new StorageUpdater() {
                @Override
                public void update(StorageData storage) {
                    storage.setNotificationPermissionGranted(accepted);
                    promise.resolve(true);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            promise.reject("10202", e.getMessage());
        }
    }

    /**
     * Stores the string in PrescriptionStatus, which readAppJwtToken reads back. writeAuthToken
     * writes a different field.
     */
    @ReactMethod
    public void writeAppJwtToken(String jwtToken, Promise promise) {
        try {
            this.UpdateStorageData(new StorageUpdater() {
                @Override
                public void update(StorageData storage) {
                    storage.setPrescriptionStatus(jwtToken);
                    promise.resolve(true);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            promise.reject("10202", e.getMessage());
        }
    }

    /**
     * Replaces every ChatMessage row with the array converted by RealmConverter.toRealmList; an
     * empty array leaves no appointments. A conversion or insert failure rolls back the deletion
     * too, so the old rows remain.
     */
    @ReactMethod
    public void writeAppointments(ReadableArray data, Promise promise) {
        try (Realm realm = this.getEncryptedRealm()) {
            realm.executeTransaction(realm1 -> {
                try {
                    RealmResults<ChatMessage> appointments = realm1.where(ChatMessage.class).findAll();
                    appointments.deleteAllFromRealm();
                    realm1.createAllFromJson(ChatMessage.class, RealmConverter.toRealmList(data));
                    promise.resolve(true);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Rethrown so that executeTransaction cancels the deletion.
                    throw e;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            promise.reject("10202", e.getMessage());
        }
    }

    /**
     * Stores the string in AppJwtToken, which readAuthToken returns.
     */
    @ReactMethod
    public void writeAuthToken(String jwtToken, Promise promise) {
        try {
            this.UpdateStorageData(new StorageUpdater() {
                @Override
                public void update(StorageData storage) {
                    storage.setAppJwtToken(jwtToken);
                    promise.resolve(true);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            promise.reject("10202", e.getMessage());
        }
    }

    /**
     * Inserts the Reservation, or overwrites the one with the same primary key, so writing the
     * same message twice leaves one row. The rethrow cancels the transaction, so a partly applied
     * update is never committed.
     */
    @ReactMethod
    public void writeChatMessage(ReadableMap data, Promise promise) {
        try (Realm realm = this.getEncryptedRealm()) {
            realm.executeTransaction(realm1 -> {
                try {
                    realm1.createOrUpdateObjectFromJson(Reservation.class, RealmConverter.toRealmObject(data));
                    promise.resolve(true);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Rethrown so that executeTransaction cancels a partial update.
                    throw e;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            promise.reject("10202", e.getMessage());
        }
    }

    /**
     * Replaces every Reservation row with the converted array, using the same delete-then-insert
     * transaction and rollback as writeAppointments.
     */
    @ReactMethod
    public void writeChatMessages(ReadableArray data, Promise promise) {
        try (Realm realm = this.getEncryptedRealm()) {
            realm.executeTransaction(realm1 -> {
                try {
                    RealmResults<Reservation> messages = realm1.where(Reservation.class).findAll();
                    messages.deleteAllFromRealm();
                    realm1.createAllFromJson(Reservation.class, RealmConverter.toRealmList(data));
                    promise.resolve(true);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Rethrown so that executeTransaction cancels the deletion.
                    throw e;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            promise.reject("10202", e.getMessage());
        }
    }

    /**
     * Sets HasLoggedInSuccessfullyForEPrescriptionsOnce, which readDoNotAskForCustomerSurvey
     * returns.
     */
    @ReactMethod
    public void writeDoNotAskForCustomerSurvey(boolean accepted, Promise promise) {
        try {
            this.UpdateStorageData(new StorageUpdater() {
                @Override
                public void update(StorageData storage) {
                    storage.setHasLoggedInSuccessfullyForEPrescriptionsOnce(accepted);
                    promise.resolve(true);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            promise.reject("10202", e.getMessage());
        }
    }

    /**
     * Sets WasPromptedForReview, which readDoNotShowOperatorChangedHint returns.
     */
    @ReactMethod
    public void writeDoNotShowOperatorChangedHint(boolean accepted, Promise promise) {
        try {
            this.UpdateStorageData(new StorageUpdater() {
                @Override
                public void update(StorageData storage) {
                    storage.setWasPromptedForReview(accepted);
                    promise.resolve(true);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            promise.reject("10202", e.getMessage());
        }
    }

    /**
     * Stores the string in PrescriptionAuthToken, which readInsuranceNumber returns.
     */
    @ReactMethod
    public void writeInsuranceNumber(String insuranceNumber, Promise promise) {
        try {
            this.UpdateStorageData(new StorageUpdater() {
                @Override
                public void update(StorageData storage) {
                    storage.setPrescriptionAuthToken(insuranceNumber);
                    promise.resolve(true);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            promise.reject("10202", e.getMessage());
        }
    }

    /**
     * Sets HasStartedSymptomTesterBefore, which readIsOAuthAuthenticated returns.
     */
    @ReactMethod
    public void writeIsOAuthAuthenticated(boolean accepted, Promise promise) {
        try {
            this.UpdateStorageData(new StorageUpdater() {
                @Override
                public void update(StorageData storage) {
                    storage.setHasStartedSymptomTesterBefore(accepted);
                    promise.resolve(true);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            promise.reject("10202", e.getMessage());
        }
    }

    /**
     * Stores the string unchanged in DeliveryNote; no date parsing happens here.
     */
    @ReactMethod
    public void writeLastAppUnlockedAt(String dateTime, Promise promise) {
        try {
            this.UpdateStorageData(new StorageUpdater() {
                @Override
                public void update(StorageData storage) {
                    storage.setDeliveryNote(dateTime);
                    promise.resolve(true);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            promise.reject("10202", e.getMessage());
        }
    }

    /**
     * Inserts the Progress row, or overwrites the one with the same primary key.
     */
    @ReactMethod
    public void writeLogMessage(ReadableMap data, Promise promise) {
        try (Realm realm = this.getEncryptedRealm()) {
            realm.executeTransaction(realm1 -> {
                try {
                    realm1.createOrUpdateObjectFromJson(Progress.class, RealmConverter.toRealmObject(data));
                    promise.resolve(true);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Rethrown so that executeTransaction cancels a partial update.
                    throw e;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            promise.reject("10202", e.getMessage());
        }
    }

    /**
     * Replaces every Progress row with the converted array. readLogMessages later sends only the
     * first 200 of them.
     */
    @ReactMethod
    public void writeLogMessages(ReadableArray data, Promise promise) {
        try (Realm realm = this.getEncryptedRealm()) {
            realm.executeTransaction(realm1 -> {
                try {
                    RealmResults<Progress> logs = realm1.where(Progress.class).findAll();
                    logs.deleteAllFromRealm();
                    realm1.createAllFromJson(Progress.class, RealmConverter.toRealmList(data));
                    promise.resolve(true);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Rethrown so that executeTransaction cancels the deletion.
                    throw e;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            promise.reject("10202", e.getMessage());
        }
    }

    public void writeNativeLogMessage(ReadableMap data) {
        try (Realm realm = this.getEncryptedRealm()) {
            realm.executeTransaction(realm1 -> {
                try {
                    realm1.createOrUpdateObjectFromJson(Progress.class, RealmConverter.toRealmObject(data));
                } catch (Exception e) {
                    e.printStackTrace();
                    // Rethrown so that executeTransaction cancels a partial update.
                    throw e;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets DoNotAskForCustomerSurveyRemoteTreatment, which readNotificationPermissionGranted
     * returns. The catch here rejects without printing the stack trace.
     */
    @ReactMethod
    public void writeNotificationPermissionGranted(boolean accepted, Promise promise) {
        try {
            this.UpdateStorageData(new StorageUpdater() {
                @Override
                public void update(StorageData storage) {
                    storage.setDoNotAskForCustomerSurveyRemoteTreatment(accepted);
                    promise.resolve(true);
                }
            });
        } catch (Exception e) {
            promise.reject("10202", e.getMessage());
        }
    }

    /**
     * Stores the string in AccountId, which readPassword returns.
     */
    @ReactMethod
    public void writePassword(String accountId, Promise promise) {
        try {
            this.UpdateStorageData(new StorageUpdater() {
                @Override
                public void update(StorageData storage) {
                    storage.setAccountId(accountId);
                    promise.resolve(true);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            promise.reject("10202", e.getMessage());
        }
    }

    /**
     * Sets the OAuthAuthenticated flag, which readRememberPassword returns.
     */
    @ReactMethod
    public void writeRememberPassword(boolean accepted, Promise promise) {
        try {
            this.UpdateStorageData(new StorageUpdater() {
                @Override
                public void update(StorageData storage) {
                    storage.setOAuthAuthenticated(accepted);
                    promise.resolve(true);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            promise.reject("10202", e.getMessage());
        }
    }

    /**
     * Sets AppAnalysisOptedOut, which readWasPromptedForReview returns.
     */
    @ReactMethod
    public void writeWasPromptedForReview(boolean accepted, Promise promise) {
        try {
            this.UpdateStorageData(new StorageUpdater() {
                @Override
                public void update(StorageData storage) {
                    storage.setAppAnalysisOptedOut(accepted);
                    promise.resolve(true);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            promise.reject("10202", e.getMessage());
        }
    }
}
