package com.fr.fs.basic;

// Host stand-in.
public class Theme {
    private final String name;
    private final boolean custom;
    private String javaScriptPath;
    private String stylePath;

    public Theme(String name, boolean custom) {
        this.name = name;
        this.custom = custom;
    }

    public boolean isCustom() {
        return custom;
    }

    public String getJavaScriptPath() {
        return javaScriptPath;
    }

    public String getStylePath() {
        return stylePath;
    }

    public void load(String folder) {
        javaScriptPath = folder + name + ".js";
        stylePath = folder + name + ".css";
    }
}
