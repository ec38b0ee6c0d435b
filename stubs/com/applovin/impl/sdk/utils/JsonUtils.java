// Stand-in for the AppLovin SDK (com.applovin), which Maven Central does not serve.
package com.applovin.impl.sdk.utils;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonUtils {
    private JsonUtils() {
    }

    /** The array under key, or defaultValue when there is none. */
    public static JSONArray getJSONArray(JSONObject source, String key, JSONArray defaultValue) {
        JSONArray value = source == null ? null : source.optJSONArray(key);
        return value != null ? value : defaultValue;
    }
}
