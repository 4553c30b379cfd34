package com.fr.web.attr;

import com.fr.report.web.Printer;

// Host stand-in.
public class ReportWebAttr {
    private Printer printer;

    public Printer getPrinter() {
        return printer;
    }

    public void setPrinter(Printer printer) {
        this.printer = printer;
    }
}
