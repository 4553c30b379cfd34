/*
 * Serves the "qrcode" operation without a session by exposing the configured FS QR code image ID
 * as request attribute "id" before delegating.
 */
package com.fr.mobile.service;

import com.fr.mobile.FMobileConfig;
import com.fr.stable.fun.impl.NoSessionIDService;
import com.fr.web.core.A.HD;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 手机二维码服务
 */
public class FSMobileQRCodeService extends NoSessionIDService {

    public void process(HttpServletRequest req, HttpServletResponse res, String op) throws Exception {
        // Must be set first, since the delegated command runs afterwards on this same request.
        req.setAttribute("id", FMobileConfig.getInstance().getQrcodeImageID4FS());
        new HD().actionCMD(req,res);
    }

    public String actionOP() {
        return "qrcode";
    }
}
