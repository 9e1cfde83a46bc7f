/*
 * Realm model pairing a string stored as isoDate with a linked Measurement stored as components.
 */
package de.selvano.tkchat.storage;

import io.realm.RealmObject;
import io.realm.annotations.RealmField;

public class Slot extends RealmObject {
    @RealmField(name = "isoDate")
    private String name;
    @RealmField(name = "components")
    private Measurement measure;

    public Slot() {
    }

    public String readName(){
        return name;
    }

    public Measurement readMeasure(){
        return measure;
    }
}
