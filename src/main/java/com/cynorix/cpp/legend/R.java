package com.cynorix.cpp.legend;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int button = 2131165221;

        private id() {
        }
    }

    public static final class layout {
        public static final int layout = 2131296438;

        private layout() {
        }
    }

    public static final class style {
        public static final int BaseUnityTheme = 2131558561;
        public static final int UnityThemeSelector = 2131558694;
        public static final int UnityThemeSelector_Translucent = 2131558695;

        private style() {
        }
    }
}
