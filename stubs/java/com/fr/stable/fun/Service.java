package com.fr.stable.fun;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

// Host stand-in.
public interface Service {

    String actionOP();

    void process(HttpServletRequest req, HttpServletResponse res, String op) throws Exception;
}
