package de.galsator.endiosone.oneWidgetSyrcon;

public final class R {
    private R() {}

    public static final class drawable {
        public static int ic_syrcon_close = 2131231337;
        public static int ic_syrcon_customer_card = 2131231338;
        public static int ic_syrcon_delete = 2131231339;
        public static int ic_syrcon_qr_code_scanner = 2131231340;
        public static int ic_syrcon_receipt = 2131231341;
        public static int ic_syrcon_refresh = 2131231342;
        public static int ic_syrcon_undo = 2131231343;

        private drawable() {}
    }

    public static final class id {
        public static int addCardFragment = 2131361990;
        public static int addCardManuallyFragment = 2131361991;
        public static int addCardResultFragment = 2131361992;
        public static int cardBlockedFragment = 2131362222;
        public static int cardFragment = 2131362223;
        public static int historyFragment = 2131363325;
        public static int menu_syrcon_refresh = 2131363749;
        public static int nav_graph_syrcon_main = 2131363861;
        public static int nav_host_fragment = 2131363864;
        public static int requestCardFragment = 2131364514;
        public static int scanCardFragment = 2131364555;
        public static int scannerView = 2131364570;
        public static int syrcon_add_card_button = 2131364839;
        public static int syrcon_add_card_description = 2131364840;
        public static int syrcon_add_card_headline = 2131364841;
        public static int syrcon_add_card_manually_description = 2131364842;
        public static int syrcon_add_card_manually_headline = 2131364843;
        public static int syrcon_add_card_manually_submit_button = 2131364844;
        public static int syrcon_add_card_manually_text_birthdate = 2131364845;
        public static int syrcon_add_card_manually_text_birthdate_layout = 2131364846;
        public static int syrcon_add_card_manually_text_card_number = 2131364847;
        public static int syrcon_add_card_manually_text_card_number_layout = 2131364848;
        public static int syrcon_add_card_manually_text_zipcode = 2131364849;
        public static int syrcon_add_card_manually_text_zipcode_layout = 2131364850;
        public static int syrcon_add_card_result_content = 2131364851;
        public static int syrcon_add_card_result_progress = 2131364852;
        public static int syrcon_add_card_tip = 2131364853;
        public static int syrcon_add_card_tip_image = 2131364854;
        public static int syrcon_add_card_tip_layout = 2131364855;
        public static int syrcon_balance = 2131364856;
        public static int syrcon_balance_label = 2131364857;
        public static int syrcon_card_blocked = 2131364858;
        public static int syrcon_card_bottom_dialog = 2131364859;
        public static int syrcon_card_delete_button = 2131364860;
        public static int syrcon_card_history_button = 2131364861;
        public static int syrcon_card_inner_card_layout = 2131364862;
        public static int syrcon_card_inner_layout = 2131364863;
        public static int syrcon_card_layout = 2131364864;
        public static int syrcon_card_number = 2131364865;
        public static int syrcon_card_number_label = 2131364866;
        public static int syrcon_card_outer_card_layout = 2131364867;
        public static int syrcon_card_outer_layout = 2131364868;
        public static int syrcon_card_points = 2131364869;
        public static int syrcon_card_points_label = 2131364870;
        public static int syrcon_card_qr_code = 2131364871;
        public static int syrcon_card_swipe_refresh_layout = 2131364872;
        public static int syrcon_history_progress = 2131364873;
        public static int syrcon_history_recycler = 2131364874;
        public static int syrcon_request_card_web_view = 2131364875;
        public static int syrcon_scan_card_button_scan_manually = 2131364876;
        public static int syrcon_scan_card_camera_preview_layout = 2131364877;
        public static int syrcon_scan_card_description = 2131364878;
        public static int syrcon_scan_card_headline = 2131364879;
        public static int syrcon_welcome = 2131364880;
        public static int syrcon_welcome_button_add_card = 2131364881;
        public static int syrcon_welcome_button_request_card = 2131364882;
        public static int syrcon_welcome_description = 2131364883;
        public static int syrcon_welcome_headline = 2131364884;
        public static int syrcon_welcome_new_card_description = 2131364885;
        public static int toAddCard = 2131364998;
        public static int toAddCardManually = 2131364999;
        public static int toAddCardResult = 2131365000;
        public static int toCard = 2131365001;
        public static int toCardBlocked = 2131365002;
        public static int toHistory = 2131365011;
        public static int toRequestCard = 2131365035;
        public static int toScanCard = 2131365040;
        public static int toWelcome = 2131365050;
        public static int toolbar = 2131365058;

        private id() {}
    }

    public static final class layout {
        public static int activity_syrcon_main = 2131558458;
        public static int fragment_syrcon_add_card = 2131558717;
        public static int fragment_syrcon_add_card_manually = 2131558718;
        public static int fragment_syrcon_add_card_result = 2131558719;
        public static int fragment_syrcon_card = 2131558720;
        public static int fragment_syrcon_card_blocked = 2131558721;
        public static int fragment_syrcon_history = 2131558722;
        public static int fragment_syrcon_request_card = 2131558723;
        public static int fragment_syrcon_scan_card = 2131558724;
        public static int fragment_syrcon_welcome = 2131558725;

        private layout() {}
    }

    public static final class menu {
        public static int menu_syrcon_card = 2131623962;

        private menu() {}
    }

    public static final class navigation {
        public static int nav_graph_syrcon_main = 2131755041;

        private navigation() {}
    }

    public static final class string {
        public static int app_name = 2131951746;
        public static int syrcon_add_card_blocked_button_label = 2131953336;
        public static int syrcon_add_card_button_manual = 2131953337;
        public static int syrcon_add_card_button_scan = 2131953338;
        public static int syrcon_add_card_generic_error_button_label = 2131953339;
        public static int syrcon_add_card_manually_scan_button_label = 2131953340;
        public static int syrcon_add_card_manually_submit_button_label = 2131953341;
        public static int syrcon_add_card_manually_text_birthdate_hint = 2131953342;
        public static int syrcon_add_card_manually_text_card_number_hint = 2131953343;
        public static int syrcon_add_card_manually_text_password_hint = 2131953344;
        public static int syrcon_add_card_manually_text_zipcode_hint = 2131953345;
        public static int syrcon_add_card_no_card_button_label = 2131953346;
        public static int syrcon_add_card_success_button_label = 2131953347;
        public static int syrcon_add_card_tip_headline = 2131953348;
        public static int syrcon_add_card_unauthorized_button_label = 2131953349;
        public static int syrcon_camera_permission_go_to_settings = 2131953350;
        public static int syrcon_camera_permission_go_to_settings_button = 2131953351;
        public static int syrcon_card_delete_button_label = 2131953352;
        public static int syrcon_card_delete_card_dialog_abort = 2131953353;
        public static int syrcon_card_delete_card_dialog_erase = 2131953354;
        public static int syrcon_card_history_button_label = 2131953355;
        public static int syrcon_card_menu_refresh = 2131953356;
        public static int syrcon_card_points = 2131953357;
        public static int syrcon_history_amount = 2131953358;
        public static int syrcon_history_date = 2131953359;
        public static int syrcon_history_points = 2131953360;
        public static int syrcon_scan_card_button_add_manually = 2131953361;
        public static int syrcon_welcome_button_add_card = 2131953362;
        public static int syrcon_welcome_button_request_card = 2131953363;

        private string() {}
    }

    public static final class style {
        public static int DatePickerTheme_ButtonBarNegativeButtonStyle = 2132017435;
        public static int DatePickerTheme_ButtonBarPositiveButtonStyle = 2132017436;
        public static int DialogTheme = 2132017437;

        private style() {}
    }
}
