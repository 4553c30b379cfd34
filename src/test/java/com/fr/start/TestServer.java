/*
 * Starts one report server on port 18075, over a temporary environment folder, the first time the
 * class is used. Tests then use call, which signs a user in once, reuses that user's cookie on
 * later calls, and returns the status code and body as one string.
 */
package com.fr.start;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

// The server on a fresh copy of stubs/env; call answers "status body".
public class TestServer {
    public static final String ENV;
    /**
     * The connection of the latest call, kept so tests can read its headers.
     */
    public static HttpURLConnection last;
    private static final Map<String, String> COOKIES = new HashMap<String, String>();

    static {
        try {
            // A new temp folder for each JVM run. fr.env is set before start, so the server uses
            // that folder.
            ENV = Files.createTempDirectory("env") + "/env";
            System.setProperty("fr.env", ENV);
            ReportServer.start(18075);
        } catch (Exception e) {
            // Any start failure becomes an IllegalStateException, so the class cannot initialise
            // and every test that uses it fails.
            throw new IllegalStateException(e);
        }
    }

    // a user signs in with its name as password
    public static String call(String user, String query) throws Exception {
        // Each user signs in only once; a null user skips sign-in and sends no cookie.
        if (user != null && !COOKIES.containsKey(user)) {
            // Sign-in is itself a call with no user, and it replaces last, so the cookie is read
            // from that response.
            call(null, "op=fs_load&cmd=login&fr_username=" + user + "&fr_password=" + user);
            // Only the one Set-Cookie value that getHeaderField returns is kept.
            COOKIES.put(user, last.getHeaderField("Set-Cookie"));
        }
        last = (HttpURLConnection) new URL("http://localhost:18075/WebReport/ReportServer?" + query).openConnection();
        // Redirects are not followed, so tests can see 302 answers.
        last.setInstanceFollowRedirects(false);
        last.setRequestProperty("Cookie", COOKIES.get(user));
        int code = last.getResponseCode();
        // Codes of 400 and above carry their body in the error stream. ISO-8859-1 maps each byte
        // to one char, so binary bodies such as a PNG come through unchanged.
        Scanner body = new Scanner(code < 400 ? last.getInputStream() : last.getErrorStream(), "ISO-8859-1");
        // With \A as the delimiter, next() returns the whole body; an empty body gives just the
        // code and a space.
        return code + " " + (body.useDelimiter("\\A").hasNext() ? body.next() : "");
    }
}
