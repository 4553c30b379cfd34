package com.fr.fs;

import com.fr.fs.basic.Theme;

// Host stand-in.
public class FSTheme {
    private static final FSTheme INSTANCE = new FSTheme();

    public static FSTheme getInstance() {
        return INSTANCE;
    }

    public void loadThemeByName(Theme theme) {
        theme.load("/com/fr/fs/theme/");
    }
}
