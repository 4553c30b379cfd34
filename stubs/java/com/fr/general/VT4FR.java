package com.fr.general;

// Host stand-in: licence features; each refuses.
public enum VT4FR {
    MOBILE_BI;

    public boolean support() {
        return false;
    }
}
