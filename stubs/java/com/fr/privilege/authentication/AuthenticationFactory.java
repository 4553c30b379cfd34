package com.fr.privilege.authentication;

import com.fr.fs.FSConfig;
import com.fr.fs.base.entity.User;
import com.fr.fs.privilege.auth.FSAuthentication;
import com.fr.privilege.Authentication;

import javax.servlet.http.HttpServletRequest;

// Host stand-in: common access, the user named by the request's own fr_username and
// fr_password, or null.
public class AuthenticationFactory {

    public static Authentication exAuth4CommonAccess(HttpServletRequest req) {
        User user = FSConfig.getProviderInstance().findUser("name", req.getParameter("fr_username"));
        if (user == null || !user.get("password").equals(req.getParameter("fr_password"))) {
            return null;
        }
        return new FSAuthentication(user);
    }
}
