package com.fr.privilege.base;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

// Host stand-in.
public interface PrivilegeVote {

    boolean isPermitted();

    void action(HttpServletRequest req, HttpServletResponse res) throws Exception;
}
