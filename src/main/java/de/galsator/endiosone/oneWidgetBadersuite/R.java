package de.galsator.endiosone.oneWidgetBadersuite;

public final class R {
    private R() {}

    public static final class anim {
        public static int badersuite_enter_anim = 0x7f01000c;
        public static int badersuite_exit_anim = 0x7f01000d;
        public static int badersuite_pop_enter_anim = 0x7f01000e;
        public static int badersuite_pop_exit_anim = 0x7f01000f;

        private anim() {}
    }

    public static final class array {
        public static int badersuite_gender_choices = 0x7f030001;

        private array() {}
    }

    public static final class drawable {
        public static int badersuite_background_qr = 0x7f08008d;
        public static int badersuite_chevron_right = 0x7f08008e;
        public static int badersuite_ic_date = 0x7f08008f;
        public static int badersuite_ic_dropdown = 0x7f080090;
        public static int badersuite_ic_info = 0x7f080091;
        public static int badersuite_ic_locker = 0x7f080092;
        public static int badersuite_ic_owner = 0x7f080093;
        public static int badersuite_ic_pool = 0x7f080094;
        public static int badersuite_ic_price = 0x7f080095;
        public static int badersuite_ic_ticket = 0x7f080096;

        private drawable() {}
    }

    public static final class id {
        public static int badersuite_activity_main_toolbar = 0x7f0a0110;
        public static int badersuite_fragment_forgot_password_button = 0x7f0a0111;
        public static int badersuite_fragment_login_button = 0x7f0a0112;
        public static int badersuite_fragment_login_description_view = 0x7f0a0113;
        public static int badersuite_fragment_login_headline_view = 0x7f0a0114;
        public static int badersuite_fragment_login_loading = 0x7f0a0115;
        public static int badersuite_fragment_login_progress_bar = 0x7f0a0116;
        public static int badersuite_fragment_password_input_edit_text = 0x7f0a0117;
        public static int badersuite_fragment_password_input_layout = 0x7f0a0118;
        public static int badersuite_fragment_payment_web_view = 0x7f0a0119;
        public static int badersuite_fragment_personal_data_address_description = 0x7f0a011a;
        public static int badersuite_fragment_personal_data_birthday_edit_text = 0x7f0a011b;
        public static int badersuite_fragment_personal_data_birthday_layout = 0x7f0a011c;
        public static int badersuite_fragment_personal_data_button = 0x7f0a011d;
        public static int badersuite_fragment_personal_data_city_edit_text = 0x7f0a011e;
        public static int badersuite_fragment_personal_data_city_layout = 0x7f0a011f;
        public static int badersuite_fragment_personal_data_country_edit_text = 0x7f0a0120;
        public static int badersuite_fragment_personal_data_country_layout = 0x7f0a0121;
        public static int badersuite_fragment_personal_data_description = 0x7f0a0122;
        public static int badersuite_fragment_personal_data_email_edit_text = 0x7f0a0123;
        public static int badersuite_fragment_personal_data_email_layout = 0x7f0a0124;
        public static int badersuite_fragment_personal_data_first_name_edit_text = 0x7f0a0125;
        public static int badersuite_fragment_personal_data_first_name_layout = 0x7f0a0126;
        public static int badersuite_fragment_personal_data_headline = 0x7f0a0127;
        public static int badersuite_fragment_personal_data_house_number_edit_text = 0x7f0a0128;
        public static int badersuite_fragment_personal_data_house_number_layout = 0x7f0a0129;
        public static int badersuite_fragment_personal_data_last_name_edit_text = 0x7f0a012a;
        public static int badersuite_fragment_personal_data_last_name_layout = 0x7f0a012b;
        public static int badersuite_fragment_personal_data_loading = 0x7f0a012c;
        public static int badersuite_fragment_personal_data_password_edit_text = 0x7f0a012d;
        public static int badersuite_fragment_personal_data_password_layout = 0x7f0a012e;
        public static int badersuite_fragment_personal_data_password_repeat_edit_text = 0x7f0a012f;
        public static int badersuite_fragment_personal_data_password_repeat_layout = 0x7f0a0130;
        public static int badersuite_fragment_personal_data_policy_button = 0x7f0a0131;
        public static int badersuite_fragment_personal_data_policy_container = 0x7f0a0132;
        public static int badersuite_fragment_personal_data_policy_row = 0x7f0a0133;
        public static int badersuite_fragment_personal_data_post_code_edit_text = 0x7f0a0134;
        public static int badersuite_fragment_personal_data_post_code_layout = 0x7f0a0135;
        public static int badersuite_fragment_personal_data_salutation_edit_text = 0x7f0a0136;
        public static int badersuite_fragment_personal_data_salutation_layout = 0x7f0a0137;
        public static int badersuite_fragment_personal_data_street_edit_text = 0x7f0a0138;
        public static int badersuite_fragment_personal_data_street_layout = 0x7f0a0139;
        public static int badersuite_fragment_register_button = 0x7f0a013a;
        public static int badersuite_fragment_select_ticket_button = 0x7f0a013b;
        public static int badersuite_fragment_select_ticket_description_view = 0x7f0a013c;
        public static int badersuite_fragment_select_ticket_headline_view = 0x7f0a013d;
        public static int badersuite_fragment_select_ticket_recycler_view = 0x7f0a013e;
        public static int badersuite_fragment_select_ticket_sum_bottom_sheet = 0x7f0a013f;
        public static int badersuite_fragment_select_ticket_sum_description_view = 0x7f0a0140;
        public static int badersuite_fragment_select_ticket_sum_tax_view = 0x7f0a0141;
        public static int badersuite_fragment_select_ticket_sum_view = 0x7f0a0142;
        public static int badersuite_fragment_ticket_detail_item_row_layout = 0x7f0a0143;
        public static int badersuite_fragment_ticket_detail_qr_code_image_view = 0x7f0a0144;
        public static int badersuite_fragment_ticket_detail_qr_code_layout = 0x7f0a0145;
        public static int badersuite_fragment_ticket_detail_qr_code_text_view = 0x7f0a0146;
        public static int badersuite_fragment_ticket_detail_tariff_name = 0x7f0a0147;
        public static int badersuite_fragment_username_input_edit_text = 0x7f0a0148;
        public static int badersuite_fragment_username_input_layout = 0x7f0a0149;
        public static int badersuite_nav_host_fragment = 0x7f0a014a;
        public static int badersuite_view_order_amount = 0x7f0a014b;
        public static int badersuite_view_order_cta_icon = 0x7f0a014c;
        public static int badersuite_view_order_date = 0x7f0a014d;
        public static int badersuite_view_order_pool_name = 0x7f0a014e;
        public static int badersuite_view_order_tariff_name = 0x7f0a014f;
        public static int badersuite_view_ticket_amount_view = 0x7f0a0150;
        public static int badersuite_view_ticket_dropdown_amount_view = 0x7f0a0151;
        public static int badersuite_view_ticket_dropdown_description_view = 0x7f0a0152;
        public static int badersuite_view_ticket_dropdown_icon = 0x7f0a0153;
        public static int badersuite_view_ticket_fake_dropdown_layout = 0x7f0a0154;
        public static int badersuite_view_ticket_info_icon = 0x7f0a0155;
        public static int badersuite_view_ticket_price_view = 0x7f0a0156;
        public static int badersuite_view_ticket_tariff_name_view = 0x7f0a0157;
        public static int buttonlayout = 0x7f0a01a3;
        public static int datalayout = 0x7f0a02c2;
        public static int errorFragment = 0x7f0a034d;
        public static int loginFragment = 0x7f0a0744;
        public static int one_widget_badersuite_fragment_info_view_info_view = 0x7f0a091d;
        public static int one_widget_badersuite_fragment_info_view_progress_bar = 0x7f0a091e;
        public static int one_widget_badersuite_nav_graph = 0x7f0a091f;
        public static int paymentFragment = 0x7f0a0a1c;
        public static int pendingFragment = 0x7f0a0a23;
        public static int personalDataFragment = 0x7f0a0a27;
        public static int purchasedTicketsFragment = 0x7f0a0a7f;
        public static int registerFragment = 0x7f0a0a9c;
        public static int selectDateFragment = 0x7f0a0b08;
        public static int selectPoolFragment = 0x7f0a0b10;
        public static int selectTicketFragment = 0x7f0a0b14;
        public static int successFragment = 0x7f0a0bdc;
        public static int ticketDetailFragment = 0x7f0a0c5e;
        public static int toDates = 0x7f0a0c8d;
        public static int toError = 0x7f0a0c8e;
        public static int toLogin = 0x7f0a0c96;
        public static int toPayment = 0x7f0a0ca0;
        public static int toPending = 0x7f0a0ca1;
        public static int toPersonalData = 0x7f0a0ca3;
        public static int toPool = 0x7f0a0ca4;
        public static int toPurchasedTickets = 0x7f0a0ca7;
        public static int toRegisterView = 0x7f0a0caa;
        public static int toSelectDate = 0x7f0a0cb1;
        public static int toSelectPool = 0x7f0a0cb2;
        public static int toSelectTicket = 0x7f0a0cb3;
        public static int toSuccess = 0x7f0a0cb5;
        public static int toTicketDetail = 0x7f0a0cb6;
        public static int toTickets = 0x7f0a0cb7;
        public static int toWaiting = 0x7f0a0cb9;
        public static int toWidgetLogin = 0x7f0a0cbb;
        public static int waitingFragment = 0x7f0a0dc6;
        public static int welcomeFragment = 0x7f0a0dd3;

