/*
 * Returns the platform sign-ins held by the logger's record manager as a JSON array, in the order
 * the manager gives them.
 */
package com.fr.fs.web.service;

import com.fr.base.FRContext;
import com.fr.json.JSONArray;

import javax.servlet.http.HttpServletRequest;

/**
 * 获取平台的登录记录, 最早的在前.
 */
public class ServerConfigGetVisitInfoAction extends ServerConfigAction {

    public String getCMD() {
        return "sc_get_visit_info";
    }

    protected Object answer(HttpServletRequest req) {
        return new JSONArray(FRContext.getLogger().getRecordManager().getFSInfo());
    }
}
