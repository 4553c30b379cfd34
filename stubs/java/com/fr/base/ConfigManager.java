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
    private final Map<Class<?>, Object> globalAttributes = new HashMap<Class<?>, Object>();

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
        if (reader.isAttr()) {
            attrs = reader.getAttributes();
        } else if ("email".equals(reader.getTagName())) {
            email = reader.getAttributes();
        } else {
            ReportWebAttr attr = new ReportWebAttr();
            attr.setPrinter(new Printer());
            String names = reader.getAttrAsString("names", "");
            attr.getPrinter().setPrinters(names.isEmpty() ? new String[0] : names.split(","));
            putGlobalAttribute(ReportWebAttr.class, attr);
        }
    }

    public void writeXML(XMLPrintWriter writer) {
        writer.startTAG("config").attrs(attrs).startTAG("email").attrs(email).end();
        ReportWebAttr attr = (ReportWebAttr) getGlobalAttribute(ReportWebAttr.class);
        if (attr != null && attr.getPrinter() != null) {
            writer.startTAG("printer").attr("names", String.join(",", attr.getPrinter().getPrinters())).end();
        }
        writer.end();
    }

    public Object getGlobalAttribute(Class<?> type) {
        return globalAttributes.get(type);
    }

    public void putGlobalAttribute(Class<?> type, Object attribute) {
        globalAttributes.put(type, attribute);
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

    // smtpHost, smtpPort, fromAddress, userName and password
    public Map<String, String> getEmailAttr() {
        return email;
    }
}
