package de.galsator.endiosone.oneWidgetIncidentReporting;

public final class R {
    private R() {
    }

    public static final class dimen {
        public static int text_one_grid_unit = 2131165919;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int background_square_dashes = 2131230858;
        public static int bg_txt_square = 2131230871;
        public static int ic_incident_report_arrow_back = 2131231210;
        public static int ic_incident_report_arrow_more = 2131231211;
        public static int ic_incident_report_camera = 2131231212;
        public static int ic_incident_report_category_sorting = 2131231213;
        public static int ic_incident_report_check = 2131231214;
        public static int ic_incident_report_chevron_right = 2131231215;
        public static int ic_incident_report_chevron_right_white = 2131231216;
        public static int ic_incident_report_circle = 2131231217;
        public static int ic_incident_report_clear = 2131231218;
        public static int ic_incident_report_corner = 2131231219;
        public static int ic_incident_report_default_icon = 2131231220;
        public static int ic_incident_report_drop = 2131231221;
        public static int ic_incident_report_events_calendar = 2131231222;
        public static int ic_incident_report_filter = 2131231223;
        public static int ic_incident_report_imprint = 2131231224;
        public static int ic_incident_report_info = 2131231225;
        public static int ic_incident_report_label = 2131231226;
        public static int ic_incident_report_list = 2131231227;
        public static int ic_incident_report_map = 2131231228;
        public static int ic_incident_report_my_location = 2131231229;
        public static int ic_incident_report_notifications = 2131231230;
        public static int ic_incident_report_open_in_new = 2131231231;
        public static int ic_incident_report_plus = 2131231232;
        public static int ic_incident_report_search = 2131231233;
        public static int ic_incident_report_time = 2131231234;

        private drawable() {
        }
    }

    public static final class string {
        public static int all_incident_tab_title = 2131953450;
        public static int incident_report_add_photo_dialog_title = 2131952315;
        public static int incident_report_address = 2131952316;
        public static int incident_report_all_incident = 2131952317;
        public static int incident_report_ascending = 2131952318;
        public static int incident_report_camera = 2131952319;
        public static int incident_report_cancel = 2131952320;
        public static int incident_report_category = 2131952321;
        public static int incident_report_choose = 2131952322;
        public static int incident_report_chosen = 2131952323;
        public static int incident_report_date = 2131952324;
        public static int incident_report_descending = 2131952325;
        public static int incident_report_do_not_allow = 2131952326;
        public static int incident_report_error_something_went_wrong = 2131952327;
        public static int incident_report_filter = 2131952328;
        public static int incident_report_filter_by = 2131952329;
        public static int incident_report_finish = 2131952330;
        public static int incident_report_gallery = 2131952331;
        public static int incident_report_inquiry = 2131952332;
        public static int incident_report_list = 2131952333;
        public static int incident_report_map = 2131952334;
        public static int incident_report_my_incidents = 2131952335;
        public static int incident_report_notification_number = 2131952336;
        public static int incident_report_ok = 2131952337;
        public static int incident_report_permission_denied_message = 2131952338;
        public static int incident_report_permission_denied_title = 2131952339;
        public static int incident_report_photos = 2131952340;
        public static int incident_report_photos_uploaded = 2131952341;
        public static int incident_report_required_fields = 2131952342;
        public static int incident_report_reset_filter = 2131952343;
        public static int incident_report_save = 2131952344;
        public static int incident_report_selected_address = 2131952345;
        public static int incident_report_show_results = 2131952346;
        public static int incident_report_sort_by = 2131952347;
        public static int incident_report_sort_by_category = 2131952348;
        public static int incident_report_sort_by_date = 2131952349;
        public static int incident_report_status = 2131952350;
        public static int incident_report_sub_category = 2131952351;
        public static int incident_report_text = 2131952352;
        public static int incident_report_try_again = 2131952353;
        public static int incident_report_upload = 2131952354;
        public static int incident_report_your_uploads = 2131952355;
        public static int my_incident_tab_title = 2131953451;
        public static int select_all = 2131953276;

        private string() {
        }
    }

