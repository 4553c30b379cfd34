package com.fr.start;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

/**
 * Starts the report server once on a fresh copy of stubs/env and calls it as a signed-in user.
 */
public class TestServer {
    public static final String ENV;
    public static HttpURLConnection last;
    private static final Map<String, String> COOKIES = new HashMap<String, String>();

    static {
        try {
            ENV = Files.createTempDirectory("env").resolve("env").toString();
            System.setProperty("fr.env", ENV);
            ReportServer.start(18075);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The status, a space and the body (as ISO-8859-1) of the call; user null calls with no session.
     */
    public static String call(String user, String query) throws Exception {
        last = (HttpURLConnection) new URL("http://localhost:18075/WebReport/ReportServer?" + query).openConnection();
        last.setInstanceFollowRedirects(false);
        if (user != null && !COOKIES.containsKey(user)) {
            String login = call(null, "op=fs_load&cmd=login&fr_username=" + user + "&fr_password=" + user);
            COOKIES.put(user, login.startsWith("200 success") ? last.getHeaderField("Set-Cookie").split(";")[0] : "");
            return call(user, query);
        }
        last.setRequestProperty("Cookie", COOKIES.get(user));
        InputStream in = last.getResponseCode() < 400 ? last.getInputStream() : last.getErrorStream();
        Scanner body = new Scanner(in, "ISO-8859-1").useDelimiter("\\A");
        return last.getResponseCode() + " " + (body.hasNext() ? body.next() : "");
    }
}
