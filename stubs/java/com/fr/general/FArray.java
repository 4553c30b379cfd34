package com.fr.general;

import java.util.ArrayList;
import java.util.Collection;

// Host stand-in.
public class FArray<T> extends ArrayList<T> {

    public FArray(Collection<T> items) {
        super(items);
    }
}
