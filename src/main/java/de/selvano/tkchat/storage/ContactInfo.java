package de.selvano.tkchat.storage;

import io.realm.RealmObject;

/**
 * Contact record. age is a primitive int and reads 0 when unset; the string fields may be null.
 */
public class ContactInfo extends RealmObject {
    private String firstName;
    private String lastName;
    private String address;
    private String phone;
    private String email;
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
}
