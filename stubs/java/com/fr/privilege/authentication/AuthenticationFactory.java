package com.fr.privilege.authentication;

import com.fr.fs.FSConfig;
import com.fr.fs.privilege.auth.FSAuthentication;
import com.fr.privilege.Authentication;

import javax.servlet.http.HttpServletRequest;

// Host stand-in: common access, the user of the request's fr_username and fr_password, or null.
public class AuthenticationFactory {

    public static Authentication exAuth4CommonAccess(HttpServletRequest req) {
        FSAuthentication user = FSConfig.getProviderInstance().findUser("name", req.getParameter("fr_username"));
        return user != null && user.get("password").equals(req.getParameter("fr_password")) ? user : null;
    }
}
