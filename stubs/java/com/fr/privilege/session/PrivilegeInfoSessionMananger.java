package com.fr.privilege.session;

import com.fr.general.FArray;

import javax.servlet.http.HttpSession;

// Host stand-in.
public class PrivilegeInfoSessionMananger {

    public static void setCurrentUser(HttpSession session, String userName, FArray<String> departments) {
        session.setAttribute("fs.user", userName);
        session.setAttribute("fs.departments", departments);
    }

    public static String getCurrentUserName(HttpSession session) {
        return (String) session.getAttribute("fs.user");
    }

    public static FArray getCurrentDepartmentAndPost(HttpSession session) {
        return (FArray) session.getAttribute("fs.departments");
    }
}
