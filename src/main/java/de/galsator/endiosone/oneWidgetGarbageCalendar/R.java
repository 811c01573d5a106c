package de.galsator.endiosone.oneWidgetGarbageCalendar;

public final class R {
    private R() {
    }

    public static final class color {
        public static int disabledColor = 2131099778;
        public static int one_widget_garbage_calendar_bio_end_color = 2131100284;
        public static int one_widget_garbage_calendar_bio_start_color = 2131100285;
        public static int one_widget_garbage_calendar_debug_color = 2131100286;
        public static int one_widget_garbage_calendar_gelber_sack_end_color = 2131100287;
        public static int one_widget_garbage_calendar_gelber_sack_start_color = 2131100288;
        public static int one_widget_garbage_calendar_md_pink_500 = 2131100289;
        public static int one_widget_garbage_calendar_monthly_header_background = 2131100290;
        public static int one_widget_garbage_calendar_opacity_color = 2131100291;
        public static int one_widget_garbage_calendar_papier_end_color = 2131100292;
        public static int one_widget_garbage_calendar_papier_start_color = 2131100293;
        public static int one_widget_garbage_calendar_rest_end_color = 2131100294;
        public static int one_widget_garbage_calendar_rest_start_color = 2131100295;
        public static int transparentColor = 2131100694;

        private color() {
        }
    }

    public static final class dimen {
        public static int one_widget_garbage_calendar_circle_radius = 2131165855;
        public static int one_widget_garbage_calendar_day_view_height = 2131165856;
        public static int one_widget_garbage_calendar_explanation_arrow_size = 2131165857;
        public static int one_widget_garbage_calendar_explanation_corner_radius = 2131165858;
        public static int one_widget_garbage_calendar_explanation_padding = 2131165859;
        public static int text_one_grid_unit = 2131165919;

        private dimen() {
        }
    }

    public static final class raw {
        public static int garbage_calendar_dates = 2131886086;
        public static int garbage_calendar_filter = 2131886087;
        public static int garbage_calendar_search_postalcode = 2131886088;
        public static int garbage_calendar_streets = 2131886089;

        private raw() {
        }
    }

    public static final class drawable {
        public static int ic_one_widget_garbage_calendar_address = 2131231277;
        public static int ic_one_widget_garbage_calendar_icon = 2131231278;
        public static int ic_one_widget_garbage_calendar_info = 2131231279;
        public static int ic_one_widget_garbage_calendar_list_check = 2131231280;
        public static int ic_one_widget_garbage_calendar_pin = 2131231281;
        public static int ic_one_widget_garbage_calendar_settings_notifications = 2131231282;
        public static int ic_one_widget_garbage_calendar_settings_time = 2131231283;
        public static int ic_one_widget_garbage_calendar_trash = 2131231284;
        public static int ic_one_widget_garbage_calendar_trash_with_calendar = 2131231285;
        public static int one_widget_garbage_calendar_check = 2131231524;
        public static int one_widget_garbage_calendar_check_circle = 2131231525;
        public static int one_widget_garbage_calendar_clear = 2131231526;
        public static int one_widget_garbage_calendar_close = 2131231527;
        public static int one_widget_garbage_calendar_edit = 2131231528;
        public static int one_widget_garbage_calendar_home = 2131231529;
        public static int one_widget_garbage_calendar_home_marker = 2131231530;
        public static int one_widget_garbage_calendar_location = 2131231531;
        public static int one_widget_garbage_calendar_notification = 2131231532;
        public static int one_widget_garbage_calendar_pin = 2131231533;
        public static int one_widget_garbage_calendar_settings = 2131231534;
        public static int one_widget_garbage_calendar_settings_type_icon_bg = 2131231535;
        public static int one_widget_garbage_calendar_tile_calendar_icon_bg = 2131231536;
        public static int one_widget_garbage_calendar_time = 2131231537;

        private drawable() {
        }
    }

