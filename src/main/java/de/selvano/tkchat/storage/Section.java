/*
 * Realm model of three strings stored as link, fileName and path, read through accessors.
 */
package de.selvano.tkchat.storage;

import io.realm.RealmObject;
import io.realm.annotations.RealmField;

public class Section extends RealmObject {
    @RealmField(name = "link")
    private String title;
    @RealmField(name = "fileName")
    private String body;
    @RealmField(name = "path")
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