        private id() {}
    }

    public static final class layout {
        public static int badersuite_activity_main = 0x7f0d0043;
        public static int badersuite_fragment_info_view = 0x7f0d0044;
        public static int badersuite_fragment_login = 0x7f0d0045;
        public static int badersuite_fragment_payment = 0x7f0d0046;
        public static int badersuite_fragment_personal_data = 0x7f0d0047;
        public static int badersuite_fragment_select_ticket = 0x7f0d0048;
        public static int badersuite_fragment_ticket_detail = 0x7f0d0049;
        public static int badersuite_view_order = 0x7f0d004a;
        public static int badersuite_view_sum_bottom_sheet = 0x7f0d004b;
        public static int badersuite_view_tariff = 0x7f0d004c;

        private layout() {}
    }

    public static final class navigation {
        public static int badersuite_nav_graph = 0x7f100003;

        private navigation() {}
    }

    public static final class string {
        public static int badersuite_close_widget_button = 0x7f13008a;
        public static int badersuite_dialog_negative_button = 0x7f13008b;
        public static int badersuite_dialog_positive_button = 0x7f13008c;
        public static int badersuite_dialog_title_country = 0x7f13008d;
        public static int badersuite_dialog_title_salutation = 0x7f13008e;
        public static int badersuite_email_error = 0x7f13008f;
        public static int badersuite_email_title = 0x7f130090;
        public static int badersuite_fragment_select_date_item_row_view_header = 0x7f130091;
        public static int badersuite_fragment_select_date_item_row_view_today_subheader = 0x7f130092;
        public static int badersuite_hint_birthday = 0x7f130093;
        public static int badersuite_hint_city = 0x7f130094;
        public static int badersuite_hint_country = 0x7f130095;
        public static int badersuite_hint_email = 0x7f130096;
        public static int badersuite_hint_first_name = 0x7f130097;
        public static int badersuite_hint_house_number = 0x7f130098;
        public static int badersuite_hint_last_name = 0x7f130099;
        public static int badersuite_hint_password = 0x7f13009a;
        public static int badersuite_hint_password_repeat = 0x7f13009b;
        public static int badersuite_hint_post_code = 0x7f13009c;
        public static int badersuite_hint_salutation = 0x7f13009d;
        public static int badersuite_hint_street = 0x7f13009e;
        public static int badersuite_login_error = 0x7f13009f;
        public static int badersuite_login_success = 0x7f1300a0;
        public static int badersuite_order_amount = 0x7f1300a1;
        public static int badersuite_order_detail_description_amount = 0x7f1300a2;
        public static int badersuite_order_detail_description_location = 0x7f1300a3;
        public static int badersuite_order_detail_description_owner = 0x7f1300a4;
        public static int badersuite_order_detail_description_price = 0x7f1300a5;
        public static int badersuite_order_detail_description_ticket = 0x7f1300a6;
        public static int badersuite_password_title = 0x7f1300a7;
        public static int badersuite_pending_button = 0x7f1300a8;
        public static int badersuite_personal_data_address_description = 0x7f1300a9;
        public static int badersuite_pool_adapter_subheader = 0x7f1300aa;
        public static int badersuite_register_error = 0x7f1300ab;
        public static int badersuite_register_success = 0x7f1300ac;
        public static int badersuite_tariff_adapter_amount_dialog_title = 0x7f1300ad;
        public static int badersuite_view_sum_bottom_sheet_description = 0x7f1300ae;
        public static int badersuite_view_tariff_availability = 0x7f1300af;
        public static int badersuite_view_tariff_chosen = 0x7f1300b0;
        public static int badersuite_view_tariff_price = 0x7f1300b1;

        private string() {}
    }
}
