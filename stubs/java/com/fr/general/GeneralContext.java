package com.fr.general;

import com.fr.stable.EnvChangedListener;

import java.util.ArrayList;
import java.util.List;

// Host stand-in.
public class GeneralContext {
    private static final List<EnvChangedListener> LISTENERS = new ArrayList<EnvChangedListener>();

    public static void addEnvChangedListener(EnvChangedListener listener) {
        LISTENERS.add(listener);
    }

    public static void fireEnvChanged() {
        for (EnvChangedListener listener : LISTENERS) {
            listener.envChanged();
        }
    }
}
