package de.galsator.oneWidgetAnylineDigital;

public final class R {
    private R() {
    }

    public static final class id {
        public static int action_summaryFragment_to_scanFragment = 2131361926;
        public static int activity_anyline_digital_meter_reading_main_nav_host_fragment = 2131361942;
        public static int activity_anyline_digital_meter_reading_main_toolbar = 2131361943;
        public static int additionalInfoFragment = 2131361999;
        public static int additionalInfoToSummary = 2131362000;
        public static int anyline_digital_main_nav_graph = 2131362030;
        public static int fragment_anyline_digital_additional_info_contacts_container = 2131362860;
        public static int fragment_anyline_digital_additional_info_next = 2131362861;
        public static int fragment_anyline_digital_additional_info_policy = 2131362862;
        public static int fragment_anyline_digital_additional_info_subtitle = 2131362863;
        public static int fragment_anyline_digital_additional_info_title = 2131362864;
        public static int fragment_anyline_digital_help_details_view = 2131362865;
        public static int fragment_anyline_digital_help_list_view = 2131362866;
        public static int fragment_anyline_digital_manual_entering_next = 2131362867;
        public static int fragment_anyline_digital_manual_entering_number = 2131362868;
        public static int fragment_anyline_digital_manual_entering_number_edit_text = 2131362869;
        public static int fragment_anyline_digital_manual_entering_title = 2131362870;
        public static int fragment_anyline_digital_meter_reading_select_product_items = 2131362871;
        public static int fragment_anyline_digital_meter_reading_select_product_next = 2131362872;
        public static int fragment_anyline_digital_meter_reading_select_product_title = 2131362873;
        public static int fragment_anyline_digital_registration_buttons_container = 2131362874;
        public static int fragment_anyline_digital_registration_number_bottom_text = 2131362875;
        public static int fragment_anyline_digital_registration_number_confirm = 2131362876;
        public static int fragment_anyline_digital_registration_number_description = 2131362877;
        public static int fragment_anyline_digital_registration_number_edit_text = 2131362878;
        public static int fragment_anyline_digital_registration_number_skip = 2131362879;
        public static int fragment_anyline_digital_registration_number_title = 2131362880;
        public static int fragment_anyline_digital_results_meter_confirm = 2131362881;
        public static int fragment_anyline_digital_results_meter_description = 2131362882;
        public static int fragment_anyline_digital_results_meter_sub_description = 2131362883;
        public static int fragment_anyline_digital_results_meter_value_edit_text = 2131362884;
        public static int fragment_anyline_digital_results_title = 2131362885;
        public static int fragment_anyline_digital_tutoriaal_tip_container = 2131362886;
        public static int fragment_anyline_digital_tutorial_next_button = 2131362887;
        public static int fragment_anyline_digital_tutorial_text = 2131362888;
        public static int fragment_anyline_digital_tutorial_tip_image = 2131362889;
        public static int fragment_anyline_digital_tutorial_tip_text = 2131362890;
        public static int fragment_anyline_digital_tutorial_title = 2131362891;
        public static int fragment_anyline_digital_welcome_view = 2131362892;
        public static int helpDetailsFragment = 2131363315;
        public static int helpFragment = 2131363317;
        public static int helpListToDetails = 2131363318;
        public static int manualEntering = 2131363676;
        public static int manualEnteringToScan = 2131363682;
        public static int manualEnteringToTutorial = 2131363683;
        public static int menu_anyline_digital_help = 2131363744;
        public static int menu_anyline_digital_summary_send = 2131363745;
        public static int registrationNumberFragment = 2131364511;
        public static int registrationNumberToTutorial = 2131364512;
        public static int resultsFragment = 2131364520;
        public static int resultsToAdditionalInfo = 2131364521;
        public static int resultsToScan = 2131364522;
        public static int scanFragment = 2131364559;
        public static int scanToManualEntering = 2131364562;
        public static int scanToResults = 2131364563;
        public static int scanToWelcome = 2131364565;
        public static int selectProductFragment = 2131364625;
        public static int selectProductToTutorial = 2131364627;
        public static int sendResultFragment = 2131364633;
        public static int sendingToHelp = 2131364634;
        public static int sendingToStart = 2131364636;
        public static int summaryFragment = 2131364829;
        public static int summaryToSendResultFailure = 2131364831;
        public static int summaryToSendResultSuccess = 2131364832;
        public static int tutorialFragment = 2131365084;
        public static int tutorialToHelp = 2131365085;
        public static int tutorialToRegistrationNumber = 2131365087;
        public static int tutorialToScan = 2131365088;
        public static int view_antline_meter_info_row = 2131365200;
        public static int view_anyline_digital_cancel_dialog_image = 2131365201;
        public static int view_anyline_digital_cancel_dialog_negative = 2131365202;
        public static int view_anyline_digital_cancel_dialog_positive = 2131365203;
        public static int view_anyline_digital_cancel_dialog_text = 2131365204;
        public static int view_anyline_digital_cancel_dialog_title = 2131365205;
        public static int view_anyline_digital_registration_number_first = 2131365206;
        public static int view_anyline_digital_registration_number_second = 2131365207;
        public static int view_anyline_digital_registration_number_third = 2131365208;
        public static int view_anyline_digital_skip_email_dialog_image = 2131365209;
        public static int view_anyline_digital_skip_email_dialog_negative = 2131365210;
        public static int view_anyline_digital_skip_email_dialog_positive = 2131365211;
        public static int view_anyline_digital_skip_email_dialog_text = 2131365212;
        public static int view_anyline_digital_skip_email_dialog_title = 2131365213;
        public static int welcomeFragment = 2131365331;
        public static int welcomeToHelp = 2131365332;
        public static int welcomeToSelectProduct = 2131365336;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_anyline_digital_main = 2131558429;
        public static int fragment_anyline_digital_additional_info = 2131558569;
        public static int fragment_anyline_digital_help_details = 2131558570;
        public static int fragment_anyline_digital_help_list = 2131558571;
        public static int fragment_anyline_digital_manual_entering = 2131558572;
        public static int fragment_anyline_digital_registration_number = 2131558573;
        public static int fragment_anyline_digital_results = 2131558574;
        public static int fragment_anyline_digital_select_product = 2131558575;
        public static int fragment_anyline_digital_tutorial = 2131558576;
        public static int fragment_anyline_digital_welcome = 2131558577;
        public static int view_anyline_digital_addition_info_description = 2131559157;
        public static int view_anyline_digital_cancel_dialog = 2131559158;
        public static int view_anyline_digital_contact_data = 2131559159;
        public static int view_anyline_digital_product_item = 2131559160;
        public static int view_anyline_digital_product_radio_button_layout = 2131559161;
        public static int view_anyline_digital_registration_number = 2131559162;
        public static int view_anyline_digital_skip_email_dialog = 2131559163;

