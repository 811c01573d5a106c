package de.galsator.endiosone.oneWidgetOffersLarge;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int ic_close = 2131231127;
        public static int ic_map = 2131231362;
        public static int ic_pin = 2131231386;
        public static int one_widget_offers_add_dependent_user = 2131231538;
        public static int one_widget_offers_background_hint = 2131231540;
        public static int one_widget_offers_date_icon = 2131231542;
        public static int one_widget_offers_delete_icon = 2131231543;
        public static int one_widget_offers_exclamation_mark = 2131231544;
        public static int one_widget_offers_hamburger_menu = 2131231549;
        public static int one_widget_offers_history = 2131231550;
        public static int one_widget_offers_logout = 2131231553;
        public static int one_widget_offers_new_filter = 2131231555;
        public static int one_widget_offers_popular_icon = 2131231557;
        public static int one_widget_offers_profile = 2131231558;
        public static int one_widget_offers_share = 2131231561;

        private drawable() {
        }
    }

    public static final class id {
        public static int action_AddDependentFragment_to_DependentUserScreen = 2131361866;
        public static int action_AddDependentFragment_to_OptionsFragment = 2131361867;
        public static int action_OptionsFragment_to_DependentUserScreenFragment = 2131361869;
        public static int action_OptionsFragment_to_MapFragment = 2131361870;
        public static int action_OptionsFragment_to_UserScreenFragment = 2131361871;
        public static int action_UserScreenFragment_to_AddDependentFragment = 2131361872;
        public static int action_UserScreenFragment_to_DependentUserScreenFragment = 2131361873;
        public static int action_oneWidgetOffersOptionsFragmentLarge_to_oneWidgetOffersHistory = 2131361908;
        public static int action_oneWidgetOffersPreLoginFragment_to_oneWidgetOffersCodeLoginFragment = 2131361909;
        public static int add_dependent_user_button = 2131361995;
        public static int add_dependent_user_result_screen = 2131361996;
        public static int back_or_delete_dependent_button = 2131362058;
        public static int backgroundImageView = 2131362062;
        public static int bottomFilterSheet = 2131362158;
        public static int cardLayout = 2131362224;
        public static int codeTextView = 2131362290;
        public static int code_input_edit_text = 2131362293;
        public static int code_input_edit_text_name = 2131362294;
        public static int code_login_result_screen = 2131362295;
        public static int constraintLayout = 2131362324;
        public static int countdownBottomTextView = 2131362380;
        public static int countdownLayout = 2131362381;
        public static int countdownTextView = 2131362382;
        public static int countdownTopTextView = 2131362383;
        public static int customerLogo = 2131362472;
        public static int customerNumberDescription = 2131362474;
        public static int customerNumberLayout = 2131362475;
        public static int customerNumberTextView = 2131362476;
        public static int delete_dependent_user_bottom_dialogue = 2131362521;
        public static int dependent_user_deletion_result_screen = 2131362528;
        public static int dependent_user_name_input_edit_text = 2131362529;
        public static int dependent_user_name_input_edit_text_name = 2131362530;
        public static int dependent_users_hint_parent = 2131362531;
        public static int dependent_users_hint_text = 2131362532;
        public static int dependent_users_hint_title = 2131362533;
        public static int dependent_users_recycler_view = 2131362534;
        public static int description_adding_dependent_user = 2131362537;
        public static int description_invitation_code = 2131362538;
        public static int errorMessageTextView = 2131362639;
        public static int filterButton = 2131362723;
        public static int flProgress = 2131362745;
        public static int headline_adding_depended = 2131363312;
        public static int headline_adding_dependent_user = 2131363313;
        public static int headline_invitation_code = 2131363314;
        public static int history_items_recycler_view = 2131363326;
        public static int ibClose = 2131363339;
        public static int imageView = 2131363360;
        public static int infoRowHistory = 2131363413;
        public static int infoRowMap = 2131363414;
        public static int infoRowProfile = 2131363415;
        public static int invitation_code_text = 2131363428;
        public static int login_button = 2131363653;
        public static int login_button_with_code = 2131363654;
        public static int login_description = 2131363655;
        public static int login_headline = 2131363656;
        public static int logout_button = 2131363660;
        public static int nameTextView = 2131363815;
        public static int nav_host_fragment_large = 2131363866;
        public static int nav_host_login = 2131363867;
        public static int oneWidgetOffersAddDependentFragmentLarge = 2131364011;
        public static int oneWidgetOffersCodeLoginFragment = 2131364012;
        public static int oneWidgetOffersDependentUserScreenFragmentLarge = 2131364013;
        public static int oneWidgetOffersHistory = 2131364014;
        public static int oneWidgetOffersListFragment = 2131364015;
        public static int oneWidgetOffersMapFragment = 2131364016;
        public static int oneWidgetOffersOptionsFragmentLarge = 2131364017;
        public static int oneWidgetOffersPreLoginFragment = 2131364018;
        public static int oneWidgetOffersUserScreenFragmentLarge = 2131364019;
        public static int one_widget_offers_login_nav_graph_large = 2131364272;
        public static int options_parent_view = 2131364337;
        public static int options_title = 2131364338;
        public static int recyclerView = 2131364499;
        public static int redemptionLayout = 2131364506;
        public static int result_one_info_view = 2131364519;
        public static int scannerView = 2131364570;
        public static int share_code_button = 2131364657;
        public static int toolbar = 2131365058;
        public static int userImageView = 2131365157;
        public static int user_screen_button = 2131365159;

        private id() {
        }
    }

    public static final class string {
        public static int one_widget_Offers_title_nutzer = 2131952607;
        public static int one_widget_Offers_title_nutzername = 2131952608;
        public static int one_widget_offers_add_dependent_user = 2131952877;
        public static int one_widget_offers_code_generieren = 2131952880;
        public static int one_widget_offers_content_description_detail_close = 2131952881;
        public static int one_widget_offers_content_description_main_image = 2131952882;
        public static int one_widget_offers_customer_number_description = 2131952884;
        public static int one_widget_offers_delete_my_code = 2131952885;
        public static int one_widget_offers_dependent_redirection_message = 2131952886;
        public static int one_widget_offers_detail_close_description = 2131952471;
        public static int one_widget_offers_detail_favorite_button = 2131952887;
        public static int one_widget_offers_detail_favorite_button_text = 2131952888;
        public static int one_widget_offers_detail_redemption_button = 2131952889;
        public static int one_widget_offers_detail_redemption_button_text = 2131952890;
        public static int one_widget_offers_entfernen = 2131952891;
        public static int one_widget_offers_explanation_hint = 2131952892;
        public static int one_widget_offers_fertig = 2131952893;
        public static int one_widget_offers_generic_error_description = 2131952894;
        public static int one_widget_offers_generic_error_description2 = 2131952895;
        public static int one_widget_offers_generic_error_title = 2131952897;
        public static int one_widget_offers_logout = 2131952899;
        public static int one_widget_offers_maximum_number_reached = 2131952900;
        public static int one_widget_offers_no_card_redirection_message = 2131952901;
        public static int one_widget_offers_offer_redeemed = 2131952903;
        public static int one_widget_offers_overview_filter_favorites = 2131952905;
        public static int one_widget_offers_overview_title_favorites = 2131952909;
        public static int one_widget_offers_overview_title_sorting = 2131952910;
        public static int one_widget_offers_overview_title_validity_date_end = 2131952913;
        public static int one_widget_offers_redemption_amount_format = 2131952919;
        public static int one_widget_offers_redemption_bottom_bottom = 2131952920;
        public static int one_widget_offers_redemption_bottom_center = 2131952921;
        public static int one_widget_offers_redemption_bottom_qr = 2131952922;
        public static int one_widget_offers_redemption_code_message = 2131952923;
        public static int one_widget_offers_redemption_code_scanner_message = 2131952924;
        public static int one_widget_offers_redemption_dialog_message = 2131952925;
        public static int one_widget_offers_redemption_dialog_negative_button = 2131952926;
        public static int one_widget_offers_redemption_dialog_title = 2131952927;
        public static int one_widget_offers_redemption_expired = 2131952928;
        public static int one_widget_offers_redemption_ok = 2131952929;
        public static int one_widget_offers_redemption_qr_code_message = 2131952930;
        public static int one_widget_offers_redemption_saving_title_empty = 2131952931;
        public static int one_widget_offers_redemption_saving_types_subtitle = 2131952932;
        public static int one_widget_offers_redemption_text_error = 2131952933;
        public static int one_widget_offers_redemption_text_success = 2131952934;
        public static int one_widget_offers_redemption_title_error = 2131952935;
        public static int one_widget_offers_redemption_title_success = 2131952936;
        public static int one_widget_offers_remove_dependent_user = 2131952937;
        public static int one_widget_offers_scan_text_error = 2131952938;
        public static int one_widget_offers_scan_title_error = 2131952939;
        public static int one_widget_offers_share = 2131952940;
        public static int one_widget_offers_share_code = 2131952941;
        public static int one_widget_offers_sort_distance = 2131952942;
        public static int one_widget_offers_sort_newest_first = 2131952943;
        public static int one_widget_offers_sort_popularity = 2131952944;
        public static int one_widget_offers_title_login = 2131952948;
        public static int one_widget_offers_title_login_with_code = 2131952949;
        public static int one_widget_offers_title_options = 2131952952;
        public static int one_widget_offers_to_offer = 2131952953;
        public static int one_widget_offers_user_has_no_card_error = 2131952954;
        public static int one_widget_offers_zuruck = 2131952956;

        private string() {
        }
    }

    public static final class navigation {
        public static int one_widget_offers_login_nav_graph_large = 2131755052;
        public static int one_widget_offers_nav_graph_large = 2131755054;

        private navigation() {
        }
    }

    public static final class layout {
        public static int one_widget_offers_activity_pre_login_large = 2131559020;
        public static int one_widget_offers_activity_redemption_alphanumerical = 2131559021;
        public static int one_widget_offers_activity_redemption_bottom = 2131559022;
        public static int one_widget_offers_activity_redemption_card = 2131559023;
        public static int one_widget_offers_activity_redemption_image = 2131559024;
        public static int one_widget_offers_activity_redemption_qr = 2131559025;
        public static int one_widget_offers_activity_result_info_large = 2131559026;
        public static int one_widget_offers_add_depentent_user_screen_fragment_large = 2131559027;
        public static int one_widget_offers_code_login_fragment_large = 2131559028;
        public static int one_widget_offers_dependent_user_screen_fragment_large = 2131559029;
        public static int one_widget_offers_history_fragment_large = 2131559030;
        public static int one_widget_offers_list_fragment_large = 2131559035;
        public static int one_widget_offers_options_fragment_large = 2131559037;
        public static int one_widget_offers_overview_activity_large = 2131559039;
        public static int one_widget_offers_pre_login_fragment_large = 2131559040;
        public static int one_widget_offers_user_screen_fragment_large = 2131559042;

        private layout() {
        }
    }

    public static final class menu {
        public static int one_widget_offers_menu_list_large = 2131623979;

        private menu() {
        }
    }
}
