/*
 * Upgrades stores older than version 2 by adding trackingAllowed. javaObjectType makes it a
 * nullable Boolean column, and nothing happens when the schema has no TrackingData class.
 */
package trackingdb

import io.realm.DynamicRealm
import io.realm.RealmMigration

/**
 * Version 2 added trackingAllowed to TrackingData.
 */
class TrackingMigration : RealmMigration {
    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        if (oldVersion < 2) {
            realm.schema.get("TrackingData")?.addField("trackingAllowed", Boolean::class.javaObjectType)
        }
    }
}
