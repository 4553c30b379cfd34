package com.fr.privilege;

// Host stand-in.
public interface Authentication {

    boolean isRoot();
}