    public static final class navigation {
        public static int incident_reporting_nav_graph = 2131755024;

        private navigation() {
        }
    }

    public static final class menu {
        public static int incident_reporting_list_menu = 2131623941;
        public static int incident_reporting_map_menu = 2131623942;

        private menu() {
        }
    }

    public static final class id {
        public static int appbar = 2131362033;
        public static int badge_icon = 2131362136;
        public static int badge_text_view = 2131362137;
        public static int categoryFragment = 2131362234;
        public static int dataOverviewFragment = 2131362482;
        public static int data_overview_agreement_text_view = 2131362483;
        public static int data_overview_data_processing_switch = 2131362484;
        public static int data_overview_image_overview = 2131362485;
        public static int data_overview_incident_duplicates_panel_view = 2131362486;
        public static int data_overview_item_divider = 2131362487;
        public static int data_overview_item_subtitle = 2131362488;
        public static int data_overview_item_title = 2131362489;
        public static int data_overview_next_button = 2131362490;
        public static int data_overview_previous_button = 2131362491;
        public static int data_overview_recycler_view = 2131362492;
        public static int data_overview_terms_group = 2131362493;
        public static int data_overview_terms_link_text_view = 2131362494;
        public static int data_overview_terms_switch = 2131362495;
        public static int data_overview_title_text_view = 2131362496;
        public static int data_overview_update_reminder_switch = 2131362497;
        public static int errorFragment = 2131362637;
        public static int formFragment = 2131362753;
        public static int form_container = 2131362754;
        public static int form_edit_text = 2131362755;
        public static int form_incident_duplicates_panel_view = 2131362757;
        public static int form_multiple_item_background_view = 2131362758;
        public static int form_multiple_item_icon_image_view = 2131362759;
        public static int form_multiple_item_label_text_view = 2131362760;
        public static int form_multiple_item_layout = 2131362761;
        public static int form_multiple_item_selected_text_view = 2131362762;
        public static int form_multiple_item_tooltip_text_view = 2131362763;
        public static int form_next_button = 2131362764;
        public static int form_photo_view = 2131362765;
        public static int form_previous_button = 2131362766;
        public static int form_required_text_view = 2131362767;
        public static int form_scroll_view = 2131362768;
        public static int form_selected_category = 2131362769;
        public static int form_selected_subcategory = 2131362770;
        public static int form_switch_item_description_text_view = 2131362771;
        public static int form_switch_item_icon_image_view = 2131362772;
        public static int form_switch_item_layout = 2131362773;
        public static int form_switch_item_switch_view = 2131362774;
        public static int form_switch_item_title_text_view = 2131362775;
        public static int form_text_input_layout = 2131362776;
        public static int form_title_text_view = 2131362777;
        public static int form_view_group = 2131362778;
        public static int from_progress_bar = 2131363242;
        public static int imageView = 2131363360;
        public static int image_overview_item_image_view = 2131363363;
        public static int image_overview_recycler_view = 2131363364;
        public static int image_overview_title_text_view = 2131363365;
        public static int image_upload_barrier = 2131363366;
        public static int image_upload_close_button = 2131363367;
        public static int image_upload_description_text_view = 2131363368;
        public static int image_upload_icon_image_view = 2131363369;
        public static int image_upload_image_background_view = 2131363370;
        public static int image_upload_image_recycler_view = 2131363371;
        public static int image_upload_item_divider = 2131363372;
        public static int image_upload_label_text_view = 2131363373;
        public static int image_upload_progress_background_view = 2131363374;
        public static int image_upload_progress_bar = 2131363375;
        public static int image_upload_progress_group = 2131363376;
        public static int image_upload_title_text_view = 2131363377;
        public static int incidentDuplicatesListFragment = 2131363388;
        public static int incidentListFragment = 2131363389;
        public static int incident_duplicate_list_recycler_view = 2131363390;
        public static int incident_duplicates_panel_description_text_view = 2131363391;
        public static int incident_duplicates_panel_icon_image_view = 2131363392;
        public static int incident_duplicates_panel_title_text_view = 2131363393;
        public static int incident_item_category_text_view = 2131363394;
        public static int incident_item_description_text_view = 2131363395;
        public static int incident_item_icon_image_view = 2131363396;
        public static int incident_item_row_parent = 2131363397;
        public static int incident_item_status_text_view = 2131363398;
        public static int incident_reporting_list_main_tab_layout = 2131363399;
        public static int incident_reporting_list_main_view_pager = 2131363400;
        public static int incident_reporting_nav_host_fragment = 2131363401;
        public static int incident_reporting_toolbar = 2131363402;
        public static int list_main_filter_bottom_sheet = 2131363633;
        public static int list_manu_item_filter = 2131363634;
        public static int list_manu_item_map = 2131363635;
        public static int locationSelectionFragment = 2131363649;
        public static int main_progress_background_view = 2131363671;
        public static int main_progress_bar = 2131363672;
        public static int main_progress_group = 2131363673;
        public static int mapFragment = 2131363685;
        public static int map_add_incident_button = 2131363698;
        public static int map_manu_item_list = 2131363699;
        public static int map_map_view = 2131363700;
        public static int map_menu_item_filter = 2131363702;
        public static int map_progress_background_view = 2131363703;
        public static int map_progress_bar = 2131363704;
        public static int map_progress_group = 2131363705;
        public static int map_view_my_location_button = 2131363706;
        public static int naToDataOverviewFragment = 2131363813;
        public static int navToCategoryFragment = 2131363818;
        public static int navToErrorFragment = 2131363823;
        public static int navToFormFragment = 2131363824;
        public static int navToIncidentListFragment = 2131363826;
        public static int navToLocationSelectionFragment = 2131363827;
        public static int navToMapFragment = 2131363830;
        public static int navToPhotoUploadFragment = 2131363835;
        public static int navToSubCategoryFragment = 2131363843;
        public static int navToSubmitDataFragment = 2131363844;
        public static int one_widget_incident_reporting_nav_graph = 2131364253;
        public static int photoUploadFragment = 2131364396;
        public static int photo_item_add_image_view = 2131364397;
        public static int photo_item_delete_image_view = 2131364398;
        public static int photo_item_image_view = 2131364399;
        public static int photo_item_layout = 2131364400;
        public static int selectedPathLayout = 2131364631;
        public static int subCategoryFragment = 2131364814;
        public static int submitDataFragment = 2131364820;
        public static int submit_data_infoView = 2131364822;
        public static int submit_data_progress_bar = 2131364823;
        public static int submit_data_toolbar = 2131364824;
        public static int submit_data_toolbar_title = 2131364825;
        public static int welcomeFragment = 2131365331;
        public static int welcome_one_info_view = 2131365340;

