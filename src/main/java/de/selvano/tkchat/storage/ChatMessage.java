/*
 * Realm model holding eight string fields, a link to one Slot and a list of strings, each read
 * through an accessor. No primary key is declared, so identical rows can coexist. Stored names
 * differ from the Java names, for example time is stored as status and status as videoUrl.
 */
package de.selvano.tkchat.storage;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.RealmField;

public class ChatMessage extends RealmObject {

    @RealmField(name = "officeCodeNumber")
    private String code;
    @RealmField(name = "officeName")
    private String label;
    @RealmField(name = "videoUrl")
    private String status;
    @RealmField(name = "duration")
    private String title;
    @RealmField(name = "serviceType")
    private String text;
    @RealmField(name = "requestReferenceId")
    private String sender;
    @RealmField(name = "status")
    private String time;
    @RealmField(name = "updatedAt")
    private String note;

    /**
     * Stored as dateInfo; the linked Slot carries a name and a Measurement, and the link can be
     * null.
     */
    @RealmField(name = "dateInfo")
    private Slot attachment;

    /**
     * On a managed object this list is never null; it is empty when no values were stored.
     */
    @RealmField(name = "attachedFiles")
    private RealmList<String> owner;

    public ChatMessage() {
    }

    public String readCode(){
        return code;
    }
    public String readLabel(){
        return label;
    }
    public String readStatus(){
        return status;
    }
    public String readTitle(){
        return title;
    }
    public String readText(){
        return text;
    }
    public String readSender(){
        return sender;
    }
    public String readTime(){
        return time;
    }
    public String readNote(){
        return note;
    }
    public Slot readAttachment(){
        return attachment;
    }
    public RealmList<String> readOwner(){
        return owner;
    }
}
