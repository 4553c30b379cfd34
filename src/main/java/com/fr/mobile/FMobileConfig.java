/*
 * Keeps the mobile configuration as a lazily built singleton backed by fmobileconfig.xml.
 * getInstance builds it and reads the file on first use, and an environment-change listener nulls
 * it so the next call rebuilds it. The config holds the ids of a QR code image and of phone and
 * pad launch images, plus the QR server name and URL. Reading stores each image's embedded bytes
 * in AttachmentSource under its id, and writing fetches those bytes back by id. A separate static
 * map of device ids per user lives only in memory and is not part of writeXML.
 */
package com.fr.mobile;

import com.fr.cache.Attachment;
import com.fr.cache.AttachmentSource;
import com.fr.file.XMLFileManager;
import com.fr.general.ComparatorUtils;
import com.fr.general.GeneralContext;
import com.fr.general.xml.GeneralXMLTools;
import com.fr.stable.EnvChangedListener;
import com.fr.stable.StringUtils;
import com.fr.stable.xml.XMLPrintWriter;
import com.fr.stable.xml.XMLableReader;

import java.util.HashMap;

/**
 * FMobileConfig持有了fr-mobile相关的配置项.
 *
 */
public class FMobileConfig extends XMLFileManager {
    private static final String XML_TAG = "fmobileconfig";

    /**
     * Null means not loaded. refreshFMobileConfig sets it and the environment listener clears it,
     * both under the class lock.
     */
    private static FMobileConfig MC = null;

    static {
        // 环境切换时清空缓存的配置
        GeneralContext.addEnvChangedListener(new EnvChangedListener() {
            public void envChanged() {
                // Holding the class lock keeps this reset from interleaving with a rebuild in
                // refreshFMobileConfig.
                synchronized (FMobileConfig.class) {
                    MC = null;
                }
            }
        });
    }

    /**
     * FS的配置图片ID
     */
    private String qrcodeImageID4FS;
    /**
     * Read and written only as attributes of the qrcodeImage element, so it is saved only while
     * the QR image id is not blank.
     */
    private String qrcodeServerName;
    private String qrcodeServerUrl;

    /**
     * 手机首页图片
     */
    private String phoneLaunchImageID;
    /**
     * pad首页图片
     */
    private String padLaunchImageID;

    /**
     * 用户设备ID的缓存，仅保存在内存中
     */
    private static HashMap<String, String> usersCIDMaps = new HashMap<String, String>();

    /**
     * 获得Config
     * @return 空间配置
     */
    public static FMobileConfig getInstance() {
        // The fast path is unsynchronized; the build and the reset are locked.
        FMobileConfig config = MC;
        if (config != null) {
            return config;
        }
        synchronized (FMobileConfig.class) {
            refreshFMobileConfig();
            // Returning MC inside the lock gives the instance just read. If two callers both saw
            // null, the second rereads the file into the same instance instead of creating
            // another.
            return MC;
        }
    }

    /**
     * 获得空间配置文件名
     * @return 空间配置文件名
     */
    public String fileName() {
        return XML_TAG + ".xml";
    }

    /**
     * 写空间配置的详细内容
     * @param writer  xml输出流
     */
    public void writeXML(XMLPrintWriter writer) {
        // Children are written in a fixed order, and each helper skips its element when its id is
        // blank, so an empty config writes only the outer tag.
        writer.startTAG(XML_TAG);
        writeQRCodeImageXML(writer);
        writePhoneLaunchImageXML(writer);
        writePadLaunchImageXML(writer);
        writer.end();
    }

    /**
     * 读空间配置
     * @param reader xml reader
     */
    public void readXML(XMLableReader reader) {

        if (reader.isAttr()) {
            this.readAttr(reader);
        }

        if (reader.isChildNode()) {
            this.readChild(reader);
        }
    }

    /**
     * 获取二维码的图片id
     *
     * @return 图片id
     */
    public String getQrcodeImageID4FS() {
        return qrcodeImageID4FS;
    }

    /**
     * 设置二维码的图片id
     *
     * @param qrcodeImageID4FS 图片id
     */
    public void setQrcodeImageID4FS(String qrcodeImageID4FS) {
        this.qrcodeImageID4FS = qrcodeImageID4FS;
    }

    /**
     * 获取二维码生成的Server Name
     *
     * @return 名称
     */
    public String getQrcodeServerName() {
        return qrcodeServerName;
    }

    /**
     * 设置二维码生成的Server Name
     *
     * @param qrcodeServerName 名称
     */
    public void setQrcodeServerName(String qrcodeServerName) {
        this.qrcodeServerName = qrcodeServerName;
    }

    /**
     * 获取二维码生成的Server地址
     *
     * @return url地址
     */
    public String getQrcodeServerUrl() {
        return qrcodeServerUrl;
    }

    /**
     * 设置二维码生成的Server地址
     *
     * @param qrcodeServerUrl url地址
     */
    public void setQrcodeServerUrl(String qrcodeServerUrl) {
        this.qrcodeServerUrl = qrcodeServerUrl;
    }

