/*
 * One shared instance, reached through getInstance, implements EntryPusher and adds no other
 * members.
 */
package com.fr.mobile.push;

import com.fr.fs.push.EntryPusher;

/**
 * 移动端的推送.
 */
public class FMobileEntryPusher implements EntryPusher {
    private static final FMobileEntryPusher INSTANCE = new FMobileEntryPusher();

    public static FMobileEntryPusher getInstance() {
        return INSTANCE;
    }
}
