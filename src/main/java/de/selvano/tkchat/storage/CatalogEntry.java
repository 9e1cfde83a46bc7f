/*
 * Realm model of nine string fields read through accessors only, with no setters in the class.
 * Stored column names differ from the Java names, for example key is stored as sessionId and
 * updatedAt as closingExpectedAt, so queries must use the stored names.
 */
package de.selvano.tkchat.storage;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmField;

public class CatalogEntry extends RealmObject {
    /**
     * The primary key makes key unique per row; inserting a second object with the same value
     * fails unless an update-style insert is used.
     */
    @PrimaryKey
    @RealmField(name = "sessionId")
    private String key;
    @RealmField(name = "xmppUsername")
    private String category;
    @RealmField(name = "xmppContact")
    private String unit;
    @RealmField(name = "domain")
    private String version;
    @RealmField(name = "xmppHost")
    private String source;
    @RealmField(name = "type")
    private String status;
    @RealmField(name = "xmppPassword")
    private String summary;
    @RealmField(name = "createdAt")
    private String author;
    @RealmField(name = "closingExpectedAt")
    private String updatedAt;

    public CatalogEntry() {
    }

    public String readKey(){
        return key;
    }
    public String readCategory(){
        return category;
    }
    public String readUnit(){
        return unit;
    }
    public String readVersion(){
        return version;
    }
    public String readSource(){
        return source;
    }
    public String readStatus(){
        return status;
    }
    public String readSummary(){
        return summary;
    }
    public String readAuthor(){
        return author;
    }
    public String readUpdatedAt(){
        return updatedAt;
    }
}
