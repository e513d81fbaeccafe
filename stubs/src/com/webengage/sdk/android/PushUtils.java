// Stand-in for the WebEngage SDK's push helpers (not served by a public registry): turns a push
// payload (a JSON object) into the data map that WebEngage.receive takes.
package com.webengage.sdk.android;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

public final class PushUtils {
    private PushUtils() {
    }

    /** Each top-level entry of the JSON payload as a string; an empty or unreadable payload gives an empty map. */
    public static Map<String, String> prepareMap(String payload) {
        Map<String, String> data = new LinkedHashMap<>();
        if (payload == null || payload.isEmpty()) return data;
        try {
            JSONObject json = new JSONObject(payload);
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                data.put(key, json.get(key).toString());
            }
        } catch (JSONException unreadable) {
            data.clear();
        }
        return data;
    }
}
