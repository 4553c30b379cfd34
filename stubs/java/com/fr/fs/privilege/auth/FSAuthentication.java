package com.fr.fs.privilege.auth;

import com.fr.privilege.Authentication;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

// Host stand-in.
public class FSAuthentication implements Authentication {
    private final Map<String, String> attrs;

    public FSAuthentication(Map<String, String> attrs) {
        this.attrs = attrs;
    }

    public FSAuthentication getUserInfo() {
        return this;
    }

    public long getId() {
        return Long.parseLong(attrs.get("id"));
    }

    public String getUsername() {
        return attrs.get("name");
    }

    public boolean isRoot() {
        return Boolean.valueOf(attrs.get("root"));
    }

    public String get(String key) {
        return attrs.getOrDefault(key, "");
    }

    public List<String> getList(String key) {
        return get(key).isEmpty() ? Collections.<String>emptyList() : Arrays.asList(get(key).split(","));
    }
}
