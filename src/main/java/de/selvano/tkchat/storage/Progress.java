package de.selvano.tkchat.storage;

import io.realm.RealmObject;

/**
 * Progress record. current and total are independent ints: nothing here keeps current within
 * total, and total may be 0.
 */
public class Progress extends RealmObject {
    private String state;
    private String title;
    private String note;
    private long timestamp;
    private int current;
    private int total;
    private int priority;

    public Progress() {}

    public String readState(){
        return state;
    }

    public String readTitle(){
        return title;
    }

    public String readNote(){
        return note;
    }

    public long readTimestamp(){
        return timestamp;
    }

    public int readCurrent(){
        return current;
    }

    public int readTotal(){
        return total;
    }
}
