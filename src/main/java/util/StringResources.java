/*
 * An identity lookup: getString returns its argument itself, so null comes back as null.
 */
package util;

/** The app's texts: gives back the text it is handed, decoding nothing. */
public class StringResources {
    public static String getString(String text) {
        return text;
    }
}
