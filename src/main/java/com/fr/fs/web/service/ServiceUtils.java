/*
 * Resolves the current user from the request through FSAuthenticationManager, giving the user's id
 * or name, or -99 and an empty string when no authentication is found.
 */
package com.fr.fs.web.service;

import com.fr.fs.privilege.auth.FSAuthentication;
import com.fr.fs.privilege.auth.FSAuthenticationManager;

import javax.servlet.http.HttpServletRequest;

public class ServiceUtils {
    /**
     * 未经过校验的用户.
     *
     */
    public static long noAuthenticatedUser = -99L;

    /**
     * 获取当前用户的ID
     *
     * @param req 请求
     * @return 用户ID，未认证时为noAuthenticatedUser
     */
    public static long getCurrentUserID(HttpServletRequest req) {
        FSAuthentication auth = FSAuthenticationManager.exAuth4FineServer(req);
        if (auth != null) {
            return auth.getUserInfo().getId();
        } else {
            return ServiceUtils.noAuthenticatedUser;
        }
    }

    /**
     * 获取当前用户的用户名.
     *
     * @param req 请求
     * @return 用户名，未认证时为空字符串
     */
    public static String getCurrentUserName(HttpServletRequest req) {
        FSAuthentication auth = FSAuthenticationManager.exAuth4FineServer(req);
        if (auth != null) {
            return auth.getUserInfo().getUsername();
        } else {
            return "";
        }
    }
}
