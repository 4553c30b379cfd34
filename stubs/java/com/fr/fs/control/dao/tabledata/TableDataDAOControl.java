package com.fr.fs.control.dao.tabledata;

// Host stand-in.
public class TableDataDAOControl {

    public static class ColumnColumn {
    }
}
