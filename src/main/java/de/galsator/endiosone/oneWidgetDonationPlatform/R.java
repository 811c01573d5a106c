package de.galsator.endiosone.oneWidgetDonationPlatform;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int together_we_are_strong = 2131231676;

        private drawable() {
        }
    }

    public static final class id {
        public static int donation_platform_activity_main_code_value = 2131362572;
        public static int donation_platform_activity_main_copy = 2131362573;
        public static int donation_platform_activity_main_do_something_great = 2131362574;
        public static int donation_platform_activity_main_donation_code_generated = 2131362575;
        public static int donation_platform_activity_main_donation_code_is_available = 2131362576;
        public static int donation_platform_activity_main_donation_code_is_not_available = 2131362577;
        public static int donation_platform_activity_main_first_title = 2131362578;
        public static int donation_platform_activity_main_generate_code = 2131362579;
        public static int donation_platform_activity_main_no_code_available = 2131362580;
        public static int donation_platform_activity_main_open_web = 2131362581;
        public static int donation_platform_activity_main_scroll_container = 2131362582;
        public static int donation_platform_activity_main_support_your_project = 2131362583;
        public static int donation_platform_activity_main_use_now = 2131362584;
        public static int donation_platform_activity_main_we_will_inform_you = 2131362585;
        public static int donation_platform_activity_main_you_decide = 2131362586;
        public static int donation_platform_activity_main_your_code = 2131362587;
        public static int generated_layout = 2131363260;
        public static int is_available_layout = 2131363439;
        public static int is_not_available_layout = 2131363440;
        public static int toolbar = 2131365058;

        private id() {
        }
    }

    public static final class layout {
        public static int one_widget_donation_platform_activity_main = 2131558982;
        public static int one_widget_donation_platform_code_generated = 2131558983;
        public static int one_widget_donation_platform_code_is_available = 2131558984;
        public static int one_widget_donation_platform_code_is_not_available = 2131558985;

        private layout() {
        }
    }

    public static final class string {
        public static int code_was_copied_to_clipboard = 2131951819;
        public static int copy = 2131951890;
        public static int donation_code_is_checking = 2131952063;
        public static int donation_code_is_generating = 2131952064;
        public static int donation_platform_can_not_open_url = 2131952065;
        public static int donation_platform_link = 2131952066;
        public static int donation_platform_main_you_decide = 2131952067;
        public static int generate_donation_code = 2131952291;
        public static int here_you_can_generate = 2131952305;
        public static int no_new_donation_codes_available = 2131952548;
        public static int open_web = 2131953084;
        public static int please_wait = 2131953129;
        public static int together_for_mainfranken = 2131953393;
        public static int use_now = 2131953411;
        public static int we_will_inform_you = 2131953426;
        public static int your_code = 2131953447;

        private string() {
        }
    }
}
