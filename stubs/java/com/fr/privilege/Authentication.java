package com.fr.privilege;

// Host stand-in: who a request speaks for.
public interface Authentication {

    boolean isRoot();
}
