package com.fr.fs;

// Host stand-in: the licence; it refuses.
public class FSRegisterForBI {

    public static boolean isSupportFS() {
        return false;
    }
}
