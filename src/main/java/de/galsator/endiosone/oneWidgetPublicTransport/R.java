package de.galsator.endiosone.oneWidgetPublicTransport;

public final class R {
    private R() {
    }

    public static final class array {
        public static int dialog = 0x7f030005;

        private array() {
        }
    }

    public static final class attr {
        public static int viewType = 0x7f040500;

        private attr() {
        }
    }

    public static final class color {
        public static int colorDelayRed = 0x7f060044;
        public static int colorDelayYellow = 0x7f060045;

        private color() {
        }
    }

    public static final class dimen {
        public static int line_width = 0x7f0700f3;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int info_path_bubble = 0x7f080287;
        public static int info_window_bubble = 0x7f080288;
        public static int one_widget_public_transport_arrow = 0x7f08036b;
        public static int one_widget_public_transport_boat = 0x7f08036c;
        public static int one_widget_public_transport_bug_report = 0x7f08036d;
        public static int one_widget_public_transport_bus = 0x7f08036e;
        public static int one_widget_public_transport_circle = 0x7f08036f;
        public static int one_widget_public_transport_clear = 0x7f080370;
        public static int one_widget_public_transport_destination = 0x7f080371;
        public static int one_widget_public_transport_disturbances = 0x7f080372;
        public static int one_widget_public_transport_favorite = 0x7f080373;
        public static int one_widget_public_transport_favorite_outline = 0x7f080374;
        public static int one_widget_public_transport_favorite_selector = 0x7f080375;
        public static int one_widget_public_transport_filter = 0x7f080376;
        public static int one_widget_public_transport_ic_arrival = 0x7f080377;
        public static int one_widget_public_transport_ic_arrow_autocomplete = 0x7f080378;
        public static int one_widget_public_transport_ic_date = 0x7f080379;
        public static int one_widget_public_transport_ic_departure = 0x7f08037a;
        public static int one_widget_public_transport_ic_directions = 0x7f08037b;
        public static int one_widget_public_transport_ic_flag = 0x7f08037c;
        public static int one_widget_public_transport_ic_location = 0x7f08037d;
        public static int one_widget_public_transport_ic_marker_bg = 0x7f08037e;
        public static int one_widget_public_transport_ic_taggle_arrow = 0x7f08037f;
        public static int one_widget_public_transport_ic_tickets = 0x7f080380;
        public static int one_widget_public_transport_ic_time = 0x7f080381;
        public static int one_widget_public_transport_icon_background = 0x7f080382;
        public static int one_widget_public_transport_info = 0x7f080383;
        public static int one_widget_public_transport_location = 0x7f080384;
        public static int one_widget_public_transport_map_button_background = 0x7f080385;
        public static int one_widget_public_transport_map_pin = 0x7f080386;
        public static int one_widget_public_transport_news = 0x7f080387;
        public static int one_widget_public_transport_origin = 0x7f080388;
        public static int one_widget_public_transport_pin_bg = 0x7f080389;
        public static int one_widget_public_transport_plane = 0x7f08038a;
        public static int one_widget_public_transport_prices = 0x7f08038b;
        public static int one_widget_public_transport_refresh = 0x7f08038c;
        public static int one_widget_public_transport_search_arrow = 0x7f08038d;
        public static int one_widget_public_transport_settings = 0x7f08038e;
        public static int one_widget_public_transport_stop_delay_background = 0x7f08038f;
        public static int one_widget_public_transport_subway = 0x7f080390;
        public static int one_widget_public_transport_taxi = 0x7f080391;
        public static int one_widget_public_transport_ticket = 0x7f080392;
        public static int one_widget_public_transport_time = 0x7f080393;
        public static int one_widget_public_transport_train = 0x7f080394;
        public static int one_widget_public_transport_walk = 0x7f080395;

        private drawable() {
        }
    }

