/*
 * Turns bridge maps and arrays into org.json values by way of their HashMap and ArrayList forms.
 * Nested maps and lists inside them become nested JSON objects and arrays.
 */
package util;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;

import org.json.JSONArray;
import org.json.JSONObject;

/** What JS hands over, as the JSON that Realm imports. */
public class RealmConverter {
    public static JSONObject toRealmObject(ReadableMap map) {
        return new JSONObject(map.toHashMap());
    }

    public static JSONArray toRealmList(ReadableArray array) {
        return new JSONArray(array.toArrayList());
    }
}
