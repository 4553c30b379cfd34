package com.fr.mobile.push;

import com.fr.file.XMLFileManager;
import com.fr.general.GeneralContext;
import com.fr.stable.EnvChangedListener;
import com.fr.stable.xml.XMLPrintWriter;
import com.fr.stable.xml.XMLableReader;

/**
 * 移动端推送的配置, 保存为fmobilepushersetting.xml根节点的属性.
 */
public class FMobilePusherSettingManager extends XMLFileManager {
    private static final String XML_TAG = "fmobilepushersetting";

    private static FMobilePusherSettingManager manager = null;

    static {
        // 环境切换时清空缓存的配置
        GeneralContext.addEnvChangedListener(new EnvChangedListener() {
            public void envChanged() {
                manager = null;
            }
        });
    }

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
            manager.readXMLFile();
        }
        return manager;
    }

    public String fileName() {
        return XML_TAG + ".xml";
    }

    /**
     * Only the root tag is read; a missing value stays empty, or 0 for an access ID.
     */
    public void readXML(XMLableReader reader) {
        if (reader.isAttr()) {
            useBaidu = Boolean.valueOf(reader.getAttrAsString("useBaidu", null));
            accessId_iOS = Long.parseLong(reader.getAttrAsString("accessId_iOS", "0"));
            secretKey_iOS = reader.getAttrAsString("secretKey_iOS", null);
            accessId_android = Long.parseLong(reader.getAttrAsString("accessId_android", "0"));
            secretKey_android = reader.getAttrAsString("secretKey_android", null);
            BD_android_appkey = reader.getAttrAsString("BD_android_appkey", null);
            BD_android_secretKey = reader.getAttrAsString("BD_android_secretKey", null);
        }
    }

    public void writeXML(XMLPrintWriter writer) {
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

    public void setAccessId_iOS(long accessId_iOS) {
        this.accessId_iOS = accessId_iOS;
    }

    public String getSecretKey_iOS() {
        return secretKey_iOS;
    }

    public void setSecretKey_iOS(String secretKey_iOS) {
        this.secretKey_iOS = secretKey_iOS;
    }

    public long getAccessId_android() {
        return accessId_android;
    }

    public void setAccessId_android(long accessId_android) {
        this.accessId_android = accessId_android;
    }

    public String getSecretKey_android() {
        return secretKey_android;
    }

    public void setSecretKey_android(String secretKey_android) {
        this.secretKey_android = secretKey_android;
    }

    public String getBD_android_appkey() {
        return BD_android_appkey;
    }

    public void setBD_android_appkey(String BD_android_appkey) {
        this.BD_android_appkey = BD_android_appkey;
    }

    public String getBD_android_secretKey() {
        return BD_android_secretKey;
    }

    public void setBD_android_secretKey(String BD_android_secretKey) {
        this.BD_android_secretKey = BD_android_secretKey;
    }
}
