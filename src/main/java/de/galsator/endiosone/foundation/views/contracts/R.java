package de.galsator.endiosone.foundation.views.contracts;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int one_tab_layout_style = 2130969458;

        private attr() {
        }
    }

    public static final class id {
        public static int indicator = 2131363404;
        public static int segmented_control = 2131364605;

        private id() {
        }
    }

    public static final class styleable {
        public static int OneTabLayout_one_tab_layout_style = 0;

        public static int[] OneTabLayout = {2130969458};

        private styleable() {
        }
    }
}
