/*
 * Answers the auth_getcustomrole command with a JSON array of custom role configs, and throws
 * NoPrivilegeException for callers without module privilege 18. Under grade authority the roles
 * come from those entries of the user's accessible department-and-role list that lack a
 * departmentid key, each looked up by its id. Otherwise every custom role is taken. The roles are
 * ordered by addCustomRoleToList and printed in that order.
 */
package com.fr.fs.web.service;

import com.fr.fs.FSConfig;
import com.fr.fs.base.entity.CustomRole;
import com.fr.fs.control.CustomRoleControl;
import com.fr.fs.control.UserControl;
import com.fr.fs.web.NoPrivilegeException;
import com.fr.json.JSONArray;
import com.fr.json.JSONObject;
import com.fr.web.core.ActionNoSessionCMD;
import com.fr.web.utils.WebUtils;

import java.io.PrintWriter;
import java.util.LinkedList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 获取所有权限角色.
 *
 */
public class FSSetAuthGetAllCustomRoleAction extends ActionNoSessionCMD {
    public void actionCMD(HttpServletRequest req, HttpServletResponse res) throws Exception {
        long userId = ServiceUtils.getCurrentUserID(req);
        if (!UserControl.getInstance().hasModulePrivilege(userId, 18L)){
            throw new NoPrivilegeException();
        }
        JSONArray ja = new JSONArray();
        LinkedList<CustomRole> customRoles = new LinkedList<CustomRole>();
        if(FSConfig.getProviderInstance().getAuthorizeAttr().isGradeAuthority()) {
            JSONArray accessibleRoles = UserControl.getInstance().getAllDepAndCRoleInfo(userId);
            int len = accessibleRoles.length();
            for (int i = 0; i < len; i++) {
                JSONObject jo = accessibleRoles.getJSONObject(i);
                // Only entries without a departmentid key are looked up as roles. Department
                // entries are skipped.
                if(!jo.has("departmentid")){
                	//账号所属体系下的角色.
                    long roleId = jo.getLong("id");
                    this.addCustomRoleToList(customRoles, CustomRoleControl.getInstance().getCustomRole(roleId));
                }
            }
        } else{
            CustomRole[] allCustomRole = CustomRoleControl.getInstance().getAllCustomRole();
            for(CustomRole cr : allCustomRole){
                this.addCustomRoleToList(customRoles,cr);
            }
        }

        for (CustomRole customRole : customRoles) {
            ja.put(customRole.createJSONConfig());
        }
        PrintWriter pw = WebUtils.createPrintWriter(res);
        pw.print(ja);
        pw.flush();
        pw.close();
    }

    /**
     * Roles with an id above -1000 go to the front and all others to the back. For example, ids 5,
     * -1001, 7 in input order come out as 7, 5, -1001: the front group ends up reversed, while the
     * back group keeps its order.
     */
    private void addCustomRoleToList(LinkedList<CustomRole> customRoles, CustomRole cr){
        if(cr.getId() > -1000){
            customRoles.addFirst(cr);
        } else {
            customRoles.addLast(cr);
        }
    }

    public String getCMD() {
        return "auth_getcustomrole";
    }
}
