package com.fr.web.core;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

// Host stand-in: runs the action whose command is the request's "cmd"; 404 for none.
public class WebActionsDispatcher {

    public static void dealForActionNoSessionIDCMD(HttpServletRequest req, HttpServletResponse res,
                                                   ActionNoSessionCMD[] actions) throws Exception {
        String cmd = req.getParameter("cmd");
        for (ActionNoSessionCMD action : actions) {
            if (action.getCMD().equals(cmd)) {
                action.actionCMD(req, res);
                return;
            }
        }
        res.sendError(HttpServletResponse.SC_NOT_FOUND);
    }
}