    public static final class id {
        public static int action_street_to_notifications_screen = 2131361925;
        public static int addAddressButton = 2131361989;
        public static int addressButton = 2131362003;
        public static int addressEditText = 2131362004;
        public static int addressLayout = 2131362005;
        public static int addressText = 2131362006;
        public static int addressTextView = 2131362007;
        public static int address_error_text = 2131362008;
        public static int address_illustration = 2131362009;
        public static int address_subtitle = 2131362010;
        public static int address_title = 2131362011;
        public static int appBarLayout = 2131362032;
        public static int availabilityBackground = 2131362054;
        public static int backgroundTileImage = 2131362063;
        public static int bottomSheet = 2131362161;
        public static int btnExportToCalendar = 2131362189;
        public static int buttonContinue = 2131362201;
        public static int changeAddressToDetail = 2131362246;
        public static int clCalendarContainer = 2131362274;
        public static int constraintLayout = 2131362324;
        public static int constraintLayout2 = 2131362325;
        public static int constraintLayoutTimeSlotContainerSecond = 2131362328;
        public static int coordinatorLayout = 2131362378;
        public static int dateButtonView = 2131362500;
        public static int dayText = 2131362508;
        public static int daysLeftDescriptionText = 2131362510;
        public static int daysLeftText = 2131362511;
        public static int emptyText = 2131362625;
        public static int errorMessageTextView = 2131362639;
        public static int flProgressBar = 2131362746;
        public static int fragment_garbage_settings_bottom_dialog = 2131363105;
        public static int fridayView = 2131363241;
        public static int garbageButton = 2131363253;
        public static int garbageTypeNote = 2131363254;
        public static int garbageTypeText = 2131363255;
        public static int garbageTypesHeadline = 2131363256;
        public static int garbageTypesText = 2131363257;
        public static int garbage_info_recycler_view = 2131363258;
        public static int headlineView = 2131363311;
        public static int hourButtonView = 2131363333;
        public static int iconImageView = 2131363350;
        public static int iconView = 2131363351;
        public static int imageView = 2131363360;
        public static int infoFragment = 2131363407;
        public static int infoParent = 2131363412;
        public static int main_garbage_calendar_nav_graph = 2131363670;
        public static int mondayView = 2131363771;
        public static int monthlyCalendarView = 2131363781;
        public static int nav_host_fragment = 2131363864;
        public static int nextButton = 2131363932;
        public static int no_address_graph = 2131363942;
        public static int no_address_nav_host_fragment = 2131363943;
        public static int noteSubtitle = 2131363948;
        public static int noteTitle = 2131363949;
        public static int notificationButton = 2131363950;
        public static int notificationSettingsParent = 2131363951;
        public static int notificationsSubtitle = 2131363955;
        public static int notificationsTitle = 2131363956;
        public static int notifications_to_garbage_types = 2131363957;
        public static int oneWidgetGarbageCalendarChangeAddressFragment = 2131364004;
        public static int oneWidgetGarbageCalendarChangeZIPFragment = 2131364005;
        public static int oneWidgetGarbageCalendarDetailFragment = 2131364006;
        public static int oneWidgetGarbageCalendarGarbageNotificationFragment = 2131364007;
        public static int oneWidgetGarbageCalendarGarbageTypesSettingsFragment = 2131364008;
        public static int oneWidgetGarbageCalendarNoAddressFragment2 = 2131364009;
        public static int oneWidgetGarbageCalendarNotificationFragment = 2131364010;
        public static int one_widget_garbage_info_preview = 2131364246;
        public static int one_widget_garbage_info_subtitle = 2131364247;
        public static int one_widget_garbage_info_title = 2131364248;
        public static int parentLayout = 2131364358;
        public static int pinIconView = 2131364403;
        public static int progressBar = 2131364445;
        public static int pushRadioButtonView = 2131364480;
        public static int recyclerView = 2131364499;
        public static int recyclerViewDetailCalendar = 2131364501;
        public static int recyclerViewDetailList = 2131364502;
        public static int saturdayView = 2131364546;
        public static int saveNotificationsSettingsButton = 2131364548;
        public static int scrollView2 = 2131364577;
        public static int settingsGarbageTypesFragment = 2131364641;
        public static int settingsHeadline = 2131364642;
        public static int settingsIllustration = 2131364643;
        public static int settingsMenuFragment = 2131364645;
        public static int settingsMenuParent = 2131364646;
        public static int settingsText = 2131364647;
        public static int settingsToGarbageTypes = 2131364649;
        public static int settingsToNotifications = 2131364651;
        public static int showAllButton = 2131364662;
        public static int stillText = 2131364809;
        public static int sublineView = 2131364818;
        public static int sundayView = 2131364835;
        public static int tabLayout = 2131364886;
        public static int thursdayView = 2131364957;
        public static int timeSlotText = 2131364980;
        public static int timeSlotsContainer = 2131364981;
        public static int titleText = 2131364993;
        public static int titleTextView = 2131364994;
        public static int toolbar = 2131365058;
        public static int tuesdayView = 2131365083;
        public static int tvEmptyText = 2131365110;
        public static int typeIconView = 2131365143;
        public static int typeSwitch = 2131365144;
        public static int typeText = 2131365145;
        public static int typeTextView = 2131365146;
        public static int typesLayout = 2131365147;
        public static int viewPager = 2131365168;
        public static int wednesdayView = 2131365329;
        public static int weekdayRow = 2131365330;
        public static int welcomeToZipScreen = 2131365337;
        public static int zipEditText = 2131365360;
        public static int zipLayout = 2131365361;
        public static int zipProgressBar = 2131365362;
        public static int zipToAddressScreen = 2131365363;

