package com.fr.web.utils;

import java.io.PrintWriter;
import java.util.Map;
import java.util.Scanner;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

// Host stand-in.
public class WebUtils {

    public static String getHTTPRequestParameter(HttpServletRequest req, String name) {
        return req.getParameter(name);
    }

    public static PrintWriter createPrintWriter(HttpServletResponse res) throws Exception {
        res.setCharacterEncoding("UTF-8");
        return res.getWriter();
    }

    public static String createServletURL(HttpServletRequest req) {
        return req.getContextPath() + req.getServletPath();
    }

    public static String getIpAddr(HttpServletRequest req) {
        String forwarded = req.getHeader("X-Forwarded-For");
        return forwarded == null ? req.getRemoteAddr() : forwarded.split(",")[0].trim();
    }

    public static String getDevice(HttpServletRequest req) {
        String agent = String.valueOf(req.getHeader("User-Agent"));
        return agent.contains("iPad") ? "pad" : agent.contains("Mobile") ? "phone" : "pc";
    }

    public static void writeOutTemplate(String path, HttpServletResponse res, Map<String, Object> map) throws Exception {
        String page = new Scanner(WebUtils.class.getResourceAsStream(path), "UTF-8").useDelimiter("\\A").next();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            page = page.replace("${" + entry.getKey() + "}", String.valueOf(entry.getValue()));
        }
        res.setContentType("text/html");
        createPrintWriter(res).print(page);
    }
}
