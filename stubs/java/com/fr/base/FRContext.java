package com.fr.base;

import com.fr.file.XMLFileManager;
import com.fr.general.GeneralContext;
import com.fr.stable.xml.XMLPrintWriter;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Host stand-in: the environment folder, the log, and the records of sign-ins and op times.
public class FRContext {
    private static final Logger LOGGER = new Logger();
    private static Env env;

    public static Env getCurrentEnv() {
        return env;
    }

    public static void setCurrentEnv(String path) {
        env = new Env();
        env.path = path;
        GeneralContext.fireEnvChanged();
    }

    public static Logger getLogger() {
        return LOGGER;
    }

    public static class Env {
        private String path;

        public String getPath() {
            return path;
        }

        public void writeResource(XMLFileManager manager) throws Exception {
            XMLPrintWriter writer = new XMLPrintWriter();
            manager.writeXML(writer);
            writer.writeTo(new File(path, manager.fileName()));
        }
    }

    public static class Logger {
        private final RecordManager recordManager = new RecordManager();

        public void error(String message, Throwable e) {
            e.printStackTrace();
        }

        public RecordManager getRecordManager() {
            return recordManager;
        }
    }

    public static class RecordManager {
        private final List<Map<String, Object>> visits = new ArrayList<Map<String, Object>>();
        private final Map<String, Long> opTimes = new HashMap<String, Long>();

        public synchronized void recordFSInfo(String ip, String user, String department) {
            Map<String, Object> visit = new HashMap<String, Object>();
            visit.put("ip", ip);
            visit.put("user", user);
            visit.put("department", department);
            visit.put("time", new Date().toString());
            visits.add(visit);
        }

        public synchronized void recordOPTime(String op, long millis) {
            opTimes.merge(op, millis, Long::sum);
        }

        public synchronized List<Map<String, Object>> getFSInfo() {
            return new ArrayList<Map<String, Object>>(visits);
        }

        public synchronized Map<String, Long> getOPTimeMap() {
            return new HashMap<String, Long>(opTimes);
        }
    }
}
