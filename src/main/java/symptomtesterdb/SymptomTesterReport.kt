/*
 * Realm model whose primary key is id, so a write with an existing id can update that report
 * instead of adding a second one. Every field is a nullable String.
 */
package symptomtesterdb

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * A report of the symptom tester. Open because Realm subclasses model classes at runtime.
 */
open class SymptomTesterReport : RealmObject() {
    @PrimaryKey
    var id: String? = null

    var reportBase64: String? = null

    var expiringAt: String? = null

    var createdAt: String? = null
}
