package de.selvano.tkchat.storage;

import io.realm.RealmObject;
import io.realm.w0_2;

/**
 * Realm-stored chat message. There are no setters here, so values only come from Realm.
 */
public class ChatMessage extends RealmObject {

    private String code;
    private String label;
    private String status;
    private String title;
    private String text;
    private String sender;
    private String time;
    private String note;

    /**
     * A Slot link, not an Attachment. It may be null.
     */
    private Slot attachment;

    private w0_2 owner;

    /**
     * Realm needs a public no-argument constructor to create instances.
     */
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
    public w0_2 readOwner(){
        return owner;
    }
}
