/*
 * Answers the saved mail server settings as a JSON object.
 */
package com.fr.fs.web.service;

import com.fr.base.ConfigManager;
import com.fr.json.JSONObject;

import javax.servlet.http.HttpServletRequest;

/**
 * 获取邮件服务器的设置, 不含密码.
 */
public class ServerConfigGetMailInfoAction extends ServerConfigAction {

    public String getCMD() {
        return "sc_get_mail_info";
    }

    protected Object answer(HttpServletRequest req) {
        JSONObject jo = new JSONObject(ConfigManager.getProviderInstance().getEmailAttr());
        // The password key is removed from the JSON before it is written, so the answer never
        // shows it.
        jo.remove("password");
        return jo;
    }
}
