package com.fr.fs.basic;

// Host stand-in: the platform's theme.
public class Theme {
    private final String name;
    private final boolean custom;
    private String javaScriptPath;
    private String stylePath;

    public Theme(String name, boolean custom) {
        this.name = name;
        this.custom = custom;
    }

    public String getName() {
        return name;
    }

    public boolean isCustom() {
        return custom;
    }

    public String getJavaScriptPath() {
        return javaScriptPath;
    }

    public void setJavaScriptPath(String javaScriptPath) {
        this.javaScriptPath = javaScriptPath;
    }

    public String getStylePath() {
        return stylePath;
    }

    public void setStylePath(String stylePath) {
        this.stylePath = stylePath;
    }
}
