package de.galsator.endiosone.oneWidgetSmartLoyalty;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int ic_smart_loyalty_close = 2131231326;

    public static int ic_smart_loyalty_customer_card = 2131231327;

    public static int ic_smart_loyalty_delete = 2131231328;

    public static int ic_smart_loyalty_qr_code_scanner = 2131231329;

    public static int ic_smart_loyalty_receipt = 2131231330;

    public static int ic_smart_loyalty_refresh = 2131231331;

    public static int ic_smart_loyalty_undo = 2131231332;

    private drawable() {
    }
  }

  public static final class id {
    public static int addCardFragment = 2131361990;

    public static int addCardManuallyFragment = 2131361991;

    public static int addCardResultFragment = 2131361992;

    public static int cardBlockedFragment = 2131362222;

    public static int cardFragment = 2131362223;

    public static int historyFragment = 2131363325;

    public static int menu_smart_loyalty_refresh = 2131363748;

    public static int nav_graph_smart_loyalty_main = 2131363860;

    public static int nav_host_fragment = 2131363864;

    public static int scanCardFragment = 2131364555;

    public static int scannerView = 2131364570;

    public static int smart_loyalty_add_card_button_manual = 2131364725;

    public static int smart_loyalty_add_card_button_scan = 2131364726;

    public static int smart_loyalty_add_card_description = 2131364727;

    public static int smart_loyalty_add_card_headline = 2131364728;

    public static int smart_loyalty_add_card_manually_description = 2131364729;

    public static int smart_loyalty_add_card_manually_headline = 2131364730;

    public static int smart_loyalty_add_card_manually_scan_button = 2131364731;

    public static int smart_loyalty_add_card_manually_submit_button = 2131364732;

    public static int smart_loyalty_add_card_manually_text_card_number = 2131364733;

    public static int smart_loyalty_add_card_manually_text_card_number_layout = 2131364734;

    public static int smart_loyalty_add_card_manually_text_password = 2131364735;

    public static int smart_loyalty_add_card_manually_text_password_layout = 2131364736;

    public static int smart_loyalty_add_card_result_content = 2131364737;

    public static int smart_loyalty_add_card_result_progress = 2131364738;

    public static int smart_loyalty_add_card_tip = 2131364739;

    public static int smart_loyalty_add_card_tip_image = 2131364740;

    public static int smart_loyalty_add_card_tip_layout = 2131364741;

    public static int smart_loyalty_card_blocked = 2131364742;

    public static int smart_loyalty_card_bottom_dialog = 2131364743;

    public static int smart_loyalty_card_delete_button = 2131364744;

    public static int smart_loyalty_card_first_name = 2131364745;

    public static int smart_loyalty_card_history_button = 2131364746;

    public static int smart_loyalty_card_inner_card_layout = 2131364747;

    public static int smart_loyalty_card_inner_layout = 2131364748;

    public static int smart_loyalty_card_last_name = 2131364749;

    public static int smart_loyalty_card_layout = 2131364750;

    public static int smart_loyalty_card_number = 2131364751;

    public static int smart_loyalty_card_number_label = 2131364752;

    public static int smart_loyalty_card_outer_card_layout = 2131364753;

    public static int smart_loyalty_card_outer_layout = 2131364754;

    public static int smart_loyalty_card_points = 2131364755;

    public static int smart_loyalty_card_points_label = 2131364756;

    public static int smart_loyalty_card_qr_code = 2131364757;

    public static int smart_loyalty_card_swipe_refresh_layout = 2131364758;

    public static int smart_loyalty_history_progress = 2131364759;

    public static int smart_loyalty_history_recycler = 2131364760;

    public static int smart_loyalty_scan_card_button_scan_manually = 2131364761;

    public static int smart_loyalty_scan_card_camera_preview_layout = 2131364762;

    public static int smart_loyalty_scan_card_description = 2131364763;

    public static int smart_loyalty_scan_card_headline = 2131364764;

    public static int smart_loyalty_welcome = 2131364765;

    public static int smart_loyalty_welcome_button_add_card = 2131364766;

    public static int smart_loyalty_welcome_button_request_card = 2131364767;

    public static int smart_loyalty_welcome_description = 2131364768;

    public static int smart_loyalty_welcome_headline = 2131364769;

    public static int smart_loyalty_welcome_new_card_description = 2131364770;

    public static int toAddCard = 2131364998;

    public static int toAddCardManually = 2131364999;

    public static int toAddCardResult = 2131365000;

    public static int toCard = 2131365001;

    public static int toCardBlocked = 2131365002;

    public static int toHistory = 2131365011;

    public static int toScanCard = 2131365040;

    public static int toWelcome = 2131365050;

    public static int toolbar = 2131365058;

    private id() {
    }
  }

  public static final class layout {
    public static int activity_smart_loyalty_main = 2131558457;

    public static int fragment_smart_loyalty_add_card = 2131558708;

    public static int fragment_smart_loyalty_add_card_manually = 2131558709;

    public static int fragment_smart_loyalty_add_card_result = 2131558710;

    public static int fragment_smart_loyalty_card = 2131558711;

    public static int fragment_smart_loyalty_card_blocked = 2131558712;

    public static int fragment_smart_loyalty_history = 2131558713;

    public static int fragment_smart_loyalty_scan_card = 2131558714;

    public static int fragment_smart_loyalty_welcome = 2131558715;

    private layout() {
    }
  }

  public static final class menu {
    public static int menu_smart_loyalty_card = 2131623961;

    private menu() {
    }
  }

  public static final class navigation {
    public static int nav_graph_smart_loyalty_main = 2131755040;

    private navigation() {
    }
  }

  public static final class string {
    public static int app_name = 2131951746;

    public static int smart_loyalty_add_card_blocked_button_label = 2131953302;

    public static int smart_loyalty_add_card_button_manual = 2131953303;

    public static int smart_loyalty_add_card_button_scan = 2131953304;

    public static int smart_loyalty_add_card_generic_error_button_label = 2131953305;

    public static int smart_loyalty_add_card_manually_scan_button_label = 2131953306;

    public static int smart_loyalty_add_card_manually_submit_button_label = 2131953307;

    public static int smart_loyalty_add_card_manually_text_card_number_hint = 2131953308;

    public static int smart_loyalty_add_card_manually_text_password_hint = 2131953309;

    public static int smart_loyalty_add_card_no_card_button_label = 2131953310;

    public static int smart_loyalty_add_card_success_button_label = 2131953311;

    public static int smart_loyalty_add_card_tip_headline = 2131953312;

    public static int smart_loyalty_add_card_unauthorized_button_label = 2131953313;

    public static int smart_loyalty_camera_permission_go_to_settings = 2131953314;

    public static int smart_loyalty_camera_permission_go_to_settings_button = 2131953315;

    public static int smart_loyalty_card_delete_button_label = 2131953316;

    public static int smart_loyalty_card_delete_card_dialog_abort = 2131953317;

    public static int smart_loyalty_card_delete_card_dialog_erase = 2131953318;

    public static int smart_loyalty_card_history_button_label = 2131953319;

    public static int smart_loyalty_card_menu_refresh = 2131953320;

    public static int smart_loyalty_card_points = 2131953321;

    public static int smart_loyalty_history_amount = 2131953322;

    public static int smart_loyalty_history_date = 2131953323;

    public static int smart_loyalty_history_points = 2131953324;

    public static int smart_loyalty_scan_card_button_add_manually = 2131953325;

    public static int smart_loyalty_welcome_button_add_card = 2131953326;

    public static int smart_loyalty_welcome_button_request_card = 2131953327;

    private string() {
    }
  }
}
