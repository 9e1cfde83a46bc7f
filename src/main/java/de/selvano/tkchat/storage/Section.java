package de.selvano.tkchat.storage;

import io.realm.RealmObject;

/**
 * The text parts of a Card. Each part may be null.
 */
public class Section extends RealmObject {
    private String title;
    private String body;
    private String footer;

    public Section() {
    }

    public String readTitle(){
        return title;
    }

    public String readBody(){
        return body;
    }

    public String readFooter(){
        return footer;
    }
}
