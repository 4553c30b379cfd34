package com.fr.fs.control;

import com.fr.fs.FSConfig;
import com.fr.fs.base.entity.CustomRole;
import com.fr.fs.privilege.auth.FSAuthentication;
import com.fr.json.JSONArray;
import com.fr.json.JSONObject;
import com.fr.stable.StringUtils;

import java.net.URLEncoder;
import java.util.List;

// Host stand-in.
public class UserControl {
    private static final UserControl INSTANCE = new UserControl();

    public static UserControl getInstance() {
        return INSTANCE;
    }

    private static FSAuthentication getUser(long userId) {
        return FSConfig.getProviderInstance().findUser("id", String.valueOf(userId));
    }

    public boolean hasModulePrivilege(long userId, long moduleId) {
        FSAuthentication user = getUser(userId);
        return user != null && user.getList("modules").contains(String.valueOf(moduleId));
    }

    public String getHomePageURL(long userId, String timestamp, String device) throws Exception {
        FSAuthentication user = getUser(userId);
        String url = user == null ? "" : user.get("homePage");
        return user == null || StringUtils.isEmpty(timestamp) ? url : url + "?timestamp=" + URLEncoder.encode(timestamp, "UTF-8");
    }

    // departments, then roles
    public JSONArray getAllDepAndCRoleInfo(long userId) {
        JSONArray ja = new JSONArray();
        FSAuthentication user = getUser(userId);
        List<String> departments = user.getList("departments");
        for (int i = 0; i < departments.size(); i++) {
            ja.put(new JSONObject().put("departmentid", i + 1).put("text", departments.get(i)));
        }
        for (String roleId : user.getList("roles")) {
            ja.put(CustomRoleControl.getInstance().getCustomRole(Long.parseLong(roleId)).createJSONConfig());
        }
        return ja;
    }
}
