package de.selvano.tkchat.storage;

import io.realm.RealmObject;

/**
 * A named entry with an optional Measurement link, which may be null.
 */
public class Slot extends RealmObject {
    private String name;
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
