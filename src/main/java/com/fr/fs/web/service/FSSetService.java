/*
 * Registers op fs_set and hands every request to the dispatcher with its single command, the
 * custom-role lookup, which the tests reach as cmd=auth_getcustomrole.
 */
package com.fr.fs.web.service;

import com.fr.stable.fun.impl.NoSessionIDService;
import com.fr.web.core.ActionNoSessionCMD;
import com.fr.web.core.WebActionsDispatcher;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 平台设置的服务
 */
public class FSSetService extends NoSessionIDService {

    public String actionOP() {
        return "fs_set";
    }

    /**
     * Static, so each command instance here is shared by every request.
     */
    private static ActionNoSessionCMD[] actions = new ActionNoSessionCMD[]{
        new FSSetAuthGetAllCustomRoleAction()
    };

    public void process(HttpServletRequest req, HttpServletResponse res, String op) throws Exception {
        // The op argument is not used; the dispatcher picks the command from this array.
        WebActionsDispatcher.dealForActionNoSessionIDCMD(req, res, actions);
    }
}
