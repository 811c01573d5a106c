package de.galsator.endiosone.oneWidgetLottery;

public final class R {
    private R() {
    }

    public static final class color {
        private color() {
        }

        public static int lottery_personal_data_hint_color = 2131099802;
        public static int lottery_question_close_button = 2131099803;
        public static int lottery_question_close_button_background = 2131099804;
    }

    public static final class dimen {
        private dimen() {
        }

        public static int lottery_question_image_height = 2131165428;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int background_close_button = 2131230849;
        public static int background_question_bottom_gradient = 2131230855;
        public static int background_question_top_gradient = 2131230856;
        public static int ic_agreement_first = 2131231082;
        public static int ic_agreement_second = 2131231083;
        public static int ic_agreement_third = 2131231084;
        public static int ic_gender_arrow = 2131231197;
    }

    public static final class id {
        private id() {
        }

        public static int activity_lottery_nav_host_fragment = 2131361961;
        public static int activity_lottery_toolbar = 2131361962;
        public static int agreementFragment = 2131362014;
        public static int flLoader = 2131362744;
        public static int fragmentLotteryPersonalDataAddressLayout = 2131362779;
        public static int fragment_lottery_configurable_agreement_description = 2131363129;
        public static int fragment_lottery_configurable_agreement_title = 2131363130;
        public static int fragment_lottery_not_started_container = 2131363131;
        public static int fragment_lottery_personal_data_address_layout = 2131363132;
        public static int fragment_lottery_personal_data_agreement_container = 2131363133;
        public static int fragment_lottery_personal_data_agreement_first = 2131363134;
        public static int fragment_lottery_personal_data_agreement_first_button = 2131363135;
        public static int fragment_lottery_personal_data_agreement_second = 2131363136;
        public static int fragment_lottery_personal_data_agreement_second_button = 2131363137;
        public static int fragment_lottery_personal_data_agreement_third = 2131363138;
        public static int fragment_lottery_personal_data_agreement_third_button = 2131363139;
        public static int fragment_lottery_personal_data_birthday = 2131363140;
        public static int fragment_lottery_personal_data_birthday_layout = 2131363141;
        public static int fragment_lottery_personal_data_city = 2131363142;
        public static int fragment_lottery_personal_data_city_layout = 2131363143;
        public static int fragment_lottery_personal_data_customer_id = 2131363144;
        public static int fragment_lottery_personal_data_customer_id_layout = 2131363145;
        public static int fragment_lottery_personal_data_description = 2131363146;
        public static int fragment_lottery_personal_data_email = 2131363147;
        public static int fragment_lottery_personal_data_email_layout = 2131363148;
        public static int fragment_lottery_personal_data_first_name = 2131363149;
        public static int fragment_lottery_personal_data_first_name_layout = 2131363150;
        public static int fragment_lottery_personal_data_gender = 2131363151;
        public static int fragment_lottery_personal_data_gender_layout = 2131363152;
        public static int fragment_lottery_personal_data_last_name = 2131363153;
        public static int fragment_lottery_personal_data_last_name_layout = 2131363154;
        public static int fragment_lottery_personal_data_next_button = 2131363155;
        public static int fragment_lottery_personal_data_number = 2131363156;
        public static int fragment_lottery_personal_data_number_layout = 2131363157;
        public static int fragment_lottery_personal_data_phone = 2131363158;
        public static int fragment_lottery_personal_data_phone_layout = 2131363159;
        public static int fragment_lottery_personal_data_street = 2131363160;
        public static int fragment_lottery_personal_data_street_layout = 2131363161;
        public static int fragment_lottery_personal_data_title = 2131363162;
        public static int fragment_lottery_personal_data_zip = 2131363163;
        public static int fragment_lottery_personal_data_zip_layout = 2131363164;
        public static int fragment_lottery_question_answer = 2131363165;
        public static int fragment_lottery_question_answer_button = 2131363166;
        public static int fragment_lottery_question_answer_layout = 2131363167;
        public static int fragment_lottery_question_answer_radio_group = 2131363168;
        public static int fragment_lottery_question_close = 2131363169;
        public static int fragment_lottery_question_container = 2131363170;
        public static int fragment_lottery_question_description = 2131363171;
        public static int fragment_lottery_question_image = 2131363172;
        public static int fragment_lottery_question_sub_title = 2131363173;
        public static int fragment_lottery_question_text = 2131363174;
        public static int fragment_lottery_question_title = 2131363175;
        public static int fragment_lottery_status_progress_bar = 2131363176;
        public static int fragment_lottery_unavailable_description = 2131363177;
        public static int fragment_lottery_unavailable_headline = 2131363178;
        public static int fragment_lottery_unavailable_image = 2131363179;
        public static int fragment_lottery_unavailable_time_end = 2131363180;
        public static int fragment_lottery_unavailable_time_layout = 2131363181;
        public static int fragment_lottery_unavailable_time_start = 2131363182;
        public static int guideline_gradient_bottom = 2131363299;
        public static int guideline_gradient_top = 2131363300;
        public static int lottery_main_nav_graph = 2131363661;
        public static int lottery_question_description_background_view = 2131363662;
        public static int lottery_question_title_background_view = 2131363663;
        public static int personalDataFragment = 2131364391;
        public static int personalDataToUnavailable = 2131364392;
        public static int personlaToAgreement = 2131364394;
        public static int prizeOverviewToPersonalData = 2131364440;
        public static int prizeOverviewToQuestion = 2131364441;
        public static int prizesOverviewFragment = 2131364442;
        public static int questionFragment = 2131364482;
        public static int questionToPersonalData = 2131364483;
        public static int statusFragment = 2131364807;
        public static int toPrizesOverview = 2131365030;
        public static int toUnavailable = 2131365048;
        public static int unavailableFragment = 2131365148;
        public static int view_lottery_cancel_dialog_description = 2131365289;
        public static int view_lottery_cancel_dialog_image = 2131365290;
        public static int view_lottery_cancel_dialog_negative = 2131365291;
        public static int view_lottery_cancel_dialog_positive = 2131365292;
        public static int view_lottery_cancel_dialog_title = 2131365293;
        public static int view_lottery_info_row = 2131365294;
        public static int view_lottery_not_started_time_end = 2131365295;
        public static int view_lottery_not_started_time_start = 2131365296;
    }

