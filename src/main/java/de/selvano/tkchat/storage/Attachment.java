/*
 * Realm model for a stored file reference, read only through its accessors. Each Java field maps
 * to a differently named stored column, for example url to fileName and fileName to uri, so
 * queries must use the stored names.
 */
package de.selvano.tkchat.storage;

import io.realm.RealmObject;
import io.realm.annotations.RealmField;

public class Attachment extends RealmObject {
    @RealmField(name = "fileName")
    private String url;
    @RealmField(name = "fileSize")
    private int size;
    @RealmField(name = "type")
    private String mimeType;
    @RealmField(name = "uri")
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
