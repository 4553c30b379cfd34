package com.fr.fs.device;

import com.fr.stable.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

// Host stand-in.
public class UserDevice {
    private final Map<String, String> attrs;

    public UserDevice(Map<String, String> attrs) {
        this.attrs = attrs;
    }

    public Map<String, String> getAttrs() {
        return attrs;
    }

    public void unbind(String mac, String ispassed) {
        String key = "true".equals(ispassed) ? "passed" : "waiting";
        List<String> macs = new ArrayList<String>(Arrays.asList(attrs.getOrDefault(key, "").split(",")));
        macs.remove(mac);
        attrs.put(key, String.join(",", macs));
    }

    public boolean isEmpty() {
        return StringUtils.isEmpty(attrs.get("passed")) && StringUtils.isEmpty(attrs.get("waiting"));
    }
}
