/*
 * Saves the same email fields as its parent, under a second command name.
 */
package com.fr.fs.web.service;

/**
 * 设置邮件服务器, 与sc_email_set相同.
 */
public class ServerConfigEmailAttrSetAction extends ServerConfigSetEmailAttrAction {

    public String getCMD() {
        return "sc_email_attr_set";
    }
}
