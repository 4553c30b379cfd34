package com.fr.fs.control.dao.tabledata;

// Host stand-in: a bare type of its data layer.
public class TableDataDAOControl {

    public static class ColumnColumn {
    }
}
