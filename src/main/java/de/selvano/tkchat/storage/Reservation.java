package de.selvano.tkchat.storage;

import io.realm.RealmObject;
import io.realm.w0_2;

/**
 * Realm-stored reservation. date and endDate are plain strings, so nothing here orders or parses
 * them.
 */
public class Reservation extends RealmObject {
    private String key;
    private String place;
    private String code;
    private String name;
    private String date;
    private String endDate;
    /**
     * Link fields such as detail and group may be null.
     */
    private Card detail;
    /**
     * count, limit, price and confirmed are primitives. Unset values read as 0, 0.0 or false and
     * cannot be told apart from real zeros.
     */
    private int count;
    private String remark;
    private String comment;
    private int limit;
    private double price;
    private boolean confirmed;
    private String phone;

    private w0_2 group;

    public Reservation() {
    }

    public String readKey(){
        return key;
    }

    public String readPlace(){
        return place;
    }

    public String readCodeValue(){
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

    public w0_2 readGroup(){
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
