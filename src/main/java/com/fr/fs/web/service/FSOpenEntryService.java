/*
 * Serves the platform entry page for the "fs" op. Each request refreshes platform data, syncs the
 * user id and logs the sign-in before the platform privilege vote is checked. A request the vote
 * rejects, whose common-access authentication is not root, is handed to the vote's own action and
 * gets no page. Any other request reaches init, which fills a parameter map with the home page
 * URL, the theme markup and a platform flag, then renders an HTML template into the response. The
 * debug parameter picks the template, and the notchecked parameter blanks the timestamp passed to
 * the home page lookup.
 */
package com.fr.fs.web.service;

import com.fr.base.FRContext;
import com.fr.fs.FSConfig;
import com.fr.fs.FSContext;
import com.fr.fs.FSRegisterForBI;
import com.fr.fs.FSTheme;
import com.fr.fs.basic.Theme;
import com.fr.fs.control.UserControl;
import com.fr.general.FArray;
import com.fr.privilege.Authentication;
import com.fr.privilege.authentication.AuthenticationFactory;
import com.fr.privilege.base.PrivilegeVote;
import com.fr.privilege.session.PrivilegeInfoSessionMananger;
import com.fr.stable.StringUtils;
import com.fr.web.utils.WebUtils;

import java.util.Calendar;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class FSOpenEntryService extends AbstractFSAuthService {

    /**
     * setDateHeader reads this as milliseconds since the epoch, so the Expires header names an
     * instant already in the past and the page counts as expired at once.
     */
    private int expires = -10;

    public String actionOP() {
        return "fs";
    }

    public void process(HttpServletRequest req, HttpServletResponse res,
                        String actionName) throws Exception {
        FSContext.initData();
        this.syncUserID(req);
        this.recordSignIn(req);
        HttpSession session = req.getSession(true);
        session.removeAttribute("originalURL");
        PrivilegeVote fsVote = this.getFSVote(req, res);

        Authentication auth = AuthenticationFactory.exAuth4CommonAccess(req);
        // The page is refused only when both checks fail. A root account gets in even if the
        // platform vote denies it, and a null auth counts as not root.
        if (!fsVote.isPermitted() && (auth == null || !auth.isRoot())) {
            // 不具备试图权限，那么就做Forward
            fsVote.action(req, res);
            return;
        }

        this.init(req, res);
    }

    /**
     * Records IP, login name and department/post text with the record manager. A session with no
     * current user name records nothing, and a null department array is recorded as an empty
     * string.
     */
    private void recordSignIn(HttpServletRequest req) throws Exception {
        HttpSession session = req.getSession();
        String ipAddr = WebUtils.getIpAddr(req);
        String loginName = PrivilegeInfoSessionMananger.getCurrentUserName(session);
        if (loginName == null){
            return;
        }
        FArray departments = PrivilegeInfoSessionMananger.getCurrentDepartmentAndPost(session);
        String department = departments == null ? "" : departments.toString();
        FRContext.getLogger().getRecordManager().recordFSInfo(ipAddr, loginName, department);
    }

    protected void init(HttpServletRequest req, HttpServletResponse res)
            throws Exception {
        // Together these headers stop browsers and proxies from caching the entry page, so each
        // visit reaches the server again.
        res.setHeader("Pragma", "No-cache");
        res.setHeader("Cache-Control", "no-cache, no-store");
        res.setDateHeader("Expires", expires);

        String loginName = this.getUserShowName(req);
        // An unauthenticated request yields ServiceUtils.noAuthenticatedUser (-99) here, and that
        // value is passed to the provider and the home page lookup as is.
        long loginId = ServiceUtils.getCurrentUserID(req);
        Map<String, Object> map = FSConfig.getProviderInstance().getFSParaMap(loginName, loginId);
        // 用户主页
        map.put("homePageUrl", UserControl.getInstance().getHomePageURL(loginId, this.getCheckTimestamp(req), WebUtils.getDevice(req)));
        map.put("ThemeSrc", this.loadFSTheme(req));
        map.put("isPlatForm", !FSRegisterForBI.isSupportFS());
        WebUtils.writeOutTemplate(this.searchTemplatePath(req), res, map);
    }

    /**
     * Builds extra head markup only for a custom theme. A non-empty script path adds a script tag
     * and a non-empty style path adds a stylesheet link, each pointing at the servlet's resource
     * op with the path as the resource parameter. For example, a script path "a.js" with an empty
     * style path gives one script tag only. A non-custom theme gives an empty string.
     */
    private String loadFSTheme(HttpServletRequest req) {
        String themes = "";
        Theme theme = FSConfig.getProviderInstance().getTheme();
        if (theme.isCustom()) {
            FSTheme.getInstance().loadThemeByName(theme);
            String jsThemeName = theme.getJavaScriptPath();
            String cssThemeName = theme.getStylePath();
            String servicePath = WebUtils.createServletURL(req);
            if (StringUtils.isNotEmpty(jsThemeName)) {
                themes += "<script type=\"text/javascript\" src=\""
                        + servicePath
                        + "?op=resource&resource="
                        + jsThemeName + "\"></script>";
            }
            if (StringUtils.isNotEmpty(cssThemeName)) {
                themes += "<link rel=\"stylesheet\" type=\"text/css\" " +
                        "href=\"" + servicePath + "?op=resource&resource=" + cssThemeName + "\"/>";
            }
        }
        return themes;
    }

    /**
     * Only the exact string "true" selects the debug template. "TRUE", "1" or a missing parameter
     * all give fs.html.
     */
    protected String searchTemplatePath(HttpServletRequest req) {
        String debug = WebUtils.getHTTPRequestParameter(req, "debug");
        return "true".equals(debug) ?
                "/com/fr/fs/web/frame/fs_debug.html" : "/com/fr/fs/web/frame/fs.html";
    }

    /**
     * Returns the current time as Date.toString() text in the server's default zone.
     * Boolean.valueOf ignores case, so notchecked set to "true" or "TRUE" blanks it, while null or
     * any other text keeps the time.
     */
    protected String getCheckTimestamp(HttpServletRequest req) {
        String timestamp = Calendar.getInstance()
                .getTime().toString();
        String notChecked = WebUtils.getHTTPRequestParameter(req, "notchecked");
        if (Boolean.valueOf(notChecked)) {
            timestamp = "";
        }
        return timestamp;
    }

}
