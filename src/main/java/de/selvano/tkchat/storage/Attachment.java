package de.selvano.tkchat.storage;

import io.realm.RealmObject;

/**
 * size is a primitive int, so an unset size reads as 0.
 */
public class Attachment extends RealmObject {
    private String url;
    private int size;
    private String mimeType;
    private String fileName;

    public Attachment() {
    }

    public String readUrl(){
        return url;
    }

    public int readSize(){
        return size;
    }

    public String readMimeType(){
        return mimeType;
    }

    public String readFileName(){
        return fileName;
    }

}
