/*
 * One shared instance of this EntryPusher, from getInstance; the tests expect it to be registered
 * once the push settings turn useBaidu on.
 */
package com.fr.mobile.push;

import com.fr.fs.push.EntryPusher;

/**
 * 安卓的百度推送.
 */
public class FMobileEntryPusher4AndroidBaidu implements EntryPusher {
    private static final FMobileEntryPusher4AndroidBaidu INSTANCE = new FMobileEntryPusher4AndroidBaidu();

    public static FMobileEntryPusher4AndroidBaidu getInstance() {
        return INSTANCE;
    }
}