    public static final class id {
        public static int action = 0x7f0a0035;
        public static int action_public_transport_categories_list_self = 0x7f0a007e;
        public static int action_public_transport_categories_list_to_public_transport_prices = 0x7f0a007f;
        public static int addressEditText = 0x7f0a00d4;
        public static int addressLayout = 0x7f0a00d5;
        public static int addressTextView = 0x7f0a00d7;
        public static int arrivalStationTextView = 0x7f0a00f4;
        public static int arrivalTextView = 0x7f0a00f5;
        public static int arrivalTimeTextView = 0x7f0a00f6;
        public static int bestRouteButton = 0x7f0a0163;
        public static int bottomSheet = 0x7f0a0171;
        public static int bsHeader = 0x7f0a0187;
        public static int btnApply = 0x7f0a0188;
        public static int cancelButton = 0x7f0a01a6;
        public static int confirmButton = 0x7f0a0209;
        public static int contentMedia = 0x7f0a022d;
        public static int coordinatorLayout = 0x7f0a024a;
        public static int dateText = 0x7f0a02c7;
        public static int departureStationTextView = 0x7f0a02db;
        public static int departureTextView = 0x7f0a02dc;
        public static int departureTimeTextView = 0x7f0a02dd;
        public static int description = 0x7f0a02e7;
        public static int descriptionTextView = 0x7f0a02e8;
        public static int destinationLayout = 0x7f0a02f1;
        public static int destinationTextView = 0x7f0a02f2;
        public static int errorMessageTextView = 0x7f0a034f;
        public static int fabMyLocation = 0x7f0a038d;
        public static int fab_news = 0x7f0a038f;
        public static int favorite = 0x7f0a0393;
        public static int favoriteButton = 0x7f0a0394;
        public static int filterActionButton = 0x7f0a03a2;
        public static int flProgress = 0x7f0a03b9;
        public static int fragmentMap = 0x7f0a03dc;
        public static int group1Background = 0x7f0a05d5;
        public static int group2Background = 0x7f0a05d6;
        public static int icClose = 0x7f0a0612;
        public static int infoNavigation = 0x7f0a0653;
        public static int infoTitle = 0x7f0a065a;
        public static int infoWindowInfo = 0x7f0a065e;
        public static int ivBg = 0x7f0a06e7;
        public static int ivFlag = 0x7f0a06ea;
        public static int minimalSwitchesButton = 0x7f0a07b9;
        public static int navToAutocomplete = 0x7f0a07e8;
        public static int nav_host_fragment = 0x7f0a0818;
        public static int nav_to_favorites = 0x7f0a082f;
        public static int nav_to_settings = 0x7f0a0834;
        public static int nav_to_traffic_news = 0x7f0a0835;
        public static int one_widget_public_transport_fragment_ticket_detail = 0x7f0a09bd;
        public static int one_widget_public_transport_settings_container = 0x7f0a09be;
        public static int optionsRadioGroup = 0x7f0a09f0;
        public static int originLayout = 0x7f0a09f3;
        public static int originTextView = 0x7f0a09f4;
        public static int parentLayout = 0x7f0a0a06;
        public static int pricesToPriceDetail = 0x7f0a0a57;
        public static int progressBar = 0x7f0a0a5d;
        public static int public_transport_autocomplete = 0x7f0a0a62;
        public static int public_transport_autocomplete_to_map = 0x7f0a0a63;
        public static int public_transport_autocomplete_to_route = 0x7f0a0a64;
        public static int public_transport_categories_list = 0x7f0a0a65;
        public static int public_transport_favorites = 0x7f0a0a66;
        public static int public_transport_favorites_to_route = 0x7f0a0a67;
        public static int public_transport_main_nav_graph = 0x7f0a0a68;
        public static int public_transport_map_route = 0x7f0a0a69;
        public static int public_transport_map_station = 0x7f0a0a6a;
        public static int public_transport_map_station_to_route = 0x7f0a0a6b;
        public static int public_transport_map_station_to_station = 0x7f0a0a6c;
        public static int public_transport_prices = 0x7f0a0a6d;
        public static int public_transport_prices_detail = 0x7f0a0a6e;
        public static int public_transport_refresh = 0x7f0a0a6f;
        public static int public_transport_route = 0x7f0a0a70;
        public static int public_transport_route_detail = 0x7f0a0a71;
        public static int public_transport_route_detail_to_map = 0x7f0a0a72;
        public static int public_transport_settings = 0x7f0a0a73;
        public static int public_transport_station = 0x7f0a0a74;
        public static int public_transport_traffic_news = 0x7f0a0a75;
        public static int recyclerView = 0x7f0a0a93;
        public static int riArrival = 0x7f0a0aad;
        public static int riDate = 0x7f0a0aae;
        public static int riDeparture = 0x7f0a0aaf;
        public static int riTime = 0x7f0a0ab0;
        public static int routeToAutocomplete = 0x7f0a0ab9;
        public static int routeToRouteDetail = 0x7f0a0aba;
        public static int rvDestination = 0x7f0a0abf;
        public static int rvOrigin = 0x7f0a0ac0;
        public static int searchButton = 0x7f0a0ae8;
        public static int shortestWalkingButton = 0x7f0a0b35;
        public static int sourceText = 0x7f0a0baa;
        public static int tabLayout = 0x7f0a0c16;
        public static int ticketNameTextView = 0x7f0a0c62;
        public static int ticketPriceTextView = 0x7f0a0c63;
        public static int titleText = 0x7f0a0c81;
        public static int toolbar = 0x7f0a0cc2;
        public static int transportTypeImageView = 0x7f0a0cd5;
        public static int transportTypeLayout = 0x7f0a0cd6;
        public static int tripTypeLayout = 0x7f0a0cda;
        public static int tvArrival = 0x7f0a0ce2;
        public static int tvArrivalDelay = 0x7f0a0ce3;
        public static int tvDateAndTime = 0x7f0a0cef;
        public static int tvDelay = 0x7f0a0cf0;
        public static int tvDeparture = 0x7f0a0cf1;
        public static int tvDepartureDelay = 0x7f0a0cf2;
        public static int tvDuration = 0x7f0a0cf4;
        public static int tvHeader = 0x7f0a0cf9;
        public static int tvOption = 0x7f0a0d01;
        public static int tvSubHeader = 0x7f0a0d06;
        public static int tvSubTitle = 0x7f0a0d08;
        public static int tvText = 0x7f0a0d0c;
        public static int tvTime = 0x7f0a0d0e;
        public static int tvTitle = 0x7f0a0d10;
        public static int tvTransfer = 0x7f0a0d13;
        public static int typeIconView = 0x7f0a0d17;
        public static int typeSwitch = 0x7f0a0d18;
        public static int typeText = 0x7f0a0d19;
        public static int view_public_transport_detail_ticket_price_view = 0x7f0a0dba;
        public static int walkingImageView = 0x7f0a0dc7;
        public static int walkingSpeedSeekBar = 0x7f0a0dc8;
        public static int wayPointsInputs = 0x7f0a0dca;
        public static int windowInfoMainLayout = 0x7f0a0de3;

