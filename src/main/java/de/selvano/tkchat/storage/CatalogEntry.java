package de.selvano.tkchat.storage;

import io.realm.RealmObject;

/**
 * Every field is a nullable string, including version and updatedAt. Comparing or parsing them is
 * left to callers.
 */
public class CatalogEntry extends RealmObject {
    private String key;
    private String category;
    private String unit;
    private String version;
    private String source;
    private String status;
    private String summary;
    private String author;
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
