/*
 * Returns the record manager's op-time map as a JSON object, with each op name mapped to its total
 * milliseconds.
 */
package com.fr.fs.web.service;

import com.fr.base.FRContext;
import com.fr.json.JSONObject;

import javax.servlet.http.HttpServletRequest;

/**
 * 获取每个op累计的服务时间(毫秒).
 */
public class ServerConfigReportOPTimeMapAction extends ServerConfigAction {

    public String getCMD() {
        return "sc_op_time_map";
    }

    protected Object answer(HttpServletRequest req) {
        return new JSONObject(FRContext.getLogger().getRecordManager().getOPTimeMap());
    }
}
