package com.fr.general;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

// Host stand-in: a list that prints as its items joined by commas.
public class FArray<T> {
    private final List<T> items;

    public FArray(Collection<T> items) {
        this.items = new ArrayList<T>(items);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (T item : items) {
            sb.append(sb.length() == 0 ? "" : ",").append(item);
        }
        return sb.toString();
    }
}
