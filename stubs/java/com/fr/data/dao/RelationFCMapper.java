package com.fr.data.dao;

// Host stand-in.
public interface RelationFCMapper {
}
