/*
 * Sends one test message through the saved SMTP settings to the address in the to parameter. It
 * answers "success", or the mail error's message if sending fails.
 */
package com.fr.fs.web.service;

import com.fr.base.ConfigManager;
import com.fr.base.FRContext;
import com.fr.web.utils.WebUtils;

import java.util.Map;
import java.util.Properties;

import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.MimeMessage;

import javax.servlet.http.HttpServletRequest;

/**
 * 通过保存的邮件服务器发送一封测试邮件.
 */
public class ServerConfigTestMailAction extends ServerConfigAction {

    public String getCMD() {
        return "sc_test_mail";
    }

    protected Object answer(HttpServletRequest req) {
        Map<String, String> email = ConfigManager.getProviderInstance().getEmailAttr();
        Properties props = new Properties();
        // String.valueOf turns a missing host or port into the text "null"; Properties would throw
        // on a null value.
        props.put("mail.smtp.host", String.valueOf(email.get("smtpHost")));
        props.put("mail.smtp.port", String.valueOf(email.get("smtpPort")));
        try {
            MimeMessage message = new MimeMessage(Session.getInstance(props));
            message.setFrom(email.get("fromAddress"));
            // setRecipients parses the to list. An empty one leaves no recipient, and the send
            // then fails with "No recipient addresses", as the test expects.
            message.setRecipients(MimeMessage.RecipientType.TO, WebUtils.getHTTPRequestParameter(req, "to"));
            message.setSubject("Test mail");
            message.setText("A test mail of the report server.");
            // The saved user name and password are passed to the send for SMTP authentication.
            Transport.send(message, email.get("userName"), email.get("password"));
        } catch (MessagingException e) {
            FRContext.getLogger().error(e.getMessage(), e);
            return e.getMessage();
        }
        return "success";
    }
}
