package com.fr.fs.push;

import java.util.ArrayList;
import java.util.List;

// Host stand-in.
public class EntryPushManager {
    private static final EntryPushManager INSTANCE = new EntryPushManager();
    private final List<EntryPusher> pushers = new ArrayList<EntryPusher>();

    public static EntryPushManager getInstance() {
        return INSTANCE;
    }

    public void addEntryPusher(EntryPusher pusher) {
        pushers.add(pusher);
    }

    public List<EntryPusher> getEntryPushers() {
        return pushers;
    }
}
