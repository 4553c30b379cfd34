package com.fr.fs.push;

// Host stand-in.
public interface EntryPusher {
}
