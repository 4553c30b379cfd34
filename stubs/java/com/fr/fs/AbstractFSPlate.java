package com.fr.fs;

import com.fr.fs.base.entity.PlatformManageModule;
import com.fr.stable.fun.Service;

// Host stand-in.
public abstract class AbstractFSPlate {

    public void initData() {
    }

    public abstract void refreshManager();

    public abstract boolean isSupport();

    public abstract PlatformManageModule[] supportPlatformManageModules();

    public abstract Service[] service4Register();
}
