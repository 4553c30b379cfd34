package com.fr.fs.dao;

// Host stand-in: a bare type of its data layer.
public interface EntryDAO {
}
