/*
 * Handles sc_print_set for users with module privilege 12. It copies four boolean print flags from
 * request parameters into the global config and replaces the server printer list. It then writes
 * the config through the current environment and replies with plain text: "success", or the
 * message of a JSONException.
 */
package com.fr.fs.web.service;

import com.fr.base.ConfigManager;
import com.fr.base.FRContext;
import com.fr.fs.control.UserControl;
import com.fr.fs.web.NoPrivilegeException;
import com.fr.json.JSONException;
import com.fr.report.web.Printer;
import com.fr.stable.StringUtils;
import com.fr.web.attr.ReportWebAttr;
import com.fr.web.core.ActionNoSessionCMD;
import com.fr.web.utils.WebUtils;

import java.io.PrintWriter;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 设置打印属性.
 *
 */
public class ServerConfigSetPrintAttrAction extends ActionNoSessionCMD {

    public String getCMD() {
        return "sc_print_set";
    }

    public void actionCMD(HttpServletRequest req, HttpServletResponse res) throws Exception {
        long userId = ServiceUtils.getCurrentUserID(req);
        if (!UserControl.getInstance().hasModulePrivilege(userId, 12L)) {
            throw new NoPrivilegeException();
        }

        PrintWriter pw = WebUtils.createPrintWriter(res);
        String message = "success";
        try {
            // Boolean.valueOf gives false for a missing parameter, so an omitted flag switches
            // that setting off rather than leaving it unchanged.
            ConfigManager.getProviderInstance().setPopupFlashPrintSetting(Boolean.valueOf(WebUtils.getHTTPRequestParameter(req, "isPopupFlashPrintSetting")));
            ConfigManager.getProviderInstance().setFitPaper(Boolean.valueOf(WebUtils.getHTTPRequestParameter(req, "isFitPaper")));
            ConfigManager.getProviderInstance().setPopupPdfPrintSetting(Boolean.valueOf(WebUtils.getHTTPRequestParameter(req, "isPopupPdfPrintSetting")));
            ConfigManager.getProviderInstance().setPopupAppletPrintSetting(Boolean.valueOf(WebUtils.getHTTPRequestParameter(req, "isPopupAppletPrintSetting")));

            // Split on commas with no trimming, so "A, B" yields "A" and " B". A blank list keeps
            // the empty array, which clears the printers.
            String serverActivePrinterList = WebUtils.getHTTPRequestParameter(req, "serverActivePrinterList");
            String[] serverActivePrinterArray = new String[0];
            if (!StringUtils.isBlank(serverActivePrinterList)) {
                serverActivePrinterArray = serverActivePrinterList.split(",");
            }

            // Creates and registers the global ReportWebAttr when none exists, so the printer
            // always has somewhere to attach before the config is written.
            ReportWebAttr attr = (ReportWebAttr) ConfigManager.getProviderInstance().getGlobalAttribute(ReportWebAttr.class);
            if (attr == null) {
                attr = new ReportWebAttr();
                ConfigManager.getProviderInstance().putGlobalAttribute(ReportWebAttr.class, attr);
            }
            // A fresh Printer replaces any earlier one on attr, so only the list sent in this
            // request remains.
            Printer printer = new Printer();
            attr.setPrinter(printer);

            printer.setPrinters(serverActivePrinterArray);

            FRContext.getCurrentEnv().writeResource(ConfigManager.getProviderInstance());
        } catch (JSONException e) {
            FRContext.getLogger().error(e.getMessage(), e);
            message = e.getMessage();
        }
        pw.write(message);
        pw.flush();
        pw.close();
    }
}