        private id() {
        }
    }

    public static final class layout {
        public static int one_widget_public_transport_activity_main = 0x7f0d028c;
        public static int one_widget_public_transport_autocomplete_item = 0x7f0d028d;
        public static int one_widget_public_transport_bottom_sheet = 0x7f0d028e;
        public static int one_widget_public_transport_detail_feed_view_item = 0x7f0d028f;
        public static int one_widget_public_transport_favorite_item = 0x7f0d0290;
        public static int one_widget_public_transport_feed_fragment = 0x7f0d0291;
        public static int one_widget_public_transport_fragment_autocomplete = 0x7f0d0292;
        public static int one_widget_public_transport_fragment_map = 0x7f0d0293;
        public static int one_widget_public_transport_fragment_map_route = 0x7f0d0294;
        public static int one_widget_public_transport_fragment_route = 0x7f0d0295;
        public static int one_widget_public_transport_fragment_route_detail = 0x7f0d0296;
        public static int one_widget_public_transport_fragment_settings = 0x7f0d0297;
        public static int one_widget_public_transport_fragment_simple_list = 0x7f0d0298;
        public static int one_widget_public_transport_fragment_station = 0x7f0d0299;
        public static int one_widget_public_transport_fragment_ticket_detail = 0x7f0d029a;
        public static int one_widget_public_transport_header_bottom_sheet = 0x7f0d029b;
        public static int one_widget_public_transport_info_view = 0x7f0d029c;
        public static int one_widget_public_transport_marker_finish = 0x7f0d029d;
        public static int one_widget_public_transport_path_info_view = 0x7f0d029e;
        public static int one_widget_public_transport_price_detail_price = 0x7f0d029f;
        public static int one_widget_public_transport_price_item = 0x7f0d02a0;
        public static int one_widget_public_transport_route_bottom_sheet = 0x7f0d02a1;
        public static int one_widget_public_transport_route_detail_item = 0x7f0d02a2;
        public static int one_widget_public_transport_route_item = 0x7f0d02a3;
        public static int one_widget_public_transport_settings_type_view = 0x7f0d02a4;
        public static int one_widget_public_transport_simple_list = 0x7f0d02a5;
        public static int one_widget_public_transport_station_bottom_sheet = 0x7f0d02a6;
        public static int one_widget_public_transport_stop_item = 0x7f0d02a7;
        public static int one_widget_public_transport_waypoint_inputs_view = 0x7f0d02a8;

        private layout() {
        }
    }

    public static final class menu {
        public static int one_widget_public_transport_menu = 0x7f0e0030;
        public static int one_widget_public_transport_station_menu = 0x7f0e0031;

        private menu() {
        }
    }

