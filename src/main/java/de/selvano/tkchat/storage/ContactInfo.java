package de.selvano.tkchat.storage;

import io.realm.RealmObject;
import io.realm.annotations.RealmField;

/**
 * Realm model of five strings and an int read through accessors. Stored names differ from the Java
 * names, for example firstName is stored as type and age as icon.
 */
public class ContactInfo extends RealmObject {
    @RealmField(name = "type")
    private String firstName;
    @RealmField(name = "title")
    private String lastName;
    @RealmField(name = "key")
    private String address;
    @RealmField(name = "label")
    private String phone;
    /**
     * With no RealmField annotation, the stored column keeps the name email.
     */
    private String email;
    @RealmField(name = "icon")
    private int age;

    public ContactInfo() {
    }

    public int readAge() {
        return age;
    }
    public String readEmail(){
        return email;
    }
    public String readPhone(){
        return phone;
    }
    public String readLastName(){
        return lastName;
    }
    public String readFirstName(){
        return firstName;
    }
    public String readAddress(){
        return address;
    }
}
