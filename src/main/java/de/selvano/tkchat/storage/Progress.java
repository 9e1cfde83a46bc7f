/*
 * Realm model whose title, stored as id, is the primary key. Its int fields are stored as
 * severity, status and errorCode, and timestamp keeps its own name since it has no RealmField
 * annotation.
 */
package de.selvano.tkchat.storage;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmField;

public class Progress extends RealmObject {
    @RealmField(name = "type")
    private String state;
    /**
     * Unique per row: a second object with the same title cannot be inserted without an
     * update-style insert.
     */
    @PrimaryKey
    @RealmField(name = "id")
    private String title;
    @RealmField(name = "messageCode")
    private String note;
    private long timestamp;
    @RealmField(name = "severity")
    private int current;
    @RealmField(name = "status")
    private int total;
    @RealmField(name = "errorCode")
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