        private id() {
        }
    }

    public static final class layout {
        public static int incident_reporting_activity_main = 2131558736;
        public static int incident_reporting_badge_layout = 2131558737;
        public static int incident_reporting_data_overview_item = 2131558738;
        public static int incident_reporting_form_multiple_items = 2131558739;
        public static int incident_reporting_form_switch_item = 2131558740;
        public static int incident_reporting_form_text_input_item = 2131558741;
        public static int incident_reporting_fragment_data_overview = 2131558742;
        public static int incident_reporting_fragment_form = 2131558743;
        public static int incident_reporting_fragment_form_selected_path = 2131558744;
        public static int incident_reporting_fragment_image_upload = 2131558745;
        public static int incident_reporting_fragment_incident_duplicates_list = 2131558746;
        public static int incident_reporting_fragment_list_main = 2131558747;
        public static int incident_reporting_fragment_map = 2131558748;
        public static int incident_reporting_fragment_submit_data = 2131558749;
        public static int incident_reporting_fragment_welcome = 2131558750;
        public static int incident_reporting_image_add_item = 2131558751;
        public static int incident_reporting_image_item = 2131558752;
        public static int incident_reporting_image_overview_item = 2131558753;
        public static int incident_reporting_image_overview_view = 2131558754;
        public static int incident_reporting_incident_duplicates_panel_view = 2131558755;
        public static int incident_reporting_incident_item = 2131558756;

        private layout() {
        }
    }
}
