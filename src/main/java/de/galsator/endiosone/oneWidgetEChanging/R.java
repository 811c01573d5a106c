package de.galsator.endiosone.oneWidgetEChanging;

public final class R {

    private R() {
    }

    public static final class id {

        private id() {
        }

        public static int e_charging_main_nav_graph = 2131362602;

        public static int activity_e_charging_main__nav_host_fragment = 2131361955;
        public static int activity_e_charging_main_toolbar = 2131361956;

        public static int fragment_e_charging_welcome_view = 2131363079;

        public static int fragment_e_charging_map_view = 2131363060;
        public static int fragment_e_charging_map_view_bottom_sheet = 2131363061;
        public static int fragment_e_charging_map_view_bottom_sheet_fragment_container = 2131363062;
        public static int fragment_e_charging_map_view_filter_bottom_filter = 2131363063;

        public static int fragment_e_charging_stations_container = 2131363071;
        public static int fragment_e_charging_stations_title = 2131363078;
        public static int fragment_e_charging_stations_subtitle = 2131363077;
        public static int fragment_e_charging_stations_nested = 2131363074;
        public static int fragment_e_charging_stations_recycler_view = 2131363076;
        public static int fragment_e_charging_stations_empty_question = 2131363073;
        public static int fragment_e_charging_stations_empty_button = 2131363072;
        public static int fragment_e_charging_stations_progress_bar = 2131363075;
        public static int fragment_e_charging_search_progress_bar = 2131363065;

        public static int fragment_e_charging_search_recycler_view = 2131363066;
        public static int fragment_e_charging_search_error = 2131363064;

        public static int fragment_e_charging_map_info_button = 2131363059;

        public static int view_e_charging_info_row = 2131365275;
        public static int item_e_charging_info_row = 2131363455;
        public static int fragment_e_charging_info_view = 2131363058;

        public static int infoFragment = 2131363407;
        public static int mapFragment = 2131363685;
        public static int searchFragment = 2131364585;
        public static int welcomeFragment = 2131365331;

        public static int infoToMap = 2131363419;
        public static int mapToInfo = 2131363687;
        public static int mapToSearch = 2131363691;
        public static int search = 2131364583;
        public static int searchToMap = 2131364591;
        public static int welcomeToInfo = 2131365333;
        public static int welcomeToMap = 2131365335;

        public static int btnMapNavigation = 2131362190;
        public static int action_search = 2131361922;
        public static int flProgress = 2131362745;
        public static int filter = 2131362721;

        public static int fragment_e_charging_station_chargings_close = 2131363067;
        public static int fragment_e_charging_station_chargings_title = 2131363070;
        public static int fragment_e_charging_station_chargings_subtitle = 2131363069;
        public static int fragment_e_charging_station_chargings_recycler_view = 2131363068;

        public static int fabRecenter = 2131362702;
    }

    public static final class layout {

        private layout() {
        }

        public static int activity_e_charging_main = 2131558441;

        public static int fragment_e_charging_welcome = 2131558643;

        public static int fragment_e_charging_map = 2131558639;
        public static int fragment_e_charging_stations = 2131558642;
        public static int fragment_e_charging_station_points = 2131558641;
        public static int fragment_e_charging_search = 2131558640;
        public static int fragment_e_charging_info = 2131558638;

        public static int item_e_charging_station = 2131558770;
        public static int item_e_charging_search = 2131558769;

        public static int view_e_charging_station = 2131559181;
    }

    public static final class menu {

        private menu() {
        }

        public static int map = 2131623943;

        public static int menu_search = 2131623960;
    }

    public static final class navigation {

        private navigation() {
        }

        public static int e_charging_main_nav_graph = 2131755023;
    }

    public static final class drawable {

        private drawable() {
        }

        public static int ic_station_icon = 2131231334;

        public static int ic_search_arrow = 2131231316;
        public static int ic_filters = 2131231188;
        public static int background_charging_point_available = 2131230845;

        public static int ic_dc = 2131231141;
        public static int ic_ac = 2131231079;
        public static int ic_cee = 2131231117;

        public static int ic_gps_fixed = 2131231198;
        public static int background_charging_point_not_available = 2131230846;

        public static int ic_e_charging_current_type = 2131231175;

        public static int ic_available_plugs = 2131231097;
        public static int ic_only_available = 2131231287;

        public static int ic_close = 2131231127;

        public static int ic_plug_type = 2131231300;
        public static int ic_plug_type_2 = 2131231301;
        public static int ic_plug_type_wall_euro = 2131231304;
        public static int ic_plug_type_ccs_sae = 2131231302;
        public static int ic_plug_type_j_1772 = 2131231303;

        public static int ic_direction = 2131231155;
        public static int background_collapsed_bottom_sheet = 2131230850;
        public static int ic_payment = 2131231290;
        public static int background_close = 2131230848;
        public static int ic_power = 2131231305;

        public static int ic_info = 2131231235;
        public static int ic_search = 2131231315;

        public static int ic_chademo = 2131231118;
    }

    public static final class string {

        private string() {
        }

        public static int e_charging_search_hint = 2131952098;

        public static int search_address = 2131953273;
        public static int search = 2131953272;
        public static int filters = 2131952235;

        public static int filter_connector_ccs = 2131952222;

        public static int filter_voltage_type_ac = 2131952233;
        public static int filter_voltage_type_dc = 2131952234;

        public static int filter_connector_cee = 2131952223;
        public static int filter_connector_tesla_supercharger = 2131952225;
        public static int filter_connector_type_1 = 2131952226;
        public static int filter_connector_type_2 = 2131952227;
        public static int filter_connector_type_3 = 2131952228;
        public static int filter_connector_type_wall = 2131952229;
        public static int filter_connector_all = 2131952221;
        public static int filter_connector_chademo = 2131952224;

        public static int filter_power_low = 2131952231;
        public static int filter_power_mid = 2131952232;
        public static int filter_power_high = 2131952230;

        public static int okay = 2131952557;

        public static int e_charging_details_title = 2131952096;
        public static int e_charging_detail_title_phone = 2131952094;
        public static int e_charging_detail_title_email = 2131952093;
        public static int e_charging_detail_title_website = 2131952095;

        public static int e_charging_detail_charging_point_available = 2131952090;
        public static int e_charging_detail_charging_point_not_available = 2131952091;

        public static int e_charging_detail_route = 2131952092;

        public static int e_charging_content_description_charging_station_property = 2131952089;

        public static int e_charging_info_button_text = 2131952097;

        public static int map_stations_bottom_sheet_loading_text = 2131952459;
        public static int map_station_chargings_bottom_sheet_item_title = 2131952458;
    }

    public static final class plurals {

        private plurals() {
        }

        public static int map_stations_bottom_sheet_stations_count_text = 2131820551;
        public static int map_station_chargings_bottom_sheet_subtitle = 2131820550;
    }

    public static final class color {

        private color() {
        }

        public static int dusty_gray = 2131099781;
    }
}