        private layout() {
        }
    }

    public static final class string {
        public static int anyline_digital_additional_info_next = 2131951710;
        public static int anyline_digital_additional_info_title = 2131951711;
        public static int anyline_digital_enter_manually_text = 2131951712;
        public static int anyline_digital_manual_entering_next = 2131951713;
        public static int anyline_digital_manual_entering_title = 2131951714;
        public static int anyline_digital_meter_id_title = 2131951715;
        public static int anyline_digital_meter_result_confirm = 2131951716;
        public static int anyline_digital_meter_result_skip = 2131951717;
        public static int anyline_digital_send_dialog_title = 2131951718;
        public static int anyline_digital_summary_send = 2131951719;
        public static int anyline_digital_tutorial_tip_title_text = 2131951720;
        public static int anyline_digital_welcome_screen_description = 2131951721;
        public static int anyline_digital_welcome_screen_next_button_text = 2131951722;
        public static int anyline_digital_welcome_screen_title = 2131951723;
        public static int anylyne_summary_new_value_title = 2131951743;
        public static int anylyne_summary_registration_number = 2131951744;
        public static int fragment_anyline_digital_manual_entering_number_hint = 2131952275;
        public static int one_widget_anyline_digital_help = 2131952610;
        public static int view_anyline_digital_cancel_dialog_negative_text = 2131953420;
        public static int view_anyline_digital_cancel_dialog_positive_text = 2131953421;
        public static int view_anyline_digital_skip_email_dialog_negative_text = 2131953422;
        public static int view_anyline_digital_skip_email_dialog_positive_text = 2131953423;

        private string() {
        }
    }

    public static final class navigation {
        public static int anyline_digital_main_nav_graph = 2131755009;

        private navigation() {
        }
    }

    public static final class menu {
        public static int menu_anyline_digital_help = 2131623946;
        public static int menu_anyline_digital_summary = 2131623947;

        private menu() {
        }
    }
}
