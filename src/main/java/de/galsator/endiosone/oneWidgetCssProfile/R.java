package de.galsator.endiosone.oneWidgetCssProfile;

public final class R {

    private R() {
    }

    public static final class drawable {
        public static int css_profile_change_password_list_spacer = 2131230956;
        public static int css_profile_customer_profile_bottom_sheet_background = 2131230957;
        public static int css_profile_error_drawable = 2131230958;
        public static int css_profile_ic_arrow_drop_down = 2131230959;
        public static int css_profile_ic_calendar = 2131230960;
        public static int css_profile_ic_check = 2131230961;
        public static int css_profile_ic_chevron_right = 2131230962;
        public static int css_profile_ic_documents = 2131230963;
        public static int css_profile_ic_edit = 2131230964;
        public static int css_profile_ic_email = 2131230965;
        public static int css_profile_ic_error = 2131230966;
        public static int css_profile_ic_home = 2131230967;
        public static int css_profile_ic_logout = 2131230968;
        public static int css_profile_ic_my_location = 2131230969;
        public static int css_profile_ic_phone = 2131230970;
        public static int css_profile_ic_profile_deletion = 2131230971;
        public static int css_profile_ic_switch = 2131230972;
        public static int css_profile_invoices_item_overview_icon_background = 2131230973;
        public static int css_profile_overview_list_background = 2131230974;

        private drawable() {
        }
    }

    public static final class id {
        public static int accountContextErrorFragment = 2131361842;
        public static int accountContextFragment = 2131361843;
        public static int action_profileOverviewFragment_to_AddContractFragment = 2131361914;
        public static int action_profileOverviewFragment_to_GetFailureFragment = 2131361915;
        public static int action_profileOverviewFragment_to_UpdateFailureFragment = 2131361916;
        public static int action_profileOverviewFragment_to_UpdateSuccessFragment = 2131361917;
        public static int cssAddContractFailureFragment = 2131362387;
        public static int cssAddContractFragment = 2131362388;
        public static int cssChangePasswordFailureFragment = 2131362389;
        public static int cssChangePasswordFragment = 2131362390;
        public static int cssChangePasswordSuccessFragment = 2131362391;
        public static int cssFailureFragment = 2131362392;
        public static int cssGetFailureFragment = 2131362393;
        public static int cssNavHostFragment = 2131362394;
        public static int cssProfileOverviewFragment = 2131362395;
        public static int cssSuccessFragment = 2131362396;
        public static int cssToolbar = 2131362397;
        public static int css_profile_add_contract_button = 2131362434;
        public static int css_profile_add_contract_form = 2131362435;
        public static int css_profile_add_contract_headline = 2131362436;
        public static int css_profile_add_contract_progress_bar = 2131362437;
        public static int css_profile_add_contract_scrollView = 2131362438;
        public static int css_profile_change_password_button = 2131362439;
        public static int css_profile_change_password_description = 2131362440;
        public static int css_profile_change_password_headline = 2131362441;
        public static int css_profile_change_password_hint_container = 2131362442;
        public static int css_profile_change_password_hint_description = 2131362443;
        public static int css_profile_change_password_hint_headline = 2131362444;
        public static int css_profile_change_password_input_edit_text_confirm_password = 2131362445;
        public static int css_profile_change_password_input_edit_text_password = 2131362446;
        public static int css_profile_change_password_input_layout_confirm_password = 2131362447;
        public static int css_profile_change_password_input_layout_password = 2131362448;
        public static int css_profile_change_password_progress_bar = 2131362449;
        public static int css_profile_change_password_scrollView = 2131362450;
        public static int css_profile_delete_profile_confirmation_info_view = 2131362451;
        public static int css_profile_failure_view = 2131362452;
        public static int css_profile_fragment_profile_add_contract_button = 2131362453;
        public static int css_profile_fragment_profile_client_context = 2131362454;
        public static int css_profile_fragment_profile_delete_profile_button = 2131362455;
        public static int css_profile_fragment_profile_description = 2131362456;
        public static int css_profile_fragment_profile_form = 2131362457;
        public static int css_profile_fragment_profile_headline = 2131362458;
        public static int css_profile_fragment_profile_layout_container = 2131362459;
        public static int css_profile_fragment_profile_progress_bar = 2131362460;
        public static int css_profile_fragment_profile_submit_button = 2131362461;
        public static int css_profile_nav_logout = 2131362462;
        public static int css_profile_success_view = 2131362463;
        public static int css_profile_template_edittext = 2131362464;
        public static int css_profile_template_inputlayout = 2131362465;
        public static int fragment_css_profile_consumption_help_details_view = 2131363055;
        public static int fragment_css_profile_consumption_help_list_progress = 2131363056;
        public static int fragment_css_profile_consumption_help_list_view = 2131363057;
        public static int fragment_send_image = 2131363237;
        public static int fragment_send_subtitle = 2131363238;
        public static int fragment_send_title = 2131363239;
        public static int nav_graph_add_contract = 2131363850;
        public static int nav_graph_change_password = 2131363852;
        public static int nav_to_accountContextErrorFragment = 2131363872;
        public static int nav_to_accountContextFragment = 2131363873;
        public static int nav_to_add_contract_failure = 2131363874;
        public static int nav_to_change_password_failure = 2131363876;
        public static int nav_to_change_password_success = 2131363877;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_css_profile = 2131558436;
        public static int activity_css_profile_add_contract = 2131558437;
        public static int activity_css_profile_change_password = 2131558438;
        public static int fragment_css_profile_add_contract = 2131558623;
        public static int fragment_css_profile_change_password = 2131558624;
        public static int fragment_css_profile_contracts_help_details = 2131558625;
        public static int fragment_css_profile_contracts_help_list = 2131558626;
        public static int fragment_css_profile_deletion_confirmation = 2131558627;
        public static int fragment_css_profile_failure = 2131558628;
        public static int fragment_css_profile_overview = 2131558629;
        public static int fragment_css_profile_send = 2131558630;
        public static int fragment_css_profile_success = 2131558631;
        public static int template_edittext_css_profile = 2131559128;