    /**
     * 获取手机首页图片id
     *
     * @return 图片id
     */
    public String getPhoneLaunchImageID() {
        return phoneLaunchImageID;
    }

    /**
     * 设置手机首页图片id
     *
     * @param phoneLaunchImageID 图片id
     */
    public void setPhoneLaunchImageID(String phoneLaunchImageID) {
        this.phoneLaunchImageID = phoneLaunchImageID;
    }

    /**
     * 获取pad首页图片id
     *
     * @return 图片Id
     */
    public String getPadLaunchImageID() {
        return padLaunchImageID;
    }

    /**
     * 设置pad首页图片id
     *
     * @param padLaunchImageID 图片id
     */
    public void setPadLaunchImageID(String padLaunchImageID) {
        this.padLaunchImageID = padLaunchImageID;
    }

    /**
     * The lock is reentrant, so calling this from getInstance's synchronized block is fine. The
     * instance is created only if absent, and the file is then read into it.
     */
    private static void refreshFMobileConfig() {
        synchronized (FMobileConfig.class) {
            if (MC == null) {
                MC = new FMobileConfig();
            }
            MC.readXMLFile();
        }
    }

    private void readAttr(XMLableReader reader) {

    }

    /**
     * A known tag whose id is blank is ignored as a whole, so earlier values stay. For
     * qrcodeImage, name and url may be null and are stored as they are.
     */
    private void readChild(XMLableReader reader) {
        String tagName = reader.getTagName();
        if (ComparatorUtils.equals("qrcodeImage", tagName)) {
            String id = reader.getAttrAsString("id", null);
            String name = reader.getAttrAsString("name", null);
            String url = reader.getAttrAsString("url", null);
            if (StringUtils.isNotBlank(id)) {
                this.setQrcodeImageID4FS(id);
                this.setQrcodeServerName(name);
                this.setQrcodeServerUrl(url);
                readImageXML(reader);
            }
        } else if (ComparatorUtils.equals("phoneLaunchImage", tagName)) {
            String id = reader.getAttrAsString("id", null);
            if (StringUtils.isNotBlank(id)) {
                this.setPhoneLaunchImageID(id);
                readImageXML(reader);
            }
        } else if (ComparatorUtils.equals("padLaunchImage", tagName)) {
            String id = reader.getAttrAsString("id", null);
            if (StringUtils.isNotBlank(id)) {
                this.setPadLaunchImageID(id);
                readImageXML(reader);
            }
        }
    }

    /**
     * Stores an attachment of type "image", keyed and named by the id, only when both a non-blank
     * id and the embedded byte array are present.
     */
    private void readImageXML(XMLableReader reader) {
        String id = reader.getAttrAsString("id", null);
        byte[] bytes = GeneralXMLTools.readByteArray(reader);
        if (StringUtils.isNotBlank(id) && bytes != null) {
            AttachmentSource.putAttachment(id, new Attachment(id, "image", id, bytes));
        }
    }

    /**
     * Precondition: AttachmentSource must hold an attachment for the id, because its bytes are
     * read unconditionally once the id is non-blank.
     */
    private void writeQRCodeImageXML(XMLPrintWriter writer) {
        String imageID = this.getQrcodeImageID4FS();
        if (StringUtils.isNotBlank(imageID)) {
            writer.startTAG("qrcodeImage");
            writer.attr("id", imageID).attr("name", this.getQrcodeServerName()).attr("url", this.getQrcodeServerUrl());
            GeneralXMLTools.writeByteArray(writer, AttachmentSource.getAttachment(imageID).getBytes());
            writer.end();
        }
    }

    private void writePhoneLaunchImageXML(XMLPrintWriter writer) {
        String phoneLaunchImage = this.getPhoneLaunchImageID();
        if (StringUtils.isNotBlank(phoneLaunchImage)) {
            writer.startTAG("phoneLaunchImage");
            writer.attr("id", phoneLaunchImage);
            GeneralXMLTools.writeByteArray(writer, AttachmentSource.getAttachment(phoneLaunchImage).getBytes());
            writer.end();
        }
    }

    private void writePadLaunchImageXML(XMLPrintWriter writer) {
        String padLaunchImage = this.getPadLaunchImageID();
        if (StringUtils.isNotBlank(padLaunchImage)) {
            writer.startTAG("padLaunchImage");
            writer.attr("id", padLaunchImage);
            GeneralXMLTools.writeByteArray(writer, AttachmentSource.getAttachment(padLaunchImage).getBytes());
            writer.end();
        }
    }

    /**
     * 更新用户设备ID
     *
     * @param userID 用户ID
     * @param CID    设备ID
     */
    public static void addUsersCID(String userID, String CID) {
        if (usersCIDMaps == null) {
            usersCIDMaps = new HashMap<String, String>();
        }
        usersCIDMaps.put(userID, CID);
    }

    /**
     * An unknown user id gives null from the map. The StringUtils.EMPTY branch applies only when
     * the map itself is null.
     */
    public static String getUserCID(String userID){
        return usersCIDMaps == null ? StringUtils.EMPTY : usersCIDMaps.get(userID);
    }

}
