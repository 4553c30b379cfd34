package com.fr.fs.push;

// Host stand-in: something that pushes platform entries to devices.
public interface EntryPusher {
}
