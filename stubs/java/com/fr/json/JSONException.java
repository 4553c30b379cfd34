package com.fr.json;

// Host stand-in: its JSON error, unchecked like org.json's.
public class JSONException extends org.json.JSONException {

    public JSONException(String message) {
        super(message);
    }
}
