package com.fr.stable.fun;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

// Host stand-in: a service of the report servlet, chosen by the request parameter "op".
public interface Service {

    String actionOP();

    void process(HttpServletRequest req, HttpServletResponse res, String op) throws Exception;
}
