package de.galsator.endiosone.oneWidgetParking;

public final class R {
    private R() {}

    public static final class color {
        public static int greenPin = 2131099794;
        public static int redPin = 2131100671;
        public static int yellowPin = 2131100701;

        private color() {}
    }

    public static final class drawable {
        public static int one_widget_parking_24h = 2131231562;
        public static int one_widget_parking_accessible = 2131231563;
        public static int one_widget_parking_accessible_toilet = 2131231564;
        public static int one_widget_parking_background_icon = 2131231565;
        public static int one_widget_parking_background_spots = 2131231566;
        public static int one_widget_parking_camera_secured = 2131231567;
        public static int one_widget_parking_ebike = 2131231568;
        public static int one_widget_parking_echarging = 2131231569;
        public static int one_widget_parking_electric_charging = 2131231570;
        public static int one_widget_parking_elevator = 2131231571;
        public static int one_widget_parking_information = 2131231572;
        public static int one_widget_parking_list_black = 2131231573;
        public static int one_widget_parking_local_parking = 2131231574;
        public static int one_widget_parking_location = 2131231575;
        public static int one_widget_parking_map_black = 2131231576;
        public static int one_widget_parking_marker_info = 2131231577;
        public static int one_widget_parking_park_ride = 2131231578;
        public static int one_widget_parking_pin = 2131231579;
        public static int one_widget_parking_toilet = 2131231580;
        public static int one_widget_parking_underground_parking = 2131231581;
        public static int one_widget_parking_wheelchair = 2131231582;
        public static int one_widget_parking_wlan = 2131231583;
        public static int one_widget_parking_womens_parking = 2131231584;

        private drawable() {}
    }

    public static final class id {
        public static int address = 2131362001;
        public static int availableSpot = 2131362055;
        public static int availableSpotSpecial = 2131362056;
        public static int chargeSpot = 2131362247;
        public static int clusterNumber = 2131362289;
        public static int errorMessageTextView = 2131362639;
        public static int guideline = 2131363294;
        public static int handicappedSpot = 2131363302;
        public static int headerLayout = 2131363304;
        public static int iconsContainerFirst = 2131363354;
        public static int iconsContainerSecond = 2131363355;
        public static int label = 2131363591;
        public static int listTileViewPager = 2131363631;
        public static int mapView = 2131363697;
        public static int markerBackground = 2131363708;
        public static int nav_graph = 2131363849;
        public static int nav_host_fragment = 2131363864;
        public static int oneWidgetParkingListFragment = 2131364020;
        public static int oneWidgetParkingMapFragment = 2131364021;
        public static int openingHours = 2131364332;
        public static int pageIndicatorView = 2131364353;
        public static int pageLayout = 2131364355;
        public static int parkingIconView = 2131364364;
        public static int parkingSpotNameView = 2131364369;
        public static int parkingSpotsView = 2131364371;
        public static int pinIcon = 2131364402;
        public static int pullToRefresh = 2131364470;
        public static int recyclerView = 2131364499;
        public static int state = 2131364801;
        public static int tile_parking_list_header_button = 2131364974;
        public static int title = 2131364987;
        public static int titleTextView = 2131364994;
        public static int toolbar = 2131365058;
        public static int usualSpot = 2131365160;
        public static int value = 2131365162;

        private id() {}
    }

    public static final class layout {
        public static int activity_parking_overview = 2131558452;
        public static int fragment_parking_list = 2131558691;
        public static int fragment_parking_map = 2131558692;
        public static int item_parking_details_information_list = 2131558783;
        public static int item_parking_list_item = 2131558784;
        public static int item_tile_parking = 2131558800;
        public static int item_tile_parking_view_pager_item = 2131558801;
        public static int tile_parking_list = 2131559145;
        public static int view_parking_marker = 2131559192;

        private layout() {}
    }

    public static final class menu {
        public static int parking_menu_list = 2131623987;
        public static int parking_menu_map = 2131623988;

        private menu() {}
    }

    public static final class navigation {
        public static int parking_nav_graph = 2131755063;

        private navigation() {}
    }

    public static final class raw {
        public static int parking_spots = 2131886097;

        private raw() {}
    }

    public static final class string {
        public static int available_spots = 2131951753;
        public static int check_mark_icon = 2131951812;
        public static int declarations = 2131952039;
        public static int free_places = 2131952287;
        public static int information = 2131952358;
        public static int list = 2131952390;
        public static int map = 2131952455;
        public static int negative_icon = 2131952541;
        public static int no = 2131952546;
        public static int one_widget_parking_title = 2131952957;
        public static int parking_content_description_occupancy_item = 2131953088;
        public static int parking_no_live_data = 2131953089;
        public static int parking_offers = 2131953090;
        public static int parking_status_closed_title = 2131953091;
        public static int parking_tile_view_all = 2131953092;
        public static int plus_more = 2131953130;
        public static int service = 2131953280;
        public static int tariffs_title = 2131953365;
        public static int yes = 2131953444;
        public static int zero = 2131953448;

        private string() {}
    }
}
