package com.fr.fs.base.entity;

// Host stand-in: a module of the platform's management page.
public class PlatformManageModule {

    public PlatformManageModule(String name, String url, long id, int index, boolean visible) {
    }
}
