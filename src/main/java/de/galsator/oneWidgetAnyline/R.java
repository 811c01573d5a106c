package de.galsator.oneWidgetAnyline;

public final class R {
    private R() {
    }

    public static final class id {
        public static int action_summaryFragment_to_scanFragment = 0x7f0a0086;
        public static int activity_anyline_meter_reading_main_nav_host_fragment = 0x7f0a0098;
        public static int activity_anyline_meter_reading_main_toolbar = 0x7f0a0099;
        public static int additionalInfoFragment = 0x7f0a00cf;
        public static int additionalInfoToSummary = 0x7f0a00d0;
        public static int anyline_main_nav_graph = 0x7f0a00ef;
        public static int fragment_anyline_additional_info_contacts_container = 0x7f0a0428;
        public static int fragment_anyline_additional_info_next = 0x7f0a0429;
        public static int fragment_anyline_additional_info_policy = 0x7f0a042a;
        public static int fragment_anyline_additional_info_title = 0x7f0a042b;
        public static int fragment_anyline_help_details_view = 0x7f0a044e;
        public static int fragment_anyline_help_list_view = 0x7f0a044f;
        public static int fragment_anyline_manual_entering_next = 0x7f0a0450;
        public static int fragment_anyline_manual_entering_number = 0x7f0a0451;
        public static int fragment_anyline_manual_entering_number_edit_text = 0x7f0a0452;
        public static int fragment_anyline_manual_entering_title = 0x7f0a0453;
        public static int fragment_anyline_meter_reading_select_product_items = 0x7f0a0454;
        public static int fragment_anyline_meter_reading_select_product_next = 0x7f0a0455;
        public static int fragment_anyline_meter_reading_select_product_title = 0x7f0a0456;
        public static int fragment_anyline_results_meter_confirm = 0x7f0a0457;
        public static int fragment_anyline_results_meter_description = 0x7f0a0458;
        public static int fragment_anyline_results_meter_sub_description = 0x7f0a0459;
        public static int fragment_anyline_results_meter_value_edit_text = 0x7f0a045a;
        public static int fragment_anyline_results_title = 0x7f0a045b;
        public static int fragment_anyline_scan_options_barcode = 0x7f0a045c;
        public static int fragment_anyline_scan_options_buttons_container = 0x7f0a045d;
        public static int fragment_anyline_scan_options_image = 0x7f0a045e;
        public static int fragment_anyline_scan_options_meter_id = 0x7f0a045f;
        public static int fragment_anyline_scan_options_question = 0x7f0a0460;
        public static int fragment_anyline_tutoriaal_tip_container = 0x7f0a0469;
        public static int fragment_anyline_tutorial_next_button = 0x7f0a046a;
        public static int fragment_anyline_tutorial_text = 0x7f0a046b;
        public static int fragment_anyline_tutorial_tip_image = 0x7f0a046c;
        public static int fragment_anyline_tutorial_tip_text = 0x7f0a046d;
        public static int fragment_anyline_tutorial_title = 0x7f0a046e;
        public static int fragment_anyline_welcome_view = 0x7f0a046f;
        public static int helpDetailsFragment = 0x7f0a05f3;
        public static int helpFragment = 0x7f0a05f5;
        public static int helpListToDetails = 0x7f0a05f6;
        public static int manualEntering = 0x7f0a075c;
        public static int menu_anyline_help = 0x7f0a07a2;
        public static int menu_anyline_summary_send = 0x7f0a07a3;
        public static int nav_to_tutorialFragment = 0x7f0a0836;
        public static int oneTextInputEditText = 0x7f0a0897;
        public static int oneTextInputLayout = 0x7f0a0898;
        public static int resultsFragment = 0x7f0a0aa8;
        public static int resultsToAdditionalInfo = 0x7f0a0aa9;
        public static int resultsToScan = 0x7f0a0aaa;
        public static int scanFragment = 0x7f0a0acf;
        public static int scanOptionsFragment = 0x7f0a0ad0;
        public static int scanOptionsToTutorial = 0x7f0a0ad1;
        public static int scanToManualEntering = 0x7f0a0ad2;
        public static int scanToResults = 0x7f0a0ad3;
        public static int scanToWelcome = 0x7f0a0ad5;
        public static int selectProductFragment = 0x7f0a0b11;
        public static int selectProductToScanOptions = 0x7f0a0b12;
        public static int selectProductToTutorial = 0x7f0a0b13;
        public static int sendResultFragment = 0x7f0a0b19;
        public static int sendingToHelp = 0x7f0a0b1a;
        public static int sendingToProducts = 0x7f0a0b1b;
        public static int sendingToStart = 0x7f0a0b1c;
        public static int summaryFragment = 0x7f0a0bdd;
        public static int summaryToSendResultFailure = 0x7f0a0bdf;
        public static int summaryToSendResultSuccess = 0x7f0a0be0;
        public static int tutorialFragment = 0x7f0a0cdc;
        public static int tutorialToHelp = 0x7f0a0cdd;
        public static int tutorialToScan = 0x7f0a0ce0;
        public static int view_antline_meter_info_row = 0x7f0a0d50;
        public static int welcomeFragment = 0x7f0a0dd3;
        public static int welcomeToHelp = 0x7f0a0dd4;
        public static int welcomeToSelectProduct = 0x7f0a0dd8;

