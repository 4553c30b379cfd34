package com.fr.fs.control;

import com.fr.fs.FSConfig;
import com.fr.fs.base.entity.CustomRole;
import com.fr.fs.base.entity.User;
import com.fr.json.JSONArray;
import com.fr.json.JSONObject;
import com.fr.stable.StringUtils;

import java.net.URLEncoder;
import java.util.List;

// Host stand-in: what a user of fsconfig.xml may do and see.
public class UserControl {
    private static final UserControl INSTANCE = new UserControl();

    public static UserControl getInstance() {
        return INSTANCE;
    }

    private static User getUser(long userId) {
        return FSConfig.getProviderInstance().findUser("id", String.valueOf(userId));
    }

    public boolean hasModulePrivilege(long userId, long moduleId) {
        User user = getUser(userId);
        return user != null && user.getList("modules").contains(String.valueOf(moduleId));
    }

    public String getHomePageURL(long userId, String timestamp, String device) throws Exception {
        User user = getUser(userId);
        if (user == null) {
            return "";
        }
        String url = user.get("homePage");
        return StringUtils.isEmpty(timestamp) ? url : url + "?timestamp=" + URLEncoder.encode(timestamp, "UTF-8");
    }

    /**
     * The user's departments as {"departmentid", "text"}, then the user's roles as {"id", "text"}.
     */
    public JSONArray getAllDepAndCRoleInfo(long userId) {
        JSONArray ja = new JSONArray();
        User user = getUser(userId);
        if (user == null) {
            return ja;
        }
        List<String> departments = user.getList("departments");
        for (int i = 0; i < departments.size(); i++) {
            JSONObject jo = new JSONObject();
            jo.put("departmentid", i + 1);
            jo.put("text", departments.get(i));
            ja.put(jo);
        }
        for (String roleId : user.getList("roles")) {
            CustomRole role = CustomRoleControl.getInstance().getCustomRole(Long.parseLong(roleId));
            if (role != null) {
                ja.put(role.createJSONConfig());
            }
        }
        return ja;
    }
}
