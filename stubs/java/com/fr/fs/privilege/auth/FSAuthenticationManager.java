package com.fr.fs.privilege.auth;

import com.fr.fs.FSConfig;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

// Host stand-in.
public class FSAuthenticationManager {
    public static final String SESSION_USER = "fs.username";

    public static FSAuthentication exAuth4FineServer(HttpServletRequest req) {
        HttpSession session = req.getSession(false);
        return session == null ? null
                : FSConfig.getProviderInstance().findUser("name", (String) session.getAttribute(SESSION_USER));
    }
}