        private id() {}
    }

    public static final class layout {
        public static int activity_anyline_main = 0x7f0d001e;
        public static int fragment_anyline_additional_info = 0x7f0d00a8;
        public static int fragment_anyline_help_details = 0x7f0d00b2;
        public static int fragment_anyline_help_list = 0x7f0d00b3;
        public static int fragment_anyline_manual_entering = 0x7f0d00b4;
        public static int fragment_anyline_results = 0x7f0d00b5;
        public static int fragment_anyline_scan_options = 0x7f0d00b6;
        public static int fragment_anyline_select_product = 0x7f0d00b7;
        public static int fragment_anyline_tutorial = 0x7f0d00ba;
        public static int fragment_anyline_welcome = 0x7f0d00bb;
        public static int view_anyline_contact_data = 0x7f0d02f4;
        public static int view_anyline_product_item = 0x7f0d02fc;
        public static int view_anyline_product_radio_button_layout = 0x7f0d02fd;

        private layout() {}
    }

    public static final class menu {
        public static int menu_anyline_help = 0x7f0e000c;
        public static int menu_anyline_summary = 0x7f0e000d;

        private menu() {}
    }

    public static final class navigation {
        public static int anyline_main_nav_graph = 0x7f100002;

        private navigation() {}
    }

    public static final class string {
        public static int anyline_additional_info_next = 0x7f13005c;
        public static int anyline_additional_info_title = 0x7f13005d;
        public static int anyline_email_validation_error = 0x7f13006c;
        public static int anyline_enter_manually_text = 0x7f13006d;
        public static int anyline_manual_entering_next = 0x7f13006e;
        public static int anyline_manual_entering_title = 0x7f13006f;
        public static int anyline_meter_id_title = 0x7f130070;
        public static int anyline_meter_result_confirm = 0x7f130071;
        public static int anyline_send_dialog_title = 0x7f130073;
        public static int anyline_summary_send = 0x7f13007a;
        public static int anyline_tutorial_tip_title_text = 0x7f13007b;
        public static int anyline_welcome_screen_description = 0x7f13007c;
        public static int anyline_welcome_screen_next_button_text = 0x7f13007d;
        public static int anyline_welcome_screen_title = 0x7f13007e;
        public static int anylyne_summary_new_value_title = 0x7f13007f;
        public static int fragment_anyline_manual_entering_number_hint = 0x7f130294;
        public static int one_widget_anyline_help = 0x7f1303e3;

        private string() {}
    }
}
