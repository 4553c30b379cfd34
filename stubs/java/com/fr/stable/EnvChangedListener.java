package com.fr.stable;

// Host stand-in.
public interface EnvChangedListener {

    void envChanged();
}
