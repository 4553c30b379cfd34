/*
 * Sets the server charset from the serverCharset parameter and saves the configuration.
 */
package com.fr.fs.web.service;

import com.fr.base.ConfigManager;
import com.fr.base.FRContext;
import com.fr.web.utils.WebUtils;

import javax.servlet.http.HttpServletRequest;

/**
 * 设置服务端字符集.
 */
public class ServerConfigSetBasicAttrAction extends ServerConfigAction {

    public String getCMD() {
        return "sc_basic_set";
    }

    protected Object answer(HttpServletRequest req) throws Exception {
        ConfigManager.getProviderInstance().setServerCharset(WebUtils.getHTTPRequestParameter(req, "serverCharset"));
        // writeResource saves ConfigManager through the current environment; without it the new
        // charset would live only in memory.
        FRContext.getCurrentEnv().writeResource(ConfigManager.getProviderInstance());
        return "success";
    }
}
