/*
 * Stores the five SMTP fields from request parameters of the same names into the email map, then
 * saves the configuration.
 */
package com.fr.fs.web.service;

import com.fr.base.ConfigManager;
import com.fr.base.FRContext;
import com.fr.web.utils.WebUtils;

import javax.servlet.http.HttpServletRequest;

/**
 * 设置邮件服务器.
 */
public class ServerConfigSetEmailAttrAction extends ServerConfigAction {

    public String getCMD() {
        return "sc_email_set";
    }

    private static final String[] EMAIL_ATTRS = {"smtpHost", "smtpPort", "fromAddress", "userName", "password"};

    protected Object answer(HttpServletRequest req) throws Exception {
        // Every field is written on each call, so a parameter left out is replaced by whatever
        // getHTTPRequestParameter returns for it, not kept.
        for (String name : EMAIL_ATTRS) {
            ConfigManager.getProviderInstance().getEmailAttr().put(name, WebUtils.getHTTPRequestParameter(req, name));
        }
        FRContext.getCurrentEnv().writeResource(ConfigManager.getProviderInstance());
        return "success";
    }
}
