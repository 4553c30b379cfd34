/*
 * Maps the name of every VT4FR constant to whether it is supported; the tests see
 * {"MOBILE_BI":false}.
 */
package com.fr.fs.web.service;

import com.fr.general.VT4FR;
import com.fr.json.JSONObject;

import javax.servlet.http.HttpServletRequest;

/**
 * 获取注册信息: 每个功能是否可用.
 */
public class ServerConfigGetRegisterInfoAction extends ServerConfigAction {

    public String getCMD() {
        return "sc_get_register_info";
    }

    protected Object answer(HttpServletRequest req) {
        JSONObject jo = new JSONObject();
        for (VT4FR feature : VT4FR.values()) {
            jo.put(feature.name(), feature.support());
        }
        return jo;
    }
}
