package com.fr.start;

import com.fr.base.FRContext;
import com.fr.fs.FSContext;
import com.fr.fs.privilege.auth.FSAuthenticationManager;
import com.fr.fs.web.NoPrivilegeException;
import com.fr.fs.web.service.FSOpenEntryService;
import com.fr.fs.web.service.FSSetService;
import com.fr.fs.web.service.ServerConfigService;
import com.fr.mobile.FMobilePlate;
import com.fr.privilege.Authentication;
import com.fr.privilege.authentication.AuthenticationFactory;
import com.fr.stable.fun.Service;
import com.fr.stable.fun.impl.NoSessionIDService;
import com.fr.web.utils.WebUtils;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;

// Host stand-in: the start. Jetty serves the report servlet, which hands a request to the service
// of its op, in the folder fr.env (target/env, a copy of stubs/env).
public class ReportServer extends HttpServlet {
    private static final Map<String, Service> SERVICES = new ConcurrentHashMap<String, Service>();

    public static void main(String[] args) throws Exception {
        start(Integer.getInteger("port", 8075)).join();
    }

    public static Server start(int port) throws Exception {
        File env = new File(System.getProperty("fr.env", "target/env"));
        if (!env.exists()) {
            env.mkdirs();
            for (File file : new File("stubs/env").listFiles()) {
                Files.copy(file.toPath(), new File(env, file.getName()).toPath());
            }
        }
        FRContext.setCurrentEnv(env.getPath());
        register(new FSOpenEntryService(), new ServerConfigService(), new FSSetService(), new SignInService());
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

    protected void service(HttpServletRequest req, HttpServletResponse res) throws java.io.IOException {
        String op = String.valueOf(req.getParameter("op"));
        Service service = SERVICES.get(op);
        if (service == null) {
            res.sendError(HttpServletResponse.SC_NOT_FOUND);
            return;
        }
        long start = System.currentTimeMillis();
        try {
            service.process(req, res, op);
        } catch (NoPrivilegeException e) {
            res.sendError(HttpServletResponse.SC_FORBIDDEN);
        } catch (Exception e) {
            FRContext.getLogger().error(e.getMessage(), e);
            res.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, e.getMessage());
        } finally {
            FRContext.getLogger().getRecordManager().recordOPTime(op, System.currentTimeMillis() - start);
        }
    }

    // The sign-in: cmd login keeps the user of fr_username and fr_password in the HTTP session.
    static class SignInService extends NoSessionIDService {

        public String actionOP() {
            return "fs_load";
        }

        public void process(HttpServletRequest req, HttpServletResponse res, String op) throws Exception {
            Authentication auth = AuthenticationFactory.exAuth4CommonAccess(req);
            boolean success = "login".equals(req.getParameter("cmd")) && auth != null;
            if (success) {
                req.getSession(true).setAttribute(FSAuthenticationManager.SESSION_USER, req.getParameter("fr_username"));
            }
            WebUtils.createPrintWriter(res).print(success ? "success" : "fail");
        }
    }
}
