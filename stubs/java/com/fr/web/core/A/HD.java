package com.fr.web.core.A;

import com.fr.cache.Attachment;
import com.fr.cache.AttachmentSource;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

// Host stand-in.
public class HD {

    public void actionCMD(HttpServletRequest req, HttpServletResponse res) throws Exception {
        Attachment attachment = AttachmentSource.getAttachment((String) req.getAttribute("id"));
        if (attachment == null) {
            res.sendError(HttpServletResponse.SC_NOT_FOUND);
            return;
        }
        res.setContentType("image/png");
        res.getOutputStream().write(attachment.getBytes());
    }
}
