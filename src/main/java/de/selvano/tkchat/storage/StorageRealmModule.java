package de.selvano.tkchat.storage;

import io.realm.annotations.RealmModule;

/**
 * Simple Realm module which adds data model.
 */
@RealmModule(classes = {
    ChatMessage.class,
    Reservation.class,
    ContactInfo.class,
    CatalogEntry.class,
    Slot.class,
    Measurement.class,
    Attachment.class,
    Section.class,
    Card.class,
    Progress.class,
    StorageData.class
})
public class StorageRealmModule {
}
