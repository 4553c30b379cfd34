package com.fr.fs.control;

import com.fr.fs.FSConfig;
import com.fr.fs.base.entity.CustomRole;

import java.util.List;
import java.util.Map;

// Host stand-in.
public class CustomRoleControl {
    private static final CustomRoleControl INSTANCE = new CustomRoleControl();

    public static CustomRoleControl getInstance() {
        return INSTANCE;
    }

    public CustomRole[] getAllCustomRole() {
        List<Map<String, String>> tags = FSConfig.getProviderInstance().getTags("role");
        CustomRole[] roles = new CustomRole[tags.size()];
        for (int i = 0; i < roles.length; i++) {
            roles[i] = new CustomRole(Long.parseLong(tags.get(i).get("id")), tags.get(i).get("name"));
        }
        return roles;
    }

    public CustomRole getCustomRole(long id) {
        for (CustomRole role : getAllCustomRole()) {
            if (role.getId() == id) {
                return role;
            }
        }
        return null;
    }
}
