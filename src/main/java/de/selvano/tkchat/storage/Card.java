package de.selvano.tkchat.storage;

import io.realm.RealmObject;
import io.realm.annotations.RealmField;

/**
 * Realm model linking a Section, stored as result, to an Attachment, stored as file; either link
 * can be null.
 */
public class Card extends RealmObject {
    @RealmField(name = "result")
    private Section section;
    @RealmField(name = "file")
    private Attachment attachment;

    public Card() {
    }

    public Section readSection(){
        return section;
    }

    public Attachment readAttachment(){
        return attachment;
    }
}
