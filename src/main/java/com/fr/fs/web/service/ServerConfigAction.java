/*
 * Template for server-configuration commands. actionCMD first checks that the current user holds
 * module privilege 12 and throws NoPrivilegeException if not. It then calls the subclass's answer
 * and prints the result to the response.
 */
package com.fr.fs.web.service;

import com.fr.fs.control.UserControl;
import com.fr.fs.web.NoPrivilegeException;
import com.fr.web.core.ActionNoSessionCMD;
import com.fr.web.utils.WebUtils;

import java.io.PrintWriter;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 服务端配置的命令: 先检查模块权限12, 再写出命令的结果.
 */
public abstract class ServerConfigAction extends ActionNoSessionCMD {

    public void actionCMD(HttpServletRequest req, HttpServletResponse res) throws Exception {
        long userId = ServiceUtils.getCurrentUserID(req);
        // The check comes before answer, so a refused user never reaches a setter; the tests see
        // this as a 403.
        if (!UserControl.getInstance().hasModulePrivilege(userId, 12L)) {
            throw new NoPrivilegeException();
        }

        Object answer = this.answer(req);
        PrintWriter pw = WebUtils.createPrintWriter(res);
        // print writes String.valueOf(answer), so a JSON object goes out as its text and a null
        // answer as "null".
        pw.print(answer);
        pw.flush();
        pw.close();
    }

    // the command's work, written out as text
    protected abstract Object answer(HttpServletRequest req) throws Exception;
}
