/*
 * Upgrades stores older than version 2 by adding a nullable String column expiringAt. The ?. skips
 * the step when the schema has no SymptomTesterReport class.
 */
package symptomtesterdb

import io.realm.DynamicRealm
import io.realm.RealmMigration

/**
 * Version 2 added expiringAt to SymptomTesterReport.
 */
class SymptomTesterMigration : RealmMigration {
    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        if (oldVersion < 2) {
            realm.schema.get("SymptomTesterReport")?.addField("expiringAt", String::class.java)
        }
    }
}
