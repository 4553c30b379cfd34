package com.fr.json;

// Host stand-in.
public class JSONException extends org.json.JSONException {

    public JSONException(String message) {
        super(message);
    }
}