        private id() {
        }
    }

    public static final class layout {
        public static int fragment_change_address = 2131558590;
        public static int fragment_change_zip = 2131558591;
        public static int fragment_garbage_detail = 2131558664;
        public static int fragment_garbage_detail_calendar = 2131558665;
        public static int fragment_garbage_detail_list = 2131558666;
        public static int fragment_garbage_info = 2131558667;
        public static int fragment_garbage_notification = 2131558668;
        public static int fragment_garbage_settings_menu = 2131558669;
        public static int fragment_garbage_types_settings = 2131558670;
        public static int fragment_no_address = 2131558690;
        public static int one_widget_garbage_calendar_activity_main = 2131558996;
        public static int one_widget_garbage_calendar_activity_no_address = 2131558997;
        public static int one_widget_garbage_calendar_address_item = 2131558998;
        public static int one_widget_garbage_calendar_detail_calendar_weekday_row = 2131558999;
        public static int one_widget_garbage_calendar_fragment_detail_bottom_sheet = 2131559000;
        public static int one_widget_garbage_calendar_monthly_calendar_item = 2131559001;
        public static int one_widget_garbage_calendar_settings_type_view = 2131559002;
        public static int one_widget_garbage_calendar_tile_basic_dynamic = 2131559003;
        public static int one_widget_garbage_calendar_tile_calendar = 2131559004;
        public static int one_widget_garbage_calendar_tile_overview_strip = 2131559005;
        public static int one_widget_garbage_info_item = 2131559006;
        public static int view_garbage_calendar_tile_calendar_time_slot = 2131559185;

        private layout() {
        }
    }

    public static final class menu {
        public static int one_widget_garbage_calendar_menu_settings = 2131623976;

        private menu() {
        }
    }

