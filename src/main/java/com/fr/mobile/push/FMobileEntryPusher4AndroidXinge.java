/*
 * One shared instance of this EntryPusher, from getInstance; the tests expect it to be registered
 * under the default push settings.
 */
package com.fr.mobile.push;

import com.fr.fs.push.EntryPusher;

/**
 * 安卓的信鸽推送.
 */
public class FMobileEntryPusher4AndroidXinge implements EntryPusher {
    private static final FMobileEntryPusher4AndroidXinge INSTANCE = new FMobileEntryPusher4AndroidXinge();

    public static FMobileEntryPusher4AndroidXinge getInstance() {
        return INSTANCE;
    }
}
