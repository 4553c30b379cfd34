package com.fr.stable;

// Host stand-in: told when the server's environment folder changes.
public interface EnvChangedListener {

    void envChanged();
}
