/*
 * Answers the server's printer names as a JSON array; sc_get_info reuses the same lookup.
 */
package com.fr.fs.web.service;

import com.fr.base.ConfigManager;
import com.fr.json.JSONArray;
import com.fr.web.attr.ReportWebAttr;

import java.util.Arrays;

import javax.servlet.http.HttpServletRequest;

/**
 * 获取服务端的活动打印机.
 */
public class ServerConfigGetActivePrinterAction extends ServerConfigAction {

    public String getCMD() {
        return "sc_get_active_printer";
    }

    protected Object answer(HttpServletRequest req) {
        return new JSONArray(Arrays.asList(getActivePrinters()));
    }

    static String[] getActivePrinters() {
        ReportWebAttr attr = (ReportWebAttr) ConfigManager.getProviderInstance().getGlobalAttribute(ReportWebAttr.class);
        // With no ReportWebAttr the result is an empty array, not null; printers a and b give
        // ["a","b"].
        return attr == null ? new String[0] : attr.getPrinter().getPrinters();
    }
}
