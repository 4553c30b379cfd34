package com.fr.fs.base.entity;

// Host stand-in.
public class PlatformManageModule {

    public PlatformManageModule(String name, String url, long id, int index, boolean visible) {
    }
}
