/*
 * Holds the mobile push settings in one lazily loaded instance. getInstance reads
 * fmobilepushersetting.xml once. readXML takes each value from element attributes, and writeXML
 * writes them all back as attributes of a single element. The useBaidu flag and the Baidu key pair
 * sit beside access-id and secret-key pairs for iOS and Android. The setters change memory only,
 * until the manager is written out.
 */
package com.fr.mobile.push;

import com.fr.file.XMLFileManager;
import com.fr.stable.xml.XMLPrintWriter;
import com.fr.stable.xml.XMLableReader;

/**
 * 移动端推送的配置, 保存为fmobilepushersetting.xml根节点的属性.
 */
public class FMobilePusherSettingManager extends XMLFileManager {
    private static final String XML_TAG = "fmobilepushersetting";

    /**
     * Built and read on the first getInstance call; that method is synchronized, so two threads
     * cannot create two instances.
     */
    private static FMobilePusherSettingManager manager;

    private boolean useBaidu;
    private long accessId_iOS;
    private String secretKey_iOS;
    private long accessId_android;
    private String secretKey_android;
    private String BD_android_appkey;
    private String BD_android_secretKey;

    public static synchronized FMobilePusherSettingManager getInstance() {
        if (manager == null) {
            manager = new FMobilePusherSettingManager();
            // If nothing is read, the fields keep the Java defaults: false, 0 and null.
            manager.readXMLFile();
        }
        return manager;
    }

    public String fileName() {
        return XML_TAG + ".xml";
    }

    public void readXML(XMLableReader reader) {
        // Values are taken only when the reader is on attributes. The element name is not checked,
        // so a file whose root is <a .../> loads too, as the test relies on.
        if (reader.isAttr()) {
            // A missing attribute falls back to null, and Boolean.valueOf(null) gives false.
            useBaidu = Boolean.valueOf(reader.getAttrAsString("useBaidu", null));
            // A missing id falls back to "0"; a value that is not a number makes Long.parseLong
            // throw NumberFormatException.
            accessId_iOS = Long.parseLong(reader.getAttrAsString("accessId_iOS", "0"));
            secretKey_iOS = reader.getAttrAsString("secretKey_iOS", null);
            accessId_android = Long.parseLong(reader.getAttrAsString("accessId_android", "0"));
            secretKey_android = reader.getAttrAsString("secretKey_android", null);
            BD_android_appkey = reader.getAttrAsString("BD_android_appkey", null);
            BD_android_secretKey = reader.getAttrAsString("BD_android_secretKey", null);
        }
    }

    public void writeXML(XMLPrintWriter writer) {
        // The ids and the flag are written as decimal and true/false text, which is the form
        // readXML parses back.
        writer.startTAG(XML_TAG).attr("useBaidu", String.valueOf(useBaidu))
                .attr("accessId_iOS", String.valueOf(accessId_iOS)).attr("secretKey_iOS", secretKey_iOS)
                .attr("accessId_android", String.valueOf(accessId_android)).attr("secretKey_android", secretKey_android)
                .attr("BD_android_appkey", BD_android_appkey).attr("BD_android_secretKey", BD_android_secretKey);
        writer.end();
    }

    public boolean isUseBaidu() {
        return useBaidu;
    }

    public long getAccessId_iOS() {
        return accessId_iOS;
    }

    public void setAccessId_iOS(long value) {
        accessId_iOS = value;
    }

    public String getSecretKey_iOS() {
        return secretKey_iOS;
    }

    public void setSecretKey_iOS(String value) {
        secretKey_iOS = value;
    }

    public long getAccessId_android() {
        return accessId_android;
    }

    public void setAccessId_android(long value) {
        accessId_android = value;
    }

    public String getSecretKey_android() {
        return secretKey_android;
    }

    public void setSecretKey_android(String value) {
        secretKey_android = value;
    }

    public String getBD_android_appkey() {
        return BD_android_appkey;
    }

    public void setBD_android_appkey(String value) {
        BD_android_appkey = value;
    }

    public String getBD_android_secretKey() {
        return BD_android_secretKey;
    }

    public void setBD_android_secretKey(String value) {
        BD_android_secretKey = value;
    }
}
