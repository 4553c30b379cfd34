/*
 * Serves the "deletedev" command, which removes a device, given by "macaddress", from a user's
 * stored device record and then persists the provider configuration. The user comes from
 * "username", falling back to the authenticated caller.
 */
package com.fr.mobile.service;

import com.fr.base.FRContext;
import com.fr.fs.FSConfig;
import com.fr.fs.control.UserControl;
import com.fr.fs.device.UserDevice;
import com.fr.fs.privilege.auth.FSAuthenticationManager;
import com.fr.fs.web.NoPrivilegeException;
import com.fr.fs.web.service.ServiceUtils;
import com.fr.stable.StringUtils;
import com.fr.web.core.ActionNoSessionCMD;
import com.fr.web.utils.WebUtils;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 用户解绑限制设备
 */
public class FSMobileUnBindDevAction extends ActionNoSessionCMD {
    public String getCMD() {
        return "deletedev";
    }

    public void actionCMD(HttpServletRequest request, HttpServletResponse response) throws Exception {

        //简单的权限判断
        long currentUserID = ServiceUtils.getCurrentUserID(request);
        // Rejects the call before any parameter is read or stored data changes.
        if(!UserControl.getInstance().hasModulePrivilege(currentUserID, 17L)){
            throw new NoPrivilegeException();
        }

        String userName = WebUtils.getHTTPRequestParameter(request, "username");
        String ispassed = WebUtils.getHTTPRequestParameter(request, "ispassed");
        // A blank or missing username makes callers unbind their own device.
        if (StringUtils.isBlank(userName)) {
            userName = FSAuthenticationManager.exAuth4FineServer(request).getUserInfo().getUsername();
        }

        String mac = WebUtils.getHTTPRequestParameter(request, "macaddress");
        UserDevice userDevice = FSConfig.getProviderInstance().getUserDevice(userName);
        if (userDevice!=null) {
            userDevice.unbind(mac, ispassed);
            // A record left with no devices is removed instead of kept empty; otherwise the
            // changed record is stored again.
            if(userDevice.isEmpty()){
                FSConfig.getProviderInstance().removeUserDevice(userName);
            }else{
                FSConfig.getProviderInstance().addUserDevice(userName, userDevice);
            }

        }
        // Runs even when the user has no record, so every permitted call writes the provider out.
        FRContext.getCurrentEnv().writeResource(FSConfig.getProviderInstance());
    }
}
