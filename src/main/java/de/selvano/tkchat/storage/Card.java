package de.selvano.tkchat.storage;

import io.realm.RealmObject;

/**
 * Links one Section and one Attachment. Either link may be null.
 */
public class Card extends RealmObject {
    private Section section;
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
