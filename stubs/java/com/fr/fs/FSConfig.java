package com.fr.fs;

import com.fr.file.XMLFileManager;
import com.fr.fs.base.entity.User;
import com.fr.fs.basic.Theme;
import com.fr.fs.device.UserDevice;
import com.fr.stable.xml.XMLPrintWriter;
import com.fr.stable.xml.XMLableReader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

// Host stand-in: the platform settings in fsconfig.xml, its child tags (theme, user, role,
// device) kept with their attributes.
public class FSConfig extends XMLFileManager {
    private static FSConfig instance;

    private final AuthorizeAttr authorizeAttr = new AuthorizeAttr();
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
            authorizeAttr.setGradeAuthority(Boolean.valueOf(reader.getAttrAsString("gradeAuthority", null)));
        } else {
            getTags(reader.getTagName()).add(reader.getAttributes());
        }
    }

    public void writeXML(XMLPrintWriter writer) {
        writer.startTAG("fsconfig").attr("gradeAuthority", String.valueOf(authorizeAttr.isGradeAuthority()));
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

    public User findUser(String key, String value) {
        Map<String, String> attrs = findTag("user", key, value);
        return attrs == null ? null : new User(attrs);
    }

    public Map<String, Object> getFSParaMap(String loginName, long loginId) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("loginName", loginName);
        map.put("loginId", loginId);
        return map;
    }

    public Theme getTheme() {
        Map<String, String> attrs = getTags("theme").isEmpty() ? new HashMap<String, String>() : getTags("theme").get(0);
        return new Theme(attrs.get("name"), Boolean.valueOf(attrs.get("custom")));
    }

    public AuthorizeAttr getAuthorizeAttr() {
        return authorizeAttr;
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

    public static class AuthorizeAttr {
        private boolean gradeAuthority;

        public boolean isGradeAuthority() {
            return gradeAuthority;
        }

        public void setGradeAuthority(boolean gradeAuthority) {
            this.gradeAuthority = gradeAuthority;
        }
    }
}
