package com.fr.fs.web.service;

import static com.fr.start.TestServer.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fr.fs.FSConfig;
import com.fr.start.TestServer;

import org.junit.Test;

public class FSOpenEntryServiceTest {

    @Test
    public void signInAndUnknownOp() throws Exception {
        assertEquals("200 success", call(null, "op=fs_load&cmd=login&fr_username=bob&fr_password=bob"));
        assertEquals("200 fail", call(null, "op=fs_load&cmd=login&fr_username=bob&fr_password=x"));
        assertTrue(call(null, "op=nosuchop").startsWith("404"));
    }

    @Test
    public void entryPageShowsTheUserAndRecordsTheVisit() throws Exception {
        String page = call("alice", "op=fs");
        assertEquals("no-cache, no-store", TestServer.last.getHeaderField("Cache-Control"));
        assertTrue(page, page.startsWith("200 ") && page.contains("alice (2)") && page.contains("isPlatForm: true"));
        assertTrue(page.contains("/WebReport/alice.html?timestamp=") && page.contains("op=resource&resource=/com/fr/fs/theme/ocean.css"));
        String visits = call("alice", "op=fr_server&cmd=sc_get_visit_info");
        assertTrue(visits, visits.contains("\"user\":\"alice\"") && visits.contains("\"department\":\"Sales\""));
    }

    @Test
    public void entryPageBranches() throws Exception {
        assertFalse(call("alice", "op=fs&notchecked=true").contains("timestamp"));
        assertTrue(call("alice", "op=fs&debug=true").contains("alice (debug)"));
        assertTrue(call(null, "op=fs").startsWith("302"));
        assertTrue(TestServer.last.getHeaderField("Location").endsWith("/WebReport/ReportServer?op=fs_load"));
        assertTrue(call(null, "op=fs&fr_username=admin&fr_password=admin").startsWith("200"));
        assertTrue(call(null, "op=fs&fr_username=bob&fr_password=bob").startsWith("302"));
    }

    @Test
    public void customRolesInOrderByGradeAndPrivilege() throws Exception {
        assertEquals("7,5,-1001,-1000", ids(call("alice", "op=fs_set&cmd=auth_getcustomrole")));
        FSConfig.getProviderInstance().getAuthorizeAttr().setGradeAuthority(true);
        try {
            assertEquals("5,-1001", ids(call("alice", "op=fs_set&cmd=auth_getcustomrole")));
        } finally {
            FSConfig.getProviderInstance().getAuthorizeAttr().setGradeAuthority(false);
        }
        assertTrue(call("bob", "op=fs_set&cmd=auth_getcustomrole").startsWith("403"));
    }

    private static String ids(String answer) {
        return answer.replaceAll("[^\\[]*\\[|\\{[^}]*\"id\":(-?\\d+)[^}]*}|]", "$1");
    }
}
