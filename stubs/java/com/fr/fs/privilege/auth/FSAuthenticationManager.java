package com.fr.fs.privilege.auth;

import com.fr.fs.FSConfig;
import com.fr.fs.base.entity.User;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

// Host stand-in: the user signed in to the HTTP session.
public class FSAuthenticationManager {
    public static final String SESSION_USER = "fs.username";

    public static FSAuthentication exAuth4FineServer(HttpServletRequest req) {
        HttpSession session = req.getSession(false);
        User user = session == null ? null
                : FSConfig.getProviderInstance().findUser("name", (String) session.getAttribute(SESSION_USER));
        return user == null ? null : new FSAuthentication(user);
    }
}