    public static final class navigation {
        public static int public_transport_nav_graph = 0x7f100038;

        private navigation() {
        }
    }

    public static final class raw {
        public static int connection = 0x7f120004;
        public static int departuremonitor = 0x7f120005;
        public static int location_name = 0x7f12000b;
        public static int location_nearbystops = 0x7f12000c;
        public static int nearbystations = 0x7f120010;
        public static int trip = 0x7f120013;

        private raw() {
        }
    }

    public static final class string {
        public static int news_query_content_type = 0x7f13039f;
        public static int no_data_could_be_loaded = 0x7f1303a3;
        public static int one_widget_public_transport_apply = 0x7f130557;
        public static int one_widget_public_transport_arrival = 0x7f130558;
        public static int one_widget_public_transport_base_url = 0x7f130559;
        public static int one_widget_public_transport_cancel = 0x7f13055a;
        public static int one_widget_public_transport_categories_query = 0x7f13055b;
        public static int one_widget_public_transport_change = 0x7f13055c;
        public static int one_widget_public_transport_confirm = 0x7f13055d;
        public static int one_widget_public_transport_connection_text_format = 0x7f13055e;
        public static int one_widget_public_transport_current_location = 0x7f13055f;
        public static int one_widget_public_transport_date_time = 0x7f130560;
        public static int one_widget_public_transport_delay_format = 0x7f130561;
        public static int one_widget_public_transport_depart_now = 0x7f130562;
        public static int one_widget_public_transport_depart_today = 0x7f130563;
        public static int one_widget_public_transport_departure = 0x7f130564;
        public static int one_widget_public_transport_departure_now = 0x7f130565;
        public static int one_widget_public_transport_duration_format = 0x7f130566;
        public static int one_widget_public_transport_error = 0x7f130567;
        public static int one_widget_public_transport_foot_path = 0x7f130568;
        public static int one_widget_public_transport_get_connections = 0x7f130569;
        public static int one_widget_public_transport_hint_destination = 0x7f13056a;
        public static int one_widget_public_transport_hint_origin = 0x7f13056b;
        public static int one_widget_public_transport_news_query = 0x7f13056c;
        public static int one_widget_public_transport_no_favorites = 0x7f13056d;
        public static int one_widget_public_transport_no_results_found = 0x7f13056e;
        public static int one_widget_public_transport_no_transfers = 0x7f13056f;
        public static int one_widget_public_transport_ok = 0x7f130570;
        public static int one_widget_public_transport_prices_query = 0x7f130571;
        public static int one_widget_public_transport_route_direction = 0x7f130572;
        public static int one_widget_public_transport_route_option = 0x7f130573;
        public static int one_widget_public_transport_server_doesnt_support_geo_point = 0x7f130574;
        public static int one_widget_public_transport_shared_preferences = 0x7f130575;
        public static int one_widget_public_transport_title_autocomplete = 0x7f130576;
        public static int one_widget_public_transport_title_favorites = 0x7f130577;
        public static int one_widget_public_transport_title_map = 0x7f130578;
        public static int one_widget_public_transport_title_prices = 0x7f130579;
        public static int one_widget_public_transport_title_refresh = 0x7f13057a;
        public static int one_widget_public_transport_title_route = 0x7f13057b;
        public static int one_widget_public_transport_title_route_detail = 0x7f13057c;
        public static int one_widget_public_transport_title_route_news = 0x7f13057d;
        public static int one_widget_public_transport_title_settings = 0x7f13057e;
        public static int one_widget_public_transport_title_station = 0x7f13057f;
        public static int one_widget_public_transport_transition_name_autocomplete_text = 0x7f130580;
        public static int one_widget_public_transport_transition_name_departure_time = 0x7f130581;
        public static int one_widget_public_transport_transition_name_destination_text = 0x7f130582;
        public static int one_widget_public_transport_transition_name_origin_text = 0x7f130583;
        public static int one_widget_public_transport_transition_name_toolbar = 0x7f130584;
        public static int one_widget_public_transport_use_location = 0x7f130585;
        public static int prices_query_content_type = 0x7f1305eb;
        public static int something_went_wrong = 0x7f1306b4;

        private string() {
        }
    }

    public static final class style {
        public static int PublicTransport_OneTextInputEditText = 0x7f140177;
        public static int PublicTransport_OneTextInputEditTextWithActions = 0x7f140178;

        private style() {
        }
    }

    public static final class styleable {
        public static int WayPointsInputs_viewType = 0x00000000;
        public static int[] WayPointsInputs = {0x7f040500};

        private styleable() {
        }
    }
}
