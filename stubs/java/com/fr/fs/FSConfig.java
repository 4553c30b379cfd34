package com.fr.fs;

import com.fr.file.XMLFileManager;
import com.fr.fs.basic.Theme;
import com.fr.fs.device.UserDevice;
import com.fr.fs.privilege.auth.FSAuthentication;
import com.fr.stable.xml.XMLPrintWriter;
import com.fr.stable.xml.XMLableReader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

// Host stand-in: the platform settings in fsconfig.xml, each child tag by its attributes.
public class FSConfig extends XMLFileManager {
    private static FSConfig instance;

    private boolean gradeAuthority;
    private final Map<String, List<Map<String, String>>> tags = new LinkedHashMap<String, List<Map<String, String>>>();

    public static synchronized FSConfig getProviderInstance() {
        if (instance == null) {
            instance = new FSConfig();
            instance.readXMLFile();
        }
        return instance;
    }

    public String fileName() {
        return "fsconfig.xml";
    }

    public void readXML(XMLableReader reader) {
        if (reader.isAttr()) {
            gradeAuthority = Boolean.valueOf(reader.getAttrAsString("gradeAuthority", null));
        } else {
            getTags(reader.getTagName()).add(reader.getAttributes());
        }
    }

    public void writeXML(XMLPrintWriter writer) {
        writer.startTAG("fsconfig").attr("gradeAuthority", String.valueOf(gradeAuthority));
        for (Map.Entry<String, List<Map<String, String>>> entry : tags.entrySet()) {
            for (Map<String, String> attrs : entry.getValue()) {
                writer.startTAG(entry.getKey()).attrs(attrs).end();
            }
        }
        writer.end();
    }

    public List<Map<String, String>> getTags(String tag) {
        if (!tags.containsKey(tag)) {
            tags.put(tag, new ArrayList<Map<String, String>>());
        }
        return tags.get(tag);
    }

    private Map<String, String> findTag(String tag, String key, String value) {
        for (Map<String, String> attrs : getTags(tag)) {
            if (value != null && value.equals(attrs.get(key))) {
                return attrs;
            }
        }
        return null;
    }

    public FSAuthentication findUser(String key, String value) {
        Map<String, String> attrs = findTag("user", key, value);
        return attrs == null ? null : new FSAuthentication(attrs);
    }

    public Map<String, Object> getFSParaMap(String loginName, long loginId) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("loginName", loginName);
        map.put("loginId", loginId);
        return map;
    }

    public Theme getTheme() {
        Map<String, String> custom = findTag("theme", "custom", "true");
        return new Theme(custom == null ? null : custom.get("name"), custom != null);
    }

    public FSConfig getAuthorizeAttr() {
        return this;
    }

    public boolean isGradeAuthority() {
        return gradeAuthority;
    }

    public void setGradeAuthority(boolean gradeAuthority) {
        this.gradeAuthority = gradeAuthority;
    }

    public UserDevice getUserDevice(String userName) {
        Map<String, String> attrs = findTag("device", "user", userName);
        return attrs == null ? null : new UserDevice(attrs);
    }

    public void removeUserDevice(String userName) {
        getTags("device").remove(findTag("device", "user", userName));
    }

    public void addUserDevice(String userName, UserDevice device) {
        removeUserDevice(userName);
        device.getAttrs().put("user", userName);
        getTags("device").add(device.getAttrs());
    }
}
