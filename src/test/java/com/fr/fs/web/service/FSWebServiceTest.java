/*
 * End-to-end checks, over HTTP through TestServer, of the server-configuration commands,
 * entry-page sign-in and custom-role lookup. Most calls run as alice, who holds the needed
 * privileges; bob gets 403. Each call answers "status body", and the assertions compare or
 * pattern-match that string. All tests share one static server and its config files, so a setting
 * written in one test stays in place for the others.
 */
package com.fr.fs.web.service;

import static com.fr.start.TestServer.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fr.fs.FSConfig;
import com.fr.start.TestServer;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetupTest;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;

public class FSWebServiceTest {

    /**
     * Every call here is an op=fr_server command run as alice.
     */
    private static String fr(String cmd) throws Exception {
        return call("alice", "op=fr_server&cmd=" + cmd);
    }

    @Test
    public void settingsAreSaved() throws Exception {
        // The print, charset and cache settings are written first, so sc_get_active_printer and
        // sc_get_info can read them back.
        assertEquals("200 success", fr("sc_print_set&isFitPaper=true&serverActivePrinterList=a,b"));
        assertEquals("200 success", fr("sc_basic_set&serverCharset=GBK"));
        assertEquals("200 success", fr("sc_cache_set&isCacheEnabled=true"));
        assertEquals("200 [\"a\",\"b\"]", fr("sc_get_active_printer"));
        String info = fr("sc_get_info");
        // Each space-separated fragment is the tail of a JSON key plus its value, so the check
        // holds in any key order; for example, List":"a,b" matches serverActivePrinterList.
        for (String value : "isFitPaper\":true List\":\"a,b\" Charset\":\"GBK\" Enabled\":true".split(" ")) {
            assertTrue(info, info.contains(value));
        }
        // The printers must also reach config.xml in the environment folder, which proves the
        // setting was saved and not only held in memory.
        assertTrue(new String(Files.readAllBytes(Paths.get(TestServer.ENV, "config.xml"))).contains("printers=\"a,b\""));
    }

    @Test
    public void mail() throws Exception {
        GreenMail smtp = new GreenMail(ServerSetupTest.SMTP);
        smtp.start();
        try {
            // The second command then replaces smtpPort=1, which shows that the alias
            // sc_email_attr_set saves the same fields.
            assertEquals("200 success", fr("sc_email_set&smtpPort=1"));
            assertEquals("200 success", fr("sc_email_attr_set&smtpHost=localhost&smtpPort=3025&fromAddress=fr@localhost&password=pw"));
            // [^w]* on both sides allows no w anywhere, so a password key or the value pw in the
            // answer fails the match.
            assertTrue(fr("sc_get_mail_info").matches("200 \\{[^w]*\"smtpPort\":\"3025\"[^w]*}"));
            // GreenMail's ServerSetupTest.SMTP listens on port 3025, so the message is delivered
            // there and counted on the next line.
            assertEquals("200 success", fr("sc_test_mail&to=admin@localhost"));
            assertEquals(1, smtp.getReceivedMessages().length);
            // An empty to list gives no recipients, and the mail error's text comes back with
            // status 200.
            assertEquals("200 No recipient addresses", fr("sc_test_mail&to="));
        } finally {
            smtp.stop();
        }
    }

    @Test
    public void records() throws Exception {
        assertTrue(fr("sc_get_memory_info").matches("200 \\{.*\"max\":\\d+.*}"));
        // These calls are themselves op=fr_server requests, so that op must appear with a number.
        assertTrue(fr("sc_op_time_map").matches("200 \\{.*\"fr_server\":\\d+.*}"));
        assertEquals("200 {\"MOBILE_BI\":false}", fr("sc_get_register_info"));
        // bob lacks module privilege 12 and is refused.
        assertTrue(call("bob", "op=fr_server&cmd=sc_get_info").startsWith("403"));
    }

    @Test
    public void entryPage() throws Exception {
        String page = call("alice", "op=fs");
        assertEquals("no-cache, no-store", TestServer.last.getHeaderField("Cache-Control"));
        // (?s) lets .* cross line breaks. The page must hold the stylesheet, "alice (2)", a
        // timestamped link to alice.html and the platform flag.
        assertTrue(page, page.matches("(?s)200 .*/ocean.css.*alice \\(2\\).*/alice.html\\?timestamp=.*isPlatForm: true.*"));
        // Opening the entry page records a visit, so the visit list then holds alice's department
        // [Sales].
        assertTrue(call("alice", "op=fr_server&cmd=sc_get_visit_info").matches(".*\"department\":\"\\[Sales]\".*"));
        // With notchecked and debug, the page shows "alice (debug)", and the negative lookahead
        // requires that no timestamp follows.
        assertTrue(call("alice", "op=fs&notchecked=true&debug=true").matches("(?s)200 .*alice \\(debug\\)(?!.*timestamp).*"));
    }

    @Test
    public void entryPageWithoutSession() throws Exception {
        // Without a session the entry page redirects; admin's credentials in the query give the
        // page, while bob's still get a 302.
        assertTrue(call(null, "op=fs").startsWith("302"));
        assertTrue(call(null, "op=fs&fr_username=admin&fr_password=admin").startsWith("200"));
        assertTrue(call(null, "op=fs&fr_username=bob&fr_password=bob").startsWith("302"));
    }

    @Test
    public void customRoles() throws Exception {
        String roles = "op=fs_set&cmd=auth_getcustomrole";
        assertEquals("7,5,-1001,-1000", ids(call("alice", roles)));
        // Grade authority narrows alice's roles to 5 and -1001; it is switched back off so other
        // tests see the default.
        FSConfig.getProviderInstance().getAuthorizeAttr().setGradeAuthority(true);
        assertEquals("5,-1001", ids(call("alice", roles)));
        FSConfig.getProviderInstance().getAuthorizeAttr().setGradeAuthority(false);
        assertTrue(call("bob", roles).startsWith("403"));
    }

    private static String ids(String answer) {
        // Removes everything up to the first [, replaces each {...} object with its id and drops
        // the ]. For example, 200 [{"id":7,..},{"id":5,..}] becomes 7,5, because the commas
        // between objects are kept.
        return answer.replaceAll("[^\\[]*\\[|\\{[^}]*\"id\":(-?\\d+)[^}]*}|]", "$1");
    }
}
