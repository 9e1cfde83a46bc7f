package de.selvano.tkchat.tracking

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Open because Realm subclasses model classes at runtime.
 */
open class TrackingData : RealmObject() {
    @PrimaryKey
    var id = 0

    var trackingId: String? = null

    var trackingAllowed: Boolean? = null

    /**
     * This will be used as ID for our singleton collection. It will ensure that every time we insert data for tracking,
     * we will override the objects properties.
     */
    init {
        id = DEFAULT_STORAGE_ID
        trackingAllowed = false
    }

    companion object {
        /**
         * Every read and write in TrackingDataStorageModule uses this id, so the table holds a
         * single record.
         */
        var DEFAULT_STORAGE_ID = 1
    }
}