    public static final class layout {
        private layout() {
        }

        public static int activity_lottery_main = 2131558446;
        public static int fragment_lottery_configurable_agreement = 2131558681;
        public static int fragment_lottery_personal_data = 2131558682;
        public static int fragment_lottery_question = 2131558683;
        public static int fragment_lottery_status = 2131558684;
        public static int fragment_lottery_unavailable = 2131558685;
        public static int item_lottery_personal_data_address = 2131558779;
        public static int view_lottery_answer = 2131559187;
        public static int view_lottery_answer_item = 2131559188;
        public static int view_lottery_cancel_dialog = 2131559189;
        public static int view_lottery_not_started_time = 2131559190;
    }

    public static final class navigation {
        private navigation() {
        }

        public static int lottery_main_nav_graph = 2131755025;
    }

    public static final class string {
        private string() {
        }

        public static int lottery_confirmation_dialog_negative_text = 2131952398;
        public static int lottery_confirmation_dialog_positive_text = 2131952399;
        public static int lottery_description_url_error = 2131952400;
        public static int lottery_not_started_time_divider = 2131952401;
        public static int lottery_not_started_time_format = 2131952402;
        public static int lottery_not_started_time_title = 2131952403;
        public static int lottery_not_started_toolbar_title = 2131952404;
        public static int lottery_over_toolbar_title = 2131952405;
        public static int lottery_personal_data_agreement_first_link_text = 2131952406;
        public static int lottery_personal_data_agreement_first_title = 2131952407;
        public static int lottery_personal_data_agreement_second_link_text = 2131952408;
        public static int lottery_personal_data_agreement_second_title = 2131952409;
        public static int lottery_personal_data_agreement_third_link_text = 2131952410;
        public static int lottery_personal_data_agreement_third_title = 2131952411;
        public static int lottery_personal_data_birthday_format = 2131952412;
        public static int lottery_personal_data_birthday_hint = 2131952413;
        public static int lottery_personal_data_cancel = 2131952414;
        public static int lottery_personal_data_city_hint = 2131952415;
        public static int lottery_personal_data_customer_id_hint = 2131952416;
        public static int lottery_personal_data_email_hint = 2131952417;
        public static int lottery_personal_data_error = 2131952418;
        public static int lottery_personal_data_female = 2131952419;
        public static int lottery_personal_data_gender_dialog_title = 2131952420;
        public static int lottery_personal_data_gender_hint = 2131952421;
        public static int lottery_personal_data_male = 2131952422;
        public static int lottery_personal_data_number_hint = 2131952423;
        public static int lottery_personal_data_ok = 2131952424;
        public static int lottery_personal_data_other = 2131952425;
        public static int lottery_personal_data_phone_hint = 2131952426;
        public static int lottery_personal_data_street_hint = 2131952427;
        public static int lottery_personal_data_toolbar_title = 2131952428;
        public static int lottery_personal_data_zip_hint = 2131952429;
        public static int lottery_personal_first_name_hint = 2131952430;
        public static int lottery_personal_last_name_hint = 2131952431;
        public static int lottery_prize_overview_content_description_prize_image = 2131952432;
        public static int lottery_prize_overview_next_button = 2131952433;
        public static int lottery_question_hint = 2131952434;
        public static int lottery_question_next_button = 2131952435;
        public static int lottery_send_dialog_title = 2131952436;
        public static int lottery_show_description = 2131952437;
        public static int lottery_time_format = 2131952438;
    }

    public static final class style {
        private style() {
        }

        public static int LotteryCancelBottomSheetDialogTheme = 2132017481;
    }
}
