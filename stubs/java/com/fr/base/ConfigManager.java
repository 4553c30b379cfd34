package com.fr.base;

import com.fr.file.XMLFileManager;
import com.fr.report.web.Printer;
import com.fr.stable.xml.XMLPrintWriter;
import com.fr.stable.xml.XMLableReader;
import com.fr.web.attr.ReportWebAttr;

import java.util.HashMap;
import java.util.Map;

// Host stand-in: the server settings in config.xml.
public class ConfigManager extends XMLFileManager {
    private static ConfigManager instance;

    private Map<String, String> attrs = new HashMap<String, String>();
    private Map<String, String> email = new HashMap<String, String>();
    private ReportWebAttr reportWebAttr;

    public static synchronized ConfigManager getProviderInstance() {
        if (instance == null) {
            instance = new ConfigManager();
            instance.readXMLFile();
        }
        return instance;
    }

    public String fileName() {
        return "config.xml";
    }

    public void readXML(XMLableReader reader) {
        if (reader.isChildNode()) {
            email = reader.getAttributes();
        } else if ((attrs = reader.getAttributes()).containsKey("printers")) {
            String printers = attrs.get("printers");
            reportWebAttr = new ReportWebAttr();
            reportWebAttr.setPrinter(new Printer());
            reportWebAttr.getPrinter().setPrinters(printers.isEmpty() ? new String[0] : printers.split(","));
        }
    }

    public void writeXML(XMLPrintWriter writer) {
        if (reportWebAttr != null) {
            attrs.put("printers", String.join(",", reportWebAttr.getPrinter().getPrinters()));
        }
        writer.startTAG("config").attrs(attrs).startTAG("email").attrs(email).end().end();
    }

    public Object getGlobalAttribute(Class<?> type) {
        return reportWebAttr;
    }

    public void putGlobalAttribute(Class<?> type, Object attribute) {
        reportWebAttr = (ReportWebAttr) attribute;
    }

    private boolean is(String name) {
        return Boolean.valueOf(attrs.get(name));
    }

    public boolean isPopupFlashPrintSetting() {
        return is("popupFlashPrintSetting");
    }

    public void setPopupFlashPrintSetting(boolean value) {
        attrs.put("popupFlashPrintSetting", String.valueOf(value));
    }

    public boolean isFitPaper() {
        return is("fitPaper");
    }

    public void setFitPaper(boolean value) {
        attrs.put("fitPaper", String.valueOf(value));
    }

    public boolean isPopupPdfPrintSetting() {
        return is("popupPdfPrintSetting");
    }

    public void setPopupPdfPrintSetting(boolean value) {
        attrs.put("popupPdfPrintSetting", String.valueOf(value));
    }

    public boolean isPopupAppletPrintSetting() {
        return is("popupAppletPrintSetting");
    }

    public void setPopupAppletPrintSetting(boolean value) {
        attrs.put("popupAppletPrintSetting", String.valueOf(value));
    }

    public boolean isCacheEnabled() {
        return is("cacheEnabled");
    }

    public void setCacheEnabled(boolean value) {
        attrs.put("cacheEnabled", String.valueOf(value));
    }

    public String getServerCharset() {
        return attrs.get("serverCharset");
    }

    public void setServerCharset(String charset) {
        attrs.put("serverCharset", charset);
    }

    public Map<String, String> getEmailAttr() {
        return email;
    }
}
