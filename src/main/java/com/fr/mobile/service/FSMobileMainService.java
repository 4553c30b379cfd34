/*
 * Registers op fs_mobile_main and dispatches every request to its one command, device unbinding,
 * which the tests reach as cmd=deletedev.
 */
package com.fr.mobile.service;

import com.fr.stable.fun.impl.NoSessionIDService;
import com.fr.web.core.ActionNoSessionCMD;
import com.fr.web.core.WebActionsDispatcher;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 移动端的主服务
 */
public class FSMobileMainService extends NoSessionIDService {

    public String actionOP() {
        return "fs_mobile_main";
    }

    /**
     * Static, so the one command instance serves every request.
     */
    private static ActionNoSessionCMD[] actions = new ActionNoSessionCMD[]{
        new FSMobileUnBindDevAction()
    };

    public void process(HttpServletRequest req, HttpServletResponse res, String op) throws Exception {
        // The op argument is not used; selecting the command is left to the dispatcher.
        WebActionsDispatcher.dealForActionNoSessionIDCMD(req, res, actions);
    }
}
