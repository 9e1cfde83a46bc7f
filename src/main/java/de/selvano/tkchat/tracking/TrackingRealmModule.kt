package de.selvano.tkchat.tracking

import io.realm.annotations.RealmModule

/**
 * The tracking store's one model class.
 */
@RealmModule(classes = [TrackingData::class])
class TrackingRealmModule
