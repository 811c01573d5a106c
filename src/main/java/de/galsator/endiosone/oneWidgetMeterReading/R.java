package de.galsator.endiosone.oneWidgetMeterReading;

public final class R {
    private R() { /* Prevent Java compiler from creating a default constructor. */ }

    public static final class string {
        private string() { /* Prevent Java compiler from creating a default constructor. */ }

        public static int form_number_of_building_error = 2131952261;
        public static int form_select_image_dialog_title = 2131952265;
        public static int form_save_form_data_title = 2131952262;
        public static int form_add_photo = 2131952248;
        public static int form_zip_code = 2131952271;
        public static int form_select_image_dialog_camera = 2131952263;
        public static int meter_reading_camera_permission_denied = 2131952497;
        public static int form_zip_code_error = 2131952272;
        public static int form_user_details_title = 2131952269;
        public static int form_last_name = 2131952253;
        public static int form_first_name_error = 2131952252;
        public static int form_meter_data_error = 2131952256;
        public static int email_body_format = 2131952102;
        public static int form_select_image_dialog_gallery = 2131952264;
        public static int meter_reading_gallery_permission_denied = 2131952498;
        public static int form_meter_number = 2131952257;
        public static int form_last_name_error = 2131952254;
        public static int app_name = 2131951746;
        public static int form_meter_number_error = 2131952258;
        public static int form_city = 2131952249;
        public static int form_menu_sent_title = 2131952255;
        public static int form_city_name_error = 2131952250;
        public static int form_number_of_building = 2131952260;
        public static int email_subject = 2131952105;
        public static int form_street_name_error = 2131952268;
        public static int form_date = 2131952251;
        public static int form_street = 2131952267;
        public static int form_user_meter_data_title = 2131952270;
        public static int form_start_name = 2131952266;
        public static int form_meter_reading = 2131952259;
    }

    public static final class drawable {
        private drawable() { /* Prevent Java compiler from creating a default constructor. */ }

        public static int ic_photo_camera_black_24dp = 2131231294;
    }

    public static final class menu {
        private menu() { /* Prevent Java compiler from creating a default constructor. */ }

        public static int meter_reading_form_menu = 2131623964;
    }

    public static final class layout {
        private layout() { /* Prevent Java compiler from creating a default constructor. */ }

        public static int fragment_form_details = 2131558663;
        public static int view_entry = 2131559182;
        public static int fragment_entries = 2131558645;
        public static int fragment_form = 2131558662;
        public static int activity_meter_reading_main = 2131558450;
    }

    public static final class navigation {
        private navigation() { /* Prevent Java compiler from creating a default constructor. */ }

        public static int meter_reading_navigation_graph = 2131755027;
    }

    public static final class style {
        private style() { /* Prevent Java compiler from creating a default constructor. */ }

        public static int EntryTextStyle = 2132017445;
        public static int EntryTileStyle = 2132017446;
    }

    public static final class id {
        private id() { /* Prevent Java compiler from creating a default constructor. */ }

        public static int fragment_form_details_save_switch = 2131363090;
        public static int form_fragment = 2131362756;
        public static int action_send = 2131361923;
        public static int fragment_form_view_pager = 2131363092;
        public static int fragment_form_tab_layout = 2131363091;
        public static int fragment_from_details_street = 2131363102;
        public static int action_navigate_to_form_screen = 2131361907;
        public static int fragment_from_details_zip_code = 2131363104;
        public static int view_entry_text = 2131365276;
        public static int fragment_from_details_first_name = 2131363096;
        public static int fragment_entries_container = 2131363080;
        public static int meter_reading_navigation_graph = 2131363765;
        public static int fragment_from_details_last_name = 2131363097;
        public static int fragment_from_details_number = 2131363101;
        public static int fragment_from_details_user_title = 2131363103;
        public static int fragment_from_details_city = 2131363094;
        public static int entries_fragment = 2131362631;
        public static int activity_main_toolbar = 2131361966;
        public static int fragment_from_details_meter_number = 2131363099;
        public static int fragment_from_details_date = 2131363095;
        public static int fragment_from_details_meter_title = 2131363100;
        public static int fragment_from_details_add_photo = 2131363093;
        public static int fragment_from_details_meter_data = 2131363098;
        public static int nav_host_fragment = 2131363864;
    }
}
