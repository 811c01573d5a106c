package de.galsator.endiosone.oneWidgetDepartureMonitor;

public final class R {

    private R() {}

    public static final class dimen {

        public static int one_widget_departure_monitor_bus_icon_size = 2131165854;

        private dimen() {}
    }

    public static final class layout {

        public static int activity_departure_monitor_overview = 2131558439;
        public static int fragment_departure_monitor_favorites = 2131558633;
        public static int fragment_departure_monitor_map = 2131558634;
        public static int fragment_departure_monitor_near_me = 2131558635;
        public static int fragment_departure_monitor_search = 2131558636;
        public static int fragment_departure_monitor_station_details = 2131558637;
        public static int item_departure_monitor_favorites = 2131558762;
        public static int item_departure_monitor_near_me = 2131558763;
        public static int item_departure_monitor_search = 2131558764;
        public static int item_departure_monitor_stop = 2131558765;
        public static int item_departure_stop_details = 2131558766;
        public static int item_departure_stop_details_expand = 2131558767;
        public static int view_departure_monitor_marker = 2131559180;

        private layout() {}
    }

    public static final class color {
        public static int colorDelayRed = 2131099716;
        public static int item_departure_stop_details_divider_color = 2131099801;

        private color() {}
    }

    public static final class menu {
        public static int departure_monitor_menu_map = 2131623939;
        public static int departure_monitor_menu_station_details = 2131623940;

        private menu() {}
    }

    public static final class id {
        public static int addressEditText = 2131362004;
        public static int addressLayout = 2131362005;
        public static int addressText = 2131362006;
        public static int clusterNumber = 2131362289;
        public static int delayTextView = 2131362519;
        public static int departureTextView = 2131362524;
        public static int departure_monitor_nav_graph = 2131362526;
        public static int descriptionTextView = 2131362536;
        public static int details_test = 2131362549;
        public static int distance = 2131362568;
        public static int errorMessageTextView = 2131362639;
        public static int expandIcon = 2131362696;
        public static int favoriteIcon = 2131362709;
        public static int favoritesToStationDetails = 2131362710;
        public static int guideline = 2131363294;
        public static int guideline2 = 2131363295;
        public static int item_departure_monitor_stop_container = 2131363448;
        public static int item_departure_stop_details_expand_bottom_arrow = 2131363449;
        public static int item_departure_stop_details_expand_text = 2131363450;
        public static int item_departure_stop_details_expand_top_arrow = 2131363451;
        public static int item_departure_stop_details_indicator = 2131363452;
        public static int item_departure_stop_details_name = 2131363453;
        public static int item_departure_stop_details_time = 2131363454;
        public static int mapToNearMe = 2131363689;
        public static int mapToStationDetails = 2131363693;
        public static int mapView = 2131363697;
        public static int markerBackground = 2131363708;
        public static int nav_host_fragment = 2131363864;
        public static int nearMeToStationDetails = 2131363907;
        public static int noFavoritesText = 2131363937;
        public static int oneWidgetDepartureMonitorFavoritesFragment = 2131363997;
        public static int oneWidgetDepartureMonitorMapFragment = 2131363998;
        public static int oneWidgetDepartureMonitorNearMeFragment = 2131363999;
        public static int oneWidgetDepartureMonitorSearchFragment = 2131364000;
        public static int oneWidgetDepartureMonitorStationDetailsFragment = 2131364001;
        public static int pinIcon = 2131364402;
        public static int progressBar = 2131364445;
        public static int recyclerView = 2131364499;
        public static int searchTextView = 2131364590;
        public static int searchToStationDetails = 2131364592;
        public static int stationName = 2131364804;
        public static int toolbar = 2131365058;
        public static int transportTypeImageView = 2131365077;

        private id() {}
    }

    public static final class navigation {

        public static int departure_monitor_nav_graph = 2131755022;

        private navigation() {}
    }

    public static final class drawable {

        public static int ic_arrow_down = 2131231088;
        public static int ic_arrow_expand_bottom = 2131231090;
        public static int ic_arrow_expand_top = 2131231091;
        public static int ic_departure_stop_details_divider = 2131231143;
        public static int one_widget_departure_monitor_bus = 2131231489;
        public static int one_widget_departure_monitor_clear = 2131231490;
        public static int one_widget_departure_monitor_favorite = 2131231491;
        public static int one_widget_departure_monitor_favorite_outline = 2131231492;
        public static int one_widget_departure_monitor_favorite_selector = 2131231493;
        public static int one_widget_departure_monitor_map_pin = 2131231494;
        public static int one_widget_departure_monitor_near_me = 2131231495;
        public static int one_widget_departure_monitor_pin_bg = 2131231496;
        public static int one_widget_departure_monitor_search = 2131231497;
        public static int one_widget_departure_monitor_stop_delay_background = 2131231498;

        private drawable() {}
    }

    public static final class string {
        public static int app_name = 2131951746;
        public static int departure_monitor_collapsed_text = 2131952048;
        public static int departure_monitor_expanded_text = 2131952049;
        public static int departure_remaining_minutes = 2131952050;
        public static int departure_remaining_minutes_now = 2131952051;
        public static int ok = 2131952556;
        public static int one_widget_departure_monitor_common_error = 2131952708;
        public static int one_widget_departure_monitor_departure_description = 2131952709;
        public static int one_widget_departure_monitor_error = 2131952710;
        public static int one_widget_departure_monitor_favorites_title = 2131952711;
        public static int one_widget_departure_monitor_map_title = 2131952712;
        public static int one_widget_departure_monitor_near_me_title = 2131952713;
        public static int one_widget_departure_monitor_no_favorite_stations = 2131952714;
        public static int one_widget_departure_monitor_search = 2131952715;
        public static int one_widget_departure_monitor_search_title = 2131952716;
        public static int one_widget_departure_monitor_station_distance = 2131952717;

        private string() {}
    }
}
