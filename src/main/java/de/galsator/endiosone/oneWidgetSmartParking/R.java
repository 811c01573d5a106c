package de.galsator.endiosone.oneWidgetSmartParking;

public final class R {
    private R() {
    }

    public static final class id {
        public static int bottomSheetHandle = 2131362163;
        public static int bottomSheetHeaderTitle = 2131362166;
        public static int bottomSheetHeaderDescription = 2131362165;
        public static int bottomSheetHeaderCancelButton = 2131362164;
        public static int bottom_sheet_overview = 2131362172;
        public static int categoriesRecyclerView = 2131362233;
        public static int categoryIconView = 2131362235;
        public static int categoryNameView = 2131362236;
        public static int categorySwitch = 2131362237;
        public static int clusterNumber = 2131362289;
        public static int filterDescription = 2131362724;
        public static int freeSpotsSwitch = 2131363240;
        public static int imageView = 2131363360;
        public static int llHeader = 2131363639;
        public static int mapView = 2131363697;
        public static int markerBackground = 2131363708;
        public static int nav_filter = 2131363848;
        public static int nav_host_fragment = 2131363864;
        public static int nav_refresh = 2131363870;
        public static int one_widget_smart_parking_bottom_sheet_header = 2131364293;
        public static int one_widget_smart_parking_bottom_sheet_overview = 2131364294;
        public static int one_widget_template_nav_graph = 2131364298;
        public static int overviewFragment = 2131364345;
        public static int parkingSpotCategoriesRecyclerView = 2131364365;
        public static int parkingSpotDescriptionView = 2131364366;
        public static int parkingSpotIconView = 2131364367;
        public static int parkingSpotImagesRecyclerView = 2131364368;
        public static int parkingSpotNameView = 2131364369;
        public static int parkingSpotTextRecyclerView = 2131364370;
        public static int pinIcon = 2131364402;
        public static int progressBar = 2131364445;
        public static int routeButton = 2131364536;
        public static int spotRecyclerView = 2131364786;
        public static int spotTextView = 2131364787;
        public static int toolbar = 2131365058;

        private id() {
        }
    }

    public static final class drawable {
        public static int ic_filter_list_black_24dp = 2131231187;
        public static int ic_cancel_black_24dp = 2131231115;
        public static int ic_refresh_black_24dp = 2131231312;
        public static int ic_local_parking_black_24dp = 2131231242;
        public static int one_widget_smart_parking_bottom_sheet_background = 2131231646;
        public static int one_widget_smart_parking_bottom_sheet_handle = 2131231647;
        public static int one_widget_smart_parking_parking_spot_icon_background = 2131231648;

        private drawable() {
        }
    }

    public static final class string {
        public static int one_widget_smart_parking_bottom_sheet_title = 2131953054;
        public static int app_name = 2131951746;
        public static int one_widget_smart_parking_nav_title_refresh = 2131953061;
        public static int one_widget_smart_parking_nav_title_filter = 2131953060;
        public static int one_widget_smart_parking_route_button_title = 2131953062;
        public static int one_widget_smart_parking_distance = 2131953056;
        public static int one_widget_smart_parking_settings_saved_success = 2131953064;
        public static int one_widget_smart_parking_settings_saved_error = 2131953063;
        public static int one_widget_smart_parking_filter_description = 2131953057;
        public static int one_widget_smart_parking_alert_error_text = 2131953052;
        public static int one_widget_smart_parking_free_spots_filter_description = 2131953059;
        public static int one_widget_smart_parking_alert_error_title = 2131953053;
        public static int one_widget_smart_parking_content_query = 2131953055;
        public static int one_widget_smart_parking_free_spots = 2131953058;

        private string() {
        }
    }

    public static final class menu {
        public static int one_widget_smart_parking_overview_menu = 2131623986;

        private menu() {
        }
    }

    public static final class navigation {
        public static int one_widget_smart_parking_nav_graph = 2131755061;

        private navigation() {
        }
    }

    public static final class layout {
        public static int one_widget_smart_parking_fragment_overview = 2131559097;
        public static int one_widget_smart_parking_item_overview_parking_spot = 2131559100;
        public static int one_widget_smart_parking_marker_view = 2131559102;
        public static int one_widget_smart_parking_item_gallery = 2131559099;
        public static int one_widget_smart_parking_item_category = 2131559098;
        public static int one_widget_smart_parking_bottom_sheet_overview = 2131559095;
        public static int one_widget_smart_parking_bottom_sheet_detail = 2131559093;
        public static int one_widget_smart_parking_fragment_filter = 2131559096;
        public static int one_widget_smart_parking_activity_main = 2131559092;
        public static int one_widget_smart_parking_item_text = 2131559101;
        public static int one_widget_smart_parking_bottom_sheet_header = 2131559094;

        private layout() {
        }
    }

    public static final class style {
        public static int CustomBottomSheetStyle = 2132017434;
        public static int CustomBottomSheetDialogTheme = 2132017433;

        private style() {
        }
    }
}
