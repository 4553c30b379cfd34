package com.fr.report.web;

// Host stand-in.
public class Printer {
    private String[] printers = new String[0];

    public String[] getPrinters() {
        return printers;
    }

    public void setPrinters(String[] printers) {
        this.printers = printers;
    }
}
