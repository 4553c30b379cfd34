/*
 * Registers the mobile module with the platform. initData adds entry pushers to EntryPushManager
 * and fills in default push credentials in FMobilePusherSettingManager wherever the stored ones
 * are missing. service4Register exposes the mobile main and QR code services. Most other plate
 * hooks return empty arrays or null, so the module adds no tables, column mappers, privilege
 * objects or entry DAOs. isSupport follows VT4FR.MOBILE_BI, needPrivilege is false, and one manage
 * module entry is declared.
 */
package com.fr.mobile;

import com.fr.data.dao.FieldColumnMapper;
import com.fr.data.dao.ObjectTableMapper;
import com.fr.data.dao.RelationFCMapper;
import com.fr.fs.AbstractFSPlate;
import com.fr.fs.base.entity.PlatformManageModule;
import com.fr.fs.control.dao.tabledata.TableDataDAOControl;
import com.fr.fs.dao.EntryDAO;
import com.fr.fs.push.EntryPushManager;
import com.fr.general.VT4FR;
import com.fr.mobile.push.FMobileEntryPusher;
import com.fr.mobile.push.FMobileEntryPusher4AndroidBaidu;
import com.fr.mobile.push.FMobileEntryPusher4AndroidXinge;
import com.fr.mobile.push.FMobilePusherSettingManager;
import com.fr.mobile.service.FSMobileMainService;
import com.fr.mobile.service.FSMobileQRCodeService;
import com.fr.stable.StringUtils;
import com.fr.stable.fun.Service;

import java.util.List;

/**
 * 移动端的平台模块，注册移动端服务和推送.
 *
 */
public class FMobilePlate extends AbstractFSPlate {

    /**
     * These defaults are copied into FMobilePusherSettingManager by initData only when the stored
     * settings are missing.
     */
    private static final long ACCESS_ID_IOS = 0L;
    private static final String SECRET_KEY_IOS = "YOUR_IOS_SECRET_KEY"; // 密钥
    private static final int IOS_PUSH_ENVIRONMENT = 1; // ios 推送常量

    private static final long ACCESS_ID_ANDROID = 0L;
    private static final String SECRET_KEY_ANDROID = "YOUR_ANDROID_SECRET_KEY"; // 密钥

    private static final String IGT_ANDROID_APPKEY = "YOUR_IGT_ANDROID_APPKEY";
    private static final String IGT_ANDROID_MASTER = "YOUR_IGT_ANDROID_MASTER";
    private static final String IGT_ANDROID_APPID = "YOUR_IGT_ANDROID_APPID";

    private static final String BAIDU_ANDROID_KEY = "YOUR_BAIDU_ANDROID_KEY";
    private static final String BAIDU_ANDROID_SECRET_KEY = "YOUR_BAIDU_ANDROID_SECRET_KEY";

    @Override
    public void initData() {
        super.initData();
        // The general pusher is always added, followed by exactly one Android pusher chosen by
        // isUseBaidu(): the Xinge one when false, the Baidu one when true.
        EntryPushManager.getInstance().addEntryPusher(FMobileEntryPusher.getInstance());
        if (!FMobilePusherSettingManager.getInstance().isUseBaidu()) {
            EntryPushManager.getInstance().addEntryPusher(FMobileEntryPusher4AndroidXinge.getInstance());
        }else{
            EntryPushManager.getInstance().addEntryPusher(FMobileEntryPusher4AndroidBaidu.getInstance());
        }
        // The iOS id and key are replaced together when either is unset. A stored id of 5 with an
        // empty key loses both and gets ACCESS_ID_IOS and SECRET_KEY_IOS.
        if (FMobilePusherSettingManager.getInstance().getAccessId_iOS() == 0 || StringUtils.isEmpty(FMobilePusherSettingManager.getInstance().getSecretKey_iOS())) {
            FMobilePusherSettingManager.getInstance().setAccessId_iOS(ACCESS_ID_IOS);
            FMobilePusherSettingManager.getInstance().setSecretKey_iOS(SECRET_KEY_IOS);
        }
        // The same all-or-nothing rule applies to the Android id and key.
        if (FMobilePusherSettingManager.getInstance().getAccessId_android() == 0 || StringUtils.isEmpty(FMobilePusherSettingManager.getInstance().getSecretKey_android())) {
            FMobilePusherSettingManager.getInstance().setAccessId_android(ACCESS_ID_ANDROID);
            FMobilePusherSettingManager.getInstance().setSecretKey_android(SECRET_KEY_ANDROID);
        }

        // Both Baidu Android values are reset together whenever either one is empty.
        if (isBaidu4AndroidInvalid()) {
            FMobilePusherSettingManager.getInstance().setBD_android_appkey(BAIDU_ANDROID_KEY);
            FMobilePusherSettingManager.getInstance().setBD_android_secretKey(BAIDU_ANDROID_SECRET_KEY);
        }

    }

    public Service[] service4Register() {
        return new Service[]{new FSMobileMainService(), new FSMobileQRCodeService()};
    }

    public ObjectTableMapper[] mappers4Register() {
        return new ObjectTableMapper[0];
    }

    public Class<?> getRelationClass() {
        return null;
    }

    public TableDataDAOControl.ColumnColumn[] getTableDataColumns() {
        return new TableDataDAOControl.ColumnColumn[0];
    }

    public FieldColumnMapper[] columnMappers4Company() {
        return new FieldColumnMapper[0];
    }

    public FieldColumnMapper[] columnMappers4Custom() {
        return new FieldColumnMapper[0];
    }

    public RelationFCMapper getRelationFCMapper4Custom() {
        return null;
    }

    public RelationFCMapper getRelationFCMapper4Company() {
        return null;
    }

    public Object createPrivilegeObject(long id) {
        return null;
    }

    public List<String> getAllPrivilegesID() {
        return null;
    }

    public List<EntryDAO> getEntryDaoAccess() {
        return null;
    }

    @Override
    public void refreshManager() {
    }

    public void release() {
    }

    @Override
    public boolean isSupport() {
        return VT4FR.MOBILE_BI.support();
    }

    public boolean needPrivilege(){
        return false;
    }

    @Override
    public PlatformManageModule[] supportPlatformManageModules() {
        return new PlatformManageModule[]{new PlatformManageModule("FS-Mobile-Mobile_Dev_Binding", "", 17, 1, true)};
    }

    /**
     * Returns true when either the Baidu app key or its secret key is empty. Both must be
     * non-empty for the settings to count as valid.
     */
    private boolean isBaidu4AndroidInvalid() {
        if (StringUtils.isEmpty(FMobilePusherSettingManager.getInstance().getBD_android_appkey()) || StringUtils.isEmpty(FMobilePusherSettingManager.getInstance().getBD_android_secretKey())) {
            return true;
        }
        return false;
    }
}
