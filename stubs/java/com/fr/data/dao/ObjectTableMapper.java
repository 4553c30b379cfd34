package com.fr.data.dao;

// Host stand-in: a bare type of its data layer.
public interface ObjectTableMapper {
}
