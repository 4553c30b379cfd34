package com.fr.privilege.session;

import com.fr.general.FArray;

import javax.servlet.http.HttpSession;

// Host stand-in: the privilege info kept in the HTTP session.
public class PrivilegeInfoSessionMananger {

    public static void setCurrentUser(HttpSession session, String userName, FArray<String> departments) {
        session.setAttribute("privilege.username", userName);
        session.setAttribute("privilege.departments", departments);
    }

    public static String getCurrentUserName(HttpSession session) {
        return (String) session.getAttribute("privilege.username");
    }

    public static FArray getCurrentDepartmentAndPost(HttpSession session) {
        return (FArray) session.getAttribute("privilege.departments");
    }
}
