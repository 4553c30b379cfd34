package com.fr.fs;

import com.fr.fs.basic.Theme;

// Host stand-in: finds a theme's script and style by the theme's name.
public class FSTheme {
    private static final FSTheme INSTANCE = new FSTheme();

    public static FSTheme getInstance() {
        return INSTANCE;
    }

    public void loadThemeByName(Theme theme) {
        theme.setJavaScriptPath("/com/fr/fs/theme/" + theme.getName() + ".js");
        theme.setStylePath("/com/fr/fs/theme/" + theme.getName() + ".css");
    }
}
