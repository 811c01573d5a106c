package de.galsator.endiosone.oneWidgetOffersBasic;

public final class R {
    private R() {
    }

    public static final class id {
        public static int bottomFilterSheet = 2131362158;
        public static int errorMessageTextView = 2131362639;
        public static int filterButton = 2131362723;
        public static int flProgress = 2131362745;
        public static int nav_graph = 2131363849;
        public static int offers_basic_nav_host_fragment = 2131363960;
        public static int oneWidgetOffersListFragment = 2131364015;
        public static int oneWidgetOffersMapFragment = 2131364016;
        public static int recyclerView = 2131364499;
        public static int toolbar = 2131365058;

        private id() {
        }
    }

    public static final class layout {
        public static int one_widget_offers_list_fragment = 2131559034;
        public static int one_widget_offers_overview_activity_basic = 2131559038;

        private layout() {
        }
    }

    public static final class navigation {
        public static int one_widget_offers_nav_graph_basic = 2131755053;

        private navigation() {
        }
    }

    public static final class menu {
        public static int one_widget_offers_menu_list = 2131623978;

        private menu() {
        }
    }

    public static final class string {
        public static int app_name = 2131951746;

        private string() {
        }
    }
}
