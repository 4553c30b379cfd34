/*
 * Reads the charset, cache flag and print flags from ConfigManager into one JSON object.
 */
package com.fr.fs.web.service;

import com.fr.base.ConfigManager;
import com.fr.json.JSONObject;

import javax.servlet.http.HttpServletRequest;

/**
 * 获取服务端配置: 字符集, 缓存和打印设置.
 */
public class ServerConfigGetInfoAction extends ServerConfigAction {

    public String getCMD() {
        return "sc_get_info";
    }

    protected Object answer(HttpServletRequest req) {
        ConfigManager config = ConfigManager.getProviderInstance();
        JSONObject jo = new JSONObject();
        jo.put("serverCharset", config.getServerCharset());
        jo.put("isCacheEnabled", config.isCacheEnabled());
        jo.put("isPopupFlashPrintSetting", config.isPopupFlashPrintSetting());
        jo.put("isFitPaper", config.isFitPaper());
        jo.put("isPopupPdfPrintSetting", config.isPopupPdfPrintSetting());
        jo.put("isPopupAppletPrintSetting", config.isPopupAppletPrintSetting());
        // The names are joined with commas, so printers a and b give "a,b" and no printers give an
        // empty string; sc_get_active_printer gives the array form.
        jo.put("serverActivePrinterList", String.join(",", ServerConfigGetActivePrinterAction.getActivePrinters()));
        return jo;
    }
}
