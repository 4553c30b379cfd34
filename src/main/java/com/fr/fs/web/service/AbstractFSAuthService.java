package com.fr.fs.web.service;

import com.fr.fs.control.UserControl;
import com.fr.fs.privilege.auth.FSAuthentication;
import com.fr.fs.privilege.auth.FSAuthenticationManager;
import com.fr.general.FArray;
import com.fr.json.JSONArray;
import com.fr.json.JSONObject;
import com.fr.privilege.base.PrivilegeVote;
import com.fr.privilege.session.PrivilegeInfoSessionMananger;
import com.fr.stable.fun.impl.NoSessionIDService;
import com.fr.web.utils.WebUtils;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 需要平台认证的服务.
 */
public abstract class AbstractFSAuthService extends NoSessionIDService {

    /**
     * Copies the signed-in user's name and departments into the session's privilege info; a
     * request without an FS authentication changes nothing.
     */
    protected void syncUserID(HttpServletRequest req) {
        FSAuthentication auth = FSAuthenticationManager.exAuth4FineServer(req);
        if (auth == null) {
            return;
        }
        List<String> departments = new ArrayList<String>();
        JSONArray infos = UserControl.getInstance().getAllDepAndCRoleInfo(auth.getUserInfo().getId());
        for (int i = 0; i < infos.length(); i++) {
            JSONObject jo = infos.getJSONObject(i);
            if (jo.has("departmentid")) {
                departments.add(jo.getString("text"));
            }
        }
        PrivilegeInfoSessionMananger.setCurrentUser(req.getSession(true), auth.getUserInfo().getUsername(),
                new FArray<String>(departments));
    }

    /**
     * Permitted when the request has an FS authentication; otherwise the vote's action redirects
     * to the sign-in.
     */
    protected PrivilegeVote getFSVote(HttpServletRequest req, HttpServletResponse res) {
        final boolean permitted = FSAuthenticationManager.exAuth4FineServer(req) != null;
        return new PrivilegeVote() {
            public boolean isPermitted() {
                return permitted;
            }

            public void action(HttpServletRequest req, HttpServletResponse res) throws Exception {
                res.sendRedirect(WebUtils.createServletURL(req) + "?op=fs_load");
            }
        };
    }

    protected String getUserShowName(HttpServletRequest req) {
        return ServiceUtils.getCurrentUserName(req);
    }
}
