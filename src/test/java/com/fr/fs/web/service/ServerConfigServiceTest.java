package com.fr.fs.web.service;

import static com.fr.start.TestServer.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fr.start.TestServer;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetupTest;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;

public class ServerConfigServiceTest {

    private static String fr(String cmd) throws Exception {
        return call("alice", "op=fr_server&cmd=" + cmd);
    }

    @Test
    public void settingsAreSavedAndComeBack() throws Exception {
        assertEquals("200 success", fr("sc_print_set&isFitPaper=true&serverActivePrinterList=a,b"));
        assertEquals("200 success", fr("sc_basic_set&serverCharset=GBK"));
        assertEquals("200 success", fr("sc_cache_set&isCacheEnabled=true"));
        assertEquals("200 [\"a\",\"b\"]", fr("sc_get_active_printer"));
        String info = fr("sc_get_info");
        assertTrue(info, info.contains("\"isFitPaper\":true") && info.contains("\"isPopupPdfPrintSetting\":false"));
        assertTrue(info.contains("\"serverActivePrinterList\":\"a,b\"") && info.contains("\"serverCharset\":\"GBK\"") && info.contains("\"isCacheEnabled\":true"));
        String saved = new String(Files.readAllBytes(Paths.get(TestServer.ENV, "config.xml")), "UTF-8");
        assertTrue(saved, saved.contains("names=\"a,b\"") && saved.contains("serverCharset=\"GBK\""));
    }

    @Test
    public void mailSettingsAndTestMail() throws Exception {
        GreenMail smtp = new GreenMail(ServerSetupTest.SMTP);
        smtp.start();
        try {
            assertEquals("200 success", fr("sc_email_set&smtpHost=localhost&smtpPort=1&fromAddress=fr@localhost&password=pw"));
            assertEquals("200 success", fr("sc_email_attr_set&smtpHost=localhost&smtpPort=3025&fromAddress=fr@localhost&password=pw"));
            String mailInfo = fr("sc_get_mail_info");
            assertTrue(mailInfo, mailInfo.contains("\"smtpPort\":\"3025\"") && !mailInfo.contains("pw"));
            assertEquals("200 success", fr("sc_test_mail&to=admin@localhost"));
            assertEquals(1, smtp.getReceivedMessages().length);
            String empty = fr("sc_test_mail&to=");
            assertTrue(empty, empty.startsWith("200 ") && !empty.contains("success"));
        } finally {
            smtp.stop();
        }
    }

    @Test
    public void serverRecords() throws Exception {
        assertTrue(fr("sc_get_memory_info").matches("200 \\{.*\"max\":\\d+.*}"));
        assertTrue(fr("sc_op_time_map").matches("200 \\{.*\"fr_server\":\\d+.*}"));
        assertEquals("200 {\"MOBILE_BI\":false}", fr("sc_get_register_info"));
    }

    @Test
    public void userWithoutPrivilege12IsRefused() throws Exception {
        assertTrue(call("bob", "op=fr_server&cmd=sc_print_set").startsWith("403"));
        assertFalse(call("bob", "op=fr_server&cmd=sc_get_info").startsWith("200"));
    }
}