        private layout() {
        }
    }

    public static final class menu {
        public static int menu_css_profile = 2131623953;

        private menu() {
        }
    }

    public static final class navigation {
        public static int nav_graph_css_profile = 2131755029;
        public static int nav_graph_css_profile_add_contract = 2131755030;
        public static int nav_graph_css_profile_change_password = 2131755031;

        private navigation() {
        }
    }

    public static final class string {
        public static int css_profile_button_cancel = 2131951994;
        public static int css_profile_button_confirm = 2131951995;
        public static int css_profile_button_continue = 2131951996;
        public static int css_profile_button_edit = 2131951997;
        public static int css_profile_button_ok = 2131951998;
        public static int css_profile_change_password_error_password_not_meeting_requirements = 2131951999;
        public static int css_profile_change_password_error_passwords_dont_match = 2131952000;
        public static int css_profile_change_password_hint_confirm_password = 2131952001;
        public static int css_profile_change_password_hint_password = 2131952002;
        public static int css_profile_confirm_dialog_button_negative = 2131952003;
        public static int css_profile_confirm_dialog_button_positive = 2131952004;
        public static int css_profile_confirm_dialog_description = 2131952005;
        public static int css_profile_confirm_dialog_title = 2131952006;
        public static int css_profile_customer_name = 2131952007;
        public static int css_profile_customer_number = 2131952008;
        public static int css_profile_dialog_button_negative = 2131952009;
        public static int css_profile_dialog_button_positive = 2131952010;
        public static int css_profile_dialog_description = 2131952011;
        public static int css_profile_dialog_title = 2131952012;
        public static int css_profile_error_date_format = 2131952013;
        public static int css_profile_error_date_past = 2131952014;
        public static int css_profile_error_email_format = 2131952015;
        public static int css_profile_error_format = 2131952016;
        public static int css_profile_error_phone_format = 2131952017;
        public static int css_profile_failure_send = 2131952018;
        public static int css_profile_loading_text = 2131952019;
        public static int css_profile_loading_title = 2131952020;
        public static int css_profile_menu_help = 2131952021;
        public static int css_profile_menu_logout = 2131952022;
        public static int css_profile_menu_my_bank_data = 2131952023;
        public static int css_profile_mistake = 2131952024;
        public static int css_profile_something_went_wrong = 2131952025;
        public static int css_profile_success_send = 2131952026;
        public static int css_profile_success_text = 2131952027;
        public static int css_profile_success_title = 2131952028;
        public static int css_profile_summary_text = 2131952029;
        public static int css_profile_summary_title = 2131952030;
        public static int css_profile_title_add_contract = 2131952031;
        public static int css_profile_title_confirm = 2131952032;
        public static int css_profile_title_edit_address = 2131952033;
        public static int css_profile_title_edit_contact = 2131952034;
        public static int one_widget_contracts_help = 2131952701;

        private string() {
        }
    }
}
