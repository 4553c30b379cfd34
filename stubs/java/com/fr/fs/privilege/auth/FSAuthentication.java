package com.fr.fs.privilege.auth;

import com.fr.fs.base.entity.User;
import com.fr.privilege.Authentication;

// Host stand-in: a platform user's authentication.
public class FSAuthentication implements Authentication {
    private final User user;

    public FSAuthentication(User user) {
        this.user = user;
    }

    public User getUserInfo() {
        return user;
    }

    public boolean isRoot() {
        return Boolean.valueOf(user.get("root"));
    }
}
