package com.fr.fs.base.entity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

// Host stand-in: a platform user, read from its tag in fsconfig.xml.
public class User {
    private final Map<String, String> attrs;

    public User(Map<String, String> attrs) {
        this.attrs = attrs;
    }

    public long getId() {
        return Long.parseLong(attrs.get("id"));
    }

    public String getUsername() {
        return attrs.get("name");
    }

    /**
     * The attribute's value, or an empty string.
     */
    public String get(String key) {
        String value = attrs.get(key);
        return value == null ? "" : value;
    }

    /**
     * The attribute's comma-separated values.
     */
    public List<String> getList(String key) {
        String value = get(key);
        return value.isEmpty() ? Collections.<String>emptyList() : Arrays.asList(value.split(","));
    }
}
