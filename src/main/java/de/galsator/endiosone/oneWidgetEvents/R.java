package de.galsator.endiosone.oneWidgetEvents;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int ic_detail_events_add = 2131231149;
        public static int ic_icons_events_add = 2131231209;
        public static int one_widget_events_carousel_date = 2131231514;
        public static int one_widget_events_carousel_time = 2131231515;
        public static int one_widget_events_date = 2131231516;
        public static int one_widget_events_featured_marker_background = 2131231517;
        public static int one_widget_events_filter = 2131231518;
        public static int one_widget_events_list_black = 2131231519;
        public static int one_widget_events_map_black = 2131231520;
        public static int one_widget_events_pin = 2131231521;
        public static int one_widget_events_shape_carousel_featured_background = 2131231522;
        public static int one_widget_events_time = 2131231523;

        private drawable() {
        }
    }

    public static final class id {
        public static int bottomFilterSheet = 2131362158;
        public static int constraintLayoutAddress = 2131362326;
        public static int constraintLayoutPlace = 2131362327;
        public static int dateTextView = 2131362504;
        public static int descriptionTextView = 2131362536;
        public static int errorMessageTextView = 2131362639;
        public static int eventMainImageView = 2131362645;
        public static int filterButton = 2131362723;
        public static int mapView = 2131363697;
        public static int nameTextView = 2131363815;
        public static int nav_graph = 2131363849;
        public static int nav_host_fragment = 2131363864;
        public static int oneWidgetEventsListFragment = 2131364002;
        public static int oneWidgetEventsMapFragment = 2131364003;
        public static int one_widget_events_item_carousel_date = 2131364233;
        public static int one_widget_events_item_carousel_description = 2131364234;
        public static int one_widget_events_item_carousel_divider = 2131364235;
        public static int one_widget_events_item_carousel_featured_view = 2131364236;
        public static int one_widget_events_item_carousel_media_background = 2131364237;
        public static int one_widget_events_item_carousel_time = 2131364238;
        public static int one_widget_events_item_carousel_title = 2131364239;
        public static int one_widget_events_map_fragment_details_bottom_sheet = 2131364240;
        public static int one_widget_events_overview_item_featured = 2131364241;
        public static int overview_item_background = 2131364349;
        public static int pinIcon = 2131364402;
        public static int placeLocationTextView = 2131364405;
        public static int placeNameTextView = 2131364406;
        public static int placeZipCodeAndCityTextView = 2131364407;
        public static int progressBar = 2131364445;
        public static int recyclerView = 2131364499;
        public static int subtitleTextView = 2131364827;
        public static int textHolder = 2131364912;
        public static int tile_item_gallery_badge_view = 2131364971;
        public static int tile_item_gallery_media_background = 2131364972;
        public static int tile_item_gallery_title_view = 2131364973;
        public static int timeTextView = 2131364982;
        public static int titleTextView = 2131364994;
        public static int toolbar = 2131365058;

        private id() {
        }
    }

    public static final class layout {
        public static int one_widget_events_item_carousel = 2131558988;
        public static int one_widget_events_list_fragment = 2131558989;
        public static int one_widget_events_map_fragment = 2131558990;
        public static int one_widget_events_overview_activity = 2131558991;
        public static int one_widget_events_overview_item = 2131558992;
        public static int one_widget_events_tile_item_gallery = 2131558993;
        public static int one_widget_events_tile_strip_text = 2131558994;

        private layout() {
        }
    }

    public static final class menu {
        public static int one_widget_events_menu_list = 2131623974;
        public static int one_widget_events_menu_map = 2131623975;

        private menu() {
        }
    }

    public static final class navigation {
        public static int one_widget_events_nav_graph = 2131755050;

        private navigation() {
        }
    }

    public static final class string {
        public static int events_details = 2131952148;
        public static int events_empty_state = 2131952149;
        public static int events_empty_state_content = 2131952150;
        public static int events_filter_categories = 2131952151;
        public static int events_filter_date = 2131952152;
        public static int events_filter_page = 2131952153;
        public static int events_filter_widget_id = 2131952154;
        public static int export_event_button_text = 2131952208;
        public static int export_event_to_calendar_error_message = 2131952209;
        public static int export_event_to_calendar_success_message = 2131952210;
        public static int one_widget_events_date_validity = 2131952787;
        public static int one_widget_events_date_validity_on = 2131952788;
        public static int one_widget_events_overview_title_categories = 2131952789;
        public static int one_widget_events_start_end_dates_format = 2131952790;
        public static int one_widget_events_start_end_time_format = 2131952791;
        public static int one_widget_events_title_events = 2131952792;
        public static int one_widget_events_title_filter = 2131952793;
        public static int one_widget_events_title_map = 2131952794;
        public static int query_get_all_categories = 2131953154;
        public static int query_get_events = 2131953155;

        private string() {
        }
    }
}
