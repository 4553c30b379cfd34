/*
 * Routes every request for the fr_server op to a fixed table of server configuration commands. The
 * whole table and the request are passed to WebActionsDispatcher, which selects the command to
 * run.
 */
package com.fr.fs.web.service;

import com.fr.stable.fun.impl.NoSessionIDService;
import com.fr.web.core.ActionNoSessionCMD;
import com.fr.web.core.WebActionsDispatcher;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Web应用的服务端配置功能
 */
public class ServerConfigService extends NoSessionIDService {
    public static long PLATFORM_VERSIONID = -1;

    public String actionOP() {
        return "fr_server";
    }

    /**
     * Built once when the class loads and shared by all requests and threads, so these action
     * instances must not keep per-request state.
     */
    private static ActionNoSessionCMD[] actions = new ActionNoSessionCMD[]{
        new ServerConfigGetInfoAction(),
        new ServerConfigSetBasicAttrAction(),
        new ServerConfigSetPrintAttrAction(),
        new ServerConfigSetEmailAttrAction(),
        new ServerConfigSetCacheAttrAction(),
        new ServerConfigGetActivePrinterAction(),
        new ServerConfigTestMailAction(),
        new ServerConfigEmailAttrSetAction(),
        new ServerConfigGetMailInfoAction(),
        new ServerConfigGetMemoryInfoAction(),
        new ServerConfigReportOPTimeMapAction(),
        new ServerConfigGetVisitInfoAction(),
        new ServerConfigGetRegisterInfoAction()
    };

    public void process(HttpServletRequest req, HttpServletResponse res, String op) throws Exception {
        WebActionsDispatcher.dealForActionNoSessionIDCMD(req, res, actions);
    }
}
