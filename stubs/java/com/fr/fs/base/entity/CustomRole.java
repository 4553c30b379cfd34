package com.fr.fs.base.entity;

import com.fr.json.JSONObject;

// Host stand-in.
public class CustomRole {
    private final long id;
    private final String name;

    public CustomRole(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public JSONObject createJSONConfig() {
        JSONObject jo = new JSONObject();
        jo.put("id", id);
        jo.put("text", name);
        return jo;
    }
}
