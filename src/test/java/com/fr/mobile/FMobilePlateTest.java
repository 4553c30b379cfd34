/*
 * Tests the mobile plate against the shared TestServer. initData must register a pusher and load
 * the push settings. The plate's services must serve a QR code and unbind devices. FMobileConfig
 * must keep its launch-image attachment across an environment reload.
 */
package com.fr.mobile;

import static com.fr.start.TestServer.call;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fr.base.FRContext;
import com.fr.cache.Attachment;
import com.fr.cache.AttachmentSource;
import com.fr.fs.FSConfig;
import com.fr.fs.push.EntryPushManager;
import com.fr.mobile.push.FMobileEntryPusher4AndroidBaidu;
import com.fr.mobile.push.FMobileEntryPusher4AndroidXinge;
import com.fr.mobile.push.FMobilePusherSettingManager;
import com.fr.start.ReportServer;
import com.fr.start.TestServer;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.Test;

public class FMobilePlateTest {
    private final String env = TestServer.ENV;

    @Test
    public void initData() throws Exception {
        FMobilePusherSettingManager settings = FMobilePusherSettingManager.getInstance();
        // The list is fetched once and checked after each initData, so the test relies on it
        // showing later registrations.
        List<?> pushers = EntryPushManager.getInstance().getEntryPushers();
        new FMobilePlate().initData();
        assertTrue(pushers.contains(FMobileEntryPusher4AndroidXinge.getInstance()));
        // After the first initData the settings hold the placeholder keys.
        assertEquals("YOUR_IOS_SECRET_KEY", settings.getSecretKey_iOS());
        assertEquals("YOUR_BAIDU_ANDROID_KEY", settings.getBD_android_appkey());

        // The settings file is rewritten with only the Baidu attributes, under a root named a, and
        // read again into the same instance.
        Files.write(Paths.get(env, settings.fileName()), "<a useBaidu='true' BD_android_appkey='k' BD_android_secretKey='s'/>".getBytes());
        settings.readXMLFile();
        new FMobilePlate().initData();
        // With useBaidu now true, a second initData must register the Baidu pusher.
        assertTrue(pushers.contains(FMobileEntryPusher4AndroidBaidu.getInstance()));
        assertEquals("k", settings.getBD_android_appkey());
    }

    @Test
    public void qrcodeAndUnbinding() throws Exception {
        ReportServer.register(new FMobilePlate().service4Register());
        assertTrue(call(null, "op=qrcode").startsWith("200 \u0089PNG"));
        String unbind = "op=fs_mobile_main&cmd=deletedev&macaddress=";
        // bob is refused. alice then removes one device by MAC address, which leaves one device
        // tag, and removing the other by user name leaves no <device element in fsconfig.xml.
        assertTrue(call("bob", unbind + "00:11:22:33:44:55&ispassed=true").startsWith("403"));
        call("alice", unbind + "00:11:22:33:44:55&ispassed=true");
        assertEquals(1, FSConfig.getProviderInstance().getTags("device").size());
        call("alice", unbind + "66:77:88:99:aa:bb&username=alice");
        assertTrue(!new String(Files.readAllBytes(Paths.get(env, "fsconfig.xml"))).contains("<device"));
    }

    @Test
    public void configWritesImagesBack() throws Exception {
        AttachmentSource.putAttachment("phone", new Attachment("phone", "image", "phone", new byte[]{1, 2, 3}));
        FMobileConfig.getInstance().setPhoneLaunchImageID("phone");
        FRContext.getCurrentEnv().writeResource(FMobileConfig.getInstance());
        // The attachment is dropped from memory and the environment is reset, so the bytes can
        // only come back from what writeResource saved.
        AttachmentSource.putAttachment("phone", null);
        FRContext.setCurrentEnv(env);
        assertEquals("phone", FMobileConfig.getInstance().getPhoneLaunchImageID());
        assertArrayEquals(new byte[]{1, 2, 3}, AttachmentSource.getAttachment("phone").getBytes());
    }
}
