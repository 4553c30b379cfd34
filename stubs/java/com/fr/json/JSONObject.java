package com.fr.json;

import java.util.Map;

// Host stand-in.
public class JSONObject extends org.json.JSONObject {

    public JSONObject() {
    }

    public JSONObject(Map<?, ?> map) {
        super(map);
    }
}
