/*
 * Turns caching on or off from the isCacheEnabled parameter and saves the configuration.
 */
package com.fr.fs.web.service;

import com.fr.base.ConfigManager;
import com.fr.base.FRContext;
import com.fr.web.utils.WebUtils;

import javax.servlet.http.HttpServletRequest;

/**
 * 设置是否启用缓存.
 */
public class ServerConfigSetCacheAttrAction extends ServerConfigAction {

    public String getCMD() {
        return "sc_cache_set";
    }

    protected Object answer(HttpServletRequest req) throws Exception {
        // Boolean.valueOf gives true only for "true", in any letter case; a missing parameter or
        // any other text turns the cache off.
        ConfigManager.getProviderInstance().setCacheEnabled(Boolean.valueOf(WebUtils.getHTTPRequestParameter(req, "isCacheEnabled")));
        FRContext.getCurrentEnv().writeResource(ConfigManager.getProviderInstance());
        return "success";
    }
}
