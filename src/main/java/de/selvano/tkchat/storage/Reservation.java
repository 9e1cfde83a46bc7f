/*
 * Realm model keyed by key, stored as id, with strings, numbers, a flag, a link to a Card and a
 * list of ContactInfo objects, all read through accessors. Stored names differ from the Java
 * names, for example confirmed is stored as isHiddenMessage and price as timestamp, so queries
 * must use the stored names.
 */
package de.selvano.tkchat.storage;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmField;

public class Reservation extends RealmObject {
    @PrimaryKey
    @RealmField(name = "id")
    private String key;
    @RealmField(name = "responseType")
    private String place;
    @RealmField(name = "type")
    private String code;
    @RealmField(name = "sessionId")
    private String name;
    @RealmField(name = "body")
    private String date;
    @RealmField(name = "headline")
    private String endDate;
    /**
     * Links to a Card, which in turn links a Section and an Attachment; the link can be null.
     */
    @RealmField(name = "file")
    private Card detail;
    @RealmField(name = "icon")
    private int count;
    @RealmField(name = "selectedPredefinedAnswerKey")
    private String remark;
    @RealmField(name = "sendStatus")
    private String comment;
    @RealmField(name = "sessionSequenceId")
    private int limit;
    /**
     * A double column; a missing value reads as 0.0 because the type is primitive.
     */
    @RealmField(name = "timestamp")
    private double price;
    @RealmField(name = "isHiddenMessage")
    private boolean confirmed;
    @RealmField(name = "direction")
    private String phone;

    /**
     * On a managed object this list is never null and is empty when no contacts were stored.
     */
    @RealmField(name = "predefinedAnswerOptions")
    private RealmList<ContactInfo> group;

    public Reservation() {
    }

    public String readKey(){
        return key;
    }

    public String readPlace(){
        return place;
    }

    public String readCode(){
        return code;
    }

    public String readName(){
        return name;
    }

    public String readDate(){
        return date;
    }

    public String readEndDate(){
        return endDate;
    }

    public Card readDetail(){
        return detail;
    }

    public RealmList<ContactInfo> readGroup(){
        return group;
    }

    public int readCount(){
        return count;
    }

    public String readRemark(){
        return remark;
    }

    public String readComment(){
        return comment;
    }

    public int readLimit(){
        return limit;
    }

    public double readPrice(){
        return price;
    }

    public boolean readConfirmed(){
        return confirmed;
    }

    public String readPhone(){
        return phone;
    }

}
