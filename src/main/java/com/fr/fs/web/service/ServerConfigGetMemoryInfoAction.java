/*
 * Reports the JVM's maximum, currently allocated and free heap, in bytes, taken from Runtime.
 */
package com.fr.fs.web.service;

import com.fr.json.JSONObject;

import javax.servlet.http.HttpServletRequest;

/**
 * 获取JVM的内存: 最大, 已分配和空闲的字节数.
 */
public class ServerConfigGetMemoryInfoAction extends ServerConfigAction {

    public String getCMD() {
        return "sc_get_memory_info";
    }

    protected Object answer(HttpServletRequest req) {
        Runtime runtime = Runtime.getRuntime();
        JSONObject jo = new JSONObject();
        jo.put("max", runtime.maxMemory());
        jo.put("total", runtime.totalMemory());
        // free is measured within total, so memory in use is total minus free; for example, total
        // 256 MB and free 100 MB mean 156 MB in use.
        jo.put("free", runtime.freeMemory());
        return jo;
    }
}