    public static final class string {
        public static int app_name = 2131951746;
        public static int delete_calendar = 2131952046;
        public static int delete_the_waste_calendar = 2131952047;
        public static int export_waste_calendar = 2131952211;
        public static int loading_zip_codes = 2131952391;
        public static int one_widget_garbage_address_error_text = 2131952795;
        public static int one_widget_garbage_calendar_add_address = 2131952796;
        public static int one_widget_garbage_calendar_address_explanation = 2131952797;
        public static int one_widget_garbage_calendar_address_long = 2131952798;
        public static int one_widget_garbage_calendar_address_short = 2131952799;
        public static int one_widget_garbage_calendar_cancel = 2131952800;
        public static int one_widget_garbage_calendar_cancel_message = 2131952801;
        public static int one_widget_garbage_calendar_city_format = 2131952802;
        public static int one_widget_garbage_calendar_days_left = 2131952803;
        public static int one_widget_garbage_calendar_discard_change = 2131952804;
        public static int one_widget_garbage_calendar_dynamic_basic_title = 2131952805;
        public static int one_widget_garbage_calendar_empty = 2131952806;
        public static int one_widget_garbage_calendar_end_url = 2131952807;
        public static int one_widget_garbage_calendar_end_url_v3 = 2131952808;
        public static int one_widget_garbage_calendar_export_to_calendar_success = 2131952809;
        public static int one_widget_garbage_calendar_keep_going = 2131952810;
        public static int one_widget_garbage_calendar_key_bio = 2131952811;
        public static int one_widget_garbage_calendar_key_gelber_sack = 2131952812;
        public static int one_widget_garbage_calendar_key_papier = 2131952813;
        public static int one_widget_garbage_calendar_key_rest = 2131952814;
        public static int one_widget_garbage_calendar_load_less = 2131952815;
        public static int one_widget_garbage_calendar_load_more = 2131952816;
        public static int one_widget_garbage_calendar_no_address = 2131952817;
        public static int one_widget_garbage_calendar_no_address_description = 2131952818;
        public static int one_widget_garbage_calendar_no_address_headline = 2131952819;
        public static int one_widget_garbage_calendar_no_results = 2131952820;
        public static int one_widget_garbage_calendar_no_support_for_postal_code_message = 2131952821;
        public static int one_widget_garbage_calendar_no_support_for_postal_code_title = 2131952822;
        public static int one_widget_garbage_calendar_notification_day_one_day = 2131952823;
        public static int one_widget_garbage_calendar_notification_day_same_day = 2131952824;
        public static int one_widget_garbage_calendar_notification_day_two_day = 2131952825;
        public static int one_widget_garbage_calendar_notification_time_description = 2131952826;
        public static int one_widget_garbage_calendar_notification_time_format = 2131952827;
        public static int one_widget_garbage_calendar_notification_time_title = 2131952828;
        public static int one_widget_garbage_calendar_notifications_description_off = 2131952829;
        public static int one_widget_garbage_calendar_notifications_title_off = 2131952830;
        public static int one_widget_garbage_calendar_notifications_title_on = 2131952831;
        public static int one_widget_garbage_calendar_ok = 2131952832;
        public static int one_widget_garbage_calendar_open_calendar_title = 2131952833;
        public static int one_widget_garbage_calendar_save_address = 2131952834;
        public static int one_widget_garbage_calendar_search_street = 2131952835;
        public static int one_widget_garbage_calendar_search_zip = 2131952836;
        public static int one_widget_garbage_calendar_settings_title_address = 2131952837;
        public static int one_widget_garbage_calendar_settings_title_notifications = 2131952838;
        public static int one_widget_garbage_calendar_settings_title_types = 2131952839;
        public static int one_widget_garbage_calendar_shared_preferences_key = 2131952840;
        public static int one_widget_garbage_calendar_street_confirmation_popup = 2131952841;
        public static int one_widget_garbage_calendar_street_format = 2131952842;
        public static int one_widget_garbage_calendar_strip_view_holder_days = 2131952843;
        public static int one_widget_garbage_calendar_strip_view_holder_still = 2131952844;
        public static int one_widget_garbage_calendar_title_add_address = 2131952845;
        public static int one_widget_garbage_calendar_title_bio = 2131952846;
        public static int one_widget_garbage_calendar_title_change_address = 2131952847;
        public static int one_widget_garbage_calendar_title_date = 2131952848;
        public static int one_widget_garbage_calendar_title_gelber_sack = 2131952849;
        public static int one_widget_garbage_calendar_title_info = 2131952850;
        public static int one_widget_garbage_calendar_title_no_address = 2131952851;
        public static int one_widget_garbage_calendar_title_papier = 2131952852;
        public static int one_widget_garbage_calendar_title_rest = 2131952853;
        public static int one_widget_garbage_calendar_title_settings = 2131952854;
        public static int one_widget_garbage_calendar_title_title_address = 2131952855;
        public static int one_widget_garbage_calendar_wrong_road_selected_message = 2131952856;
        public static int one_widget_garbage_calendar_wrong_road_selected_title = 2131952857;
        public static int one_widget_settings_address_button = 2131953041;
        public static int one_widget_settings_continue = 2131953042;
        public static int one_widget_settings_garbage_button = 2131953043;
        public static int one_widget_settings_note_title = 2131953044;
        public static int one_widget_settings_notification_button = 2131953045;
        public static int one_widget_settings_notifications_day_button = 2131953046;
        public static int one_widget_settings_notifications_hour_button = 2131953047;
        public static int one_widget_settings_notifications_popup_title = 2131953048;
        public static int one_widget_settings_notifications_push_button = 2131953049;
        public static int one_widget_settings_save_button = 2131953050;
        public static int the_deletion_in_the_calendar_was_successful = 2131953371;
        public static int today = 2131953391;

        private string() {
        }
    }

    public static final class navigation {
        public static int main_garbage_calendar_nav_graph = 2131755026;
        public static int no_address_graph = 2131755043;

        private navigation() {
        }
    }

    public static final class array {
        public static int garbage_detail_pager_titles = 2130903047;
        public static int one_widget_garbage_calendar_notification_days = 2130903049;

        private array() {
        }
    }

    public static final class plurals {
        public static int one_widget_garbage_calendar_interval_long = 2131820555;
        public static int one_widget_garbage_calendar_interval_short = 2131820556;

        private plurals() {
        }
    }
}
