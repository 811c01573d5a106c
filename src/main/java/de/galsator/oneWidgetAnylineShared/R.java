package de.galsator.oneWidgetAnylineShared;

/**
 * Aggregates references to resources that belong to the library.
 */
public final class R {

    private R() {
        /* no op */
    }

    public static final class drawable {
        private drawable() {
            /* no op */
        }

        public static int background_mater_edit_text = 2131230853;
        public static int ic_arrow_back = 2131231087;
        public static int ic_close = 2131231127;
        public static int ic_flash_off = 2131231190;
        public static int ic_flash_on = 2131231191;
        public static int ic_meter_reading = 2131231256;
        public static int ic_meter_value = 2131231257;
        public static int ic_send = 2131231317;
        public static int ic_welcome_screen = 2131231361;
        public static int illustraton_sad = 2131231365;
    }

    public static final class id {
        private id() {
            /* no op */
        }

        public static int btnScanManual = 2131362198;
        public static int flContainer = 2131362743;
        public static int fragment_anyline_final_view = 2131362893;
        public static int fragment_anyline_summary_contacts_container = 2131362913;
        public static int fragment_anyline_summary_edit_button = 2131362914;
        public static int fragment_anyline_summary_meter_number = 2131362915;
        public static int fragment_anyline_summary_meter_value = 2131362916;
        public static int fragment_anyline_summary_registration_number = 2131362917;
        public static int fragment_anyline_summary_text = 2131362918;
        public static int fragment_anyline_summary_title = 2131362919;
        public static int fragment_anyline_summary_values_container = 2131362920;
        public static int tvDescription = 2131365107;
        public static int tvHeadline = 2131365114;
        public static int tvScannerError = 2131365125;
        public static int tvSubHeadline = 2131365127;
        public static int view_anyline_value_eighth = 2131365214;
        public static int view_anyline_value_fifth = 2131365215;
        public static int view_anyline_value_first = 2131365216;
        public static int view_anyline_value_fourth = 2131365217;
        public static int view_anyline_value_second = 2131365218;
        public static int view_anyline_value_seventh = 2131365219;
        public static int view_anyline_value_sixth = 2131365220;
        public static int view_anyline_value_third = 2131365221;
    }

    public static final class layout {
        private layout() {
            /* no op */
        }

        public static int fragment_anyline_send_result = 2131558584;
        public static int fragment_anyline_summary = 2131558585;
        public static int fragment_shared_anyline_scan = 2131558707;
        public static int view_anyline_values_layout = 2131559166;
    }

    public static final class string {
        private string() {
            /* no op */
        }

        public static int anyline_scanning_is_not_available = 2131951730;
        public static int anyline_shared_do_not_allow = 2131951732;
        public static int anyline_shared_flash = 2131951733;
        public static int anyline_shared_it_is_used_to_prepare_report = 2131951734;
        public static int anyline_shared_ok = 2131951735;
        public static int anyline_shared_the_app_wants_to_access_your_camera = 2131951736;
        public static int anyline_summary_edit_button_text = 2131951737;
        public static int erp_connector_error_message_http_401 = 2131952131;
        public static int erp_connector_error_message_http_403 = 2131952132;
        public static int erp_connector_error_message_http_501 = 2131952133;
        public static int error = 2131952134;
        public static int unfortunately_something_went_wrong = 2131953408;
    }

    public static final class style {
        private style() {
            /* no op */
        }

        public static int Anyline_Shared_MeterEditTextStyle = 2132017160;
    }
}
