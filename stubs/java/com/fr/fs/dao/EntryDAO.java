package com.fr.fs.dao;

// Host stand-in.
public interface EntryDAO {
}
