/*
 * Compares two org.json trees by structure. Objects match when they have the same key count and
 * each key of the first maps to an equal value in the second. Arrays match element by element in
 * order, and anything else goes to Objects.equals.
 */
package app.json;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.Objects;

/** Tells whether two JSON trees hold the same keys and values (key order does not count). */
public final class JsonComparator {
    private JsonComparator() {
    }

    public static boolean isSame(JSONObject a, JSONObject b) {
        if (a == null || b == null) {
            // Two nulls count as the same; a null against a tree does not.
            return a == b;
        }
        if (a.length() != b.length()) {
            return false;
        }
        Iterator<String> keys = a.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (!b.has(key) || !sameValue(a.opt(key), b.opt(key))) {
                return false;
            }
        }
        return true;
    }

    private static boolean sameValue(Object x, Object y) {
        if (x instanceof JSONObject && y instanceof JSONObject) {
            return isSame((JSONObject) x, (JSONObject) y);
        }
        if (x instanceof JSONArray && y instanceof JSONArray) {
            JSONArray xs = (JSONArray) x;
            JSONArray ys = (JSONArray) y;
            if (xs.length() != ys.length()) {
                return false;
            }
            for (int i = 0; i < xs.length(); i++) {
                if (!sameValue(xs.opt(i), ys.opt(i))) {
                    return false;
                }
            }
            return true;
        }
        // Mixed kinds, such as an object against an array or Integer 1 against Long 1, fall back
        // to equals and so differ.
        return Objects.equals(x, y);
    }
}
