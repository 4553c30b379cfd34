package com.fr.json;

import java.util.Collection;

// Host stand-in.
public class JSONArray extends org.json.JSONArray {

    public JSONArray() {
    }

    public JSONArray(Collection<?> items) {
        super(items);
    }

    public JSONObject getJSONObject(int index) {
        return (JSONObject) super.getJSONObject(index);
    }
}
