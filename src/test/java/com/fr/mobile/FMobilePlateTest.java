package com.fr.mobile;

import static com.fr.start.TestServer.call;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fr.base.FRContext;
import com.fr.cache.Attachment;
import com.fr.cache.AttachmentSource;
import com.fr.fs.push.EntryPushManager;
import com.fr.mobile.push.FMobileEntryPusher;
import com.fr.mobile.push.FMobileEntryPusher4AndroidBaidu;
import com.fr.mobile.push.FMobileEntryPusher4AndroidXinge;
import com.fr.mobile.push.FMobilePusherSettingManager;
import com.fr.start.ReportServer;
import com.fr.start.TestServer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.List;

import org.junit.Test;

public class FMobilePlateTest {

    @Test
    public void initDataRegistersPushersAndFillsMissingKeys() throws Exception {
        new FMobilePlate().initData();
        List<?> pushers = EntryPushManager.getInstance().getEntryPushers();
        assertTrue(pushers.contains(FMobileEntryPusher.getInstance()) && pushers.contains(FMobileEntryPusher4AndroidXinge.getInstance()));
        assertEquals("YOUR_IOS_SECRET_KEY", FMobilePusherSettingManager.getInstance().getSecretKey_iOS());
        assertEquals("YOUR_BAIDU_ANDROID_KEY", FMobilePusherSettingManager.getInstance().getBD_android_appkey());

        Files.write(Paths.get(TestServer.ENV, "fmobilepushersetting.xml"),
                "<fmobilepushersetting useBaidu=\"true\" BD_android_appkey=\"k\" BD_android_secretKey=\"s\"/>".getBytes());
        FRContext.setCurrentEnv(TestServer.ENV);
        new FMobilePlate().initData();
        assertTrue(pushers.contains(FMobileEntryPusher4AndroidBaidu.getInstance()));
        assertEquals("k", FMobilePusherSettingManager.getInstance().getBD_android_appkey());
    }

    @Test
    public void qrcodeImageAndDeviceUnbinding() throws Exception {
        ReportServer.register(new FMobilePlate().service4Register());
        byte[] png = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAAAAAA6fptVAAAACklEQVR4nGP4DwABAQEAsTj2FAAAAABJRU5ErkJggg==");
        assertEquals("200 " + new String(png, "ISO-8859-1"), call(null, "op=qrcode"));

        Path fsconfig = Paths.get(TestServer.ENV, "fsconfig.xml");
        assertTrue(call("bob", "op=fs_mobile_main&cmd=deletedev&macaddress=00:11:22:33:44:55&ispassed=true").startsWith("403"));
        call("alice", "op=fs_mobile_main&cmd=deletedev&macaddress=00:11:22:33:44:55&ispassed=true");
        String saved = new String(Files.readAllBytes(fsconfig), "UTF-8");
        assertTrue(saved, saved.contains("passed=\"\"") && saved.contains("waiting=\"66:77:88:99:aa:bb\""));
        call("alice", "op=fs_mobile_main&cmd=deletedev&username=alice&macaddress=66:77:88:99:aa:bb");
        assertFalse(new String(Files.readAllBytes(fsconfig), "UTF-8").contains("<device"));
    }

    @Test
    public void configWritesItsImagesBack() throws Exception {
        FMobileConfig config = FMobileConfig.getInstance();
        AttachmentSource.putAttachment("phone", new Attachment("phone", "image", "phone", new byte[]{1, 2, 3}));
        config.setPhoneLaunchImageID("phone");
        FRContext.getCurrentEnv().writeResource(config);
        AttachmentSource.putAttachment("phone", null);
        FRContext.setCurrentEnv(TestServer.ENV);
        assertEquals("phone", FMobileConfig.getInstance().getPhoneLaunchImageID());
        assertArrayEquals(new byte[]{1, 2, 3}, AttachmentSource.getAttachment("phone").getBytes());
        assertEquals("qrcode", FMobileConfig.getInstance().getQrcodeImageID4FS());
    }
}
