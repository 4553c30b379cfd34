/*
 * Base for services that need a platform sign-in. It looks up the FS authentication from the
 * request and uses it in two ways. syncUserID copies the user into the session's privilege info.
 * getFSVote builds a vote that either permits the request or redirects it to op=fs_load.
 */
package com.fr.fs.web.service;

import com.fr.fs.privilege.auth.FSAuthentication;
import com.fr.fs.privilege.auth.FSAuthenticationManager;
import com.fr.general.FArray;
import com.fr.privilege.base.PrivilegeVote;
import com.fr.privilege.session.PrivilegeInfoSessionMananger;
import com.fr.stable.fun.impl.NoSessionIDService;
import com.fr.web.utils.WebUtils;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 需要平台认证的服务.
 */
public abstract class AbstractFSAuthService extends NoSessionIDService {

    // the signed-in user's name and departments go to the session's privilege info
    protected void syncUserID(HttpServletRequest req) {
        // A null authentication counts as signed out: no session is created and nothing is stored.
        FSAuthentication auth = FSAuthenticationManager.exAuth4FineServer(req);
        if (auth != null) {
            // getSession(true) creates a session when none exists, so the user always has
            // somewhere to be stored.
            PrivilegeInfoSessionMananger.setCurrentUser(req.getSession(true), auth.getUserInfo().getUsername(),
                    new FArray<String>(auth.getUserInfo().getList("departments")));
        }
    }

    // permitted with an FS authentication, else its action redirects to the sign-in
    protected PrivilegeVote getFSVote(HttpServletRequest req, HttpServletResponse res) {
        // The check runs once, when the vote is built, so isPermitted reports that moment and not
        // a later sign-in.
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
