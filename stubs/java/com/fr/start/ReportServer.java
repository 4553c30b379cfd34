package com.fr.start;

import com.fr.base.FRContext;
import com.fr.fs.FSContext;
import com.fr.fs.privilege.auth.FSAuthenticationManager;
import com.fr.fs.web.NoPrivilegeException;
import com.fr.fs.web.service.FSOpenEntryService;
import com.fr.fs.web.service.FSSetService;
import com.fr.fs.web.service.ServerConfigService;
import com.fr.mobile.FMobilePlate;
import com.fr.privilege.authentication.AuthenticationFactory;
import com.fr.stable.fun.Service;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;

// Host stand-in: the start. Its servlet signs in (op fs_load) and hands other ops to their
// services; the environment is fr.env (target/env, a copy of stubs/env).
public class ReportServer extends HttpServlet {
    private static final Map<String, Service> SERVICES = new ConcurrentHashMap<String, Service>();

    public static void main(String[] args) throws Exception {
        start(Integer.getInteger("port", 8075)).join();
    }

    public static Server start(int port) throws Exception {
        File env = new File(System.getProperty("fr.env", "target/env"));
        if (env.mkdirs()) {
            for (File file : new File("stubs/env").listFiles()) {
                Files.copy(file.toPath(), new File(env, file.getName()).toPath());
            }
        }
        FRContext.setCurrentEnv(env.getPath());
        register(new FSOpenEntryService(), new ServerConfigService(), new FSSetService());
        FSContext.registerPlate(new FMobilePlate());

        Server server = new Server(port);
        ServletContextHandler handler = new ServletContextHandler(ServletContextHandler.SESSIONS);
        handler.setContextPath("/WebReport");
        handler.addServlet(ReportServer.class, "/ReportServer");
        server.setHandler(handler);
        server.start();
        return server;
    }

    public static void register(Service... services) {
        for (Service service : services) {
            SERVICES.put(service.actionOP(), service);
        }
    }

    protected void service(HttpServletRequest req, HttpServletResponse res) throws IOException {
        String op = String.valueOf(req.getParameter("op"));
        if ("fs_load".equals(op)) {
            boolean success = "login".equals(req.getParameter("cmd")) && AuthenticationFactory.exAuth4CommonAccess(req) != null;
            if (success) {
                req.getSession(true).setAttribute(FSAuthenticationManager.SESSION_USER, req.getParameter("fr_username"));
            }
            res.getWriter().print(success ? "success" : "fail");
        } else if (!SERVICES.containsKey(op)) {
            res.sendError(HttpServletResponse.SC_NOT_FOUND);
        } else {
            long start = System.currentTimeMillis();
            try {
                SERVICES.get(op).process(req, res, op);
            } catch (NoPrivilegeException e) {
                res.sendError(HttpServletResponse.SC_FORBIDDEN);
            } catch (Exception e) {
                FRContext.getLogger().error(e.getMessage(), e);
                res.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, e.getMessage());
            }
            FRContext.getLogger().getRecordManager().recordOPTime(op, System.currentTimeMillis() - start);
        }
    }
}
