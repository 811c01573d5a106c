package de.galsator.endiosone.oneWidgetSimplyX;

public final class R {
  private R() {}

  public static final class drawable {
    private drawable() {}

    public static int ic_simply_x_card = 2131231321;

    public static int ic_simply_x_expand_more = 2131231322;

    public static int ic_simply_x_log_out = 2131231323;

    public static int ic_simply_x_nfc = 2131231324;

    public static int ic_simply_x_qr_code_scanner = 2131231325;

    public static int simply_x_profile_icon = 2131231670;

    public static int simply_x_rounded_corners_top_background = 2131231671;
  }

  public static final class id {
    private id() {}

    public static int cardsPointsFragment = 2131362225;

    public static int errorFragment = 2131362637;

    public static int errorInfoView = 2131362638;

    public static int logoutItem = 2131363659;

    public static int navToCardsPointsFragment = 2131363817;

    public static int navToErrorFragment = 2131363823;

    public static int navToQrCodeBottomSheetDialog = 2131363837;

    public static int navToRedeemFragment = 2131363838;

    public static int one_widget_simply_x_activity_main_toolbar = 2131364290;

    public static int one_widget_simply_x_nav_graph = 2131364291;

    public static int one_widget_simply_x_nav_host_fragment = 2131364292;

    public static int parentLayout = 2131364358;

    public static int qrCodeBottomSheetDialog = 2131364481;

    public static int redeemFragment = 2131364505;

    public static int simpleXLoginFragment = 2131364666;

    public static int simply_x_card_benefit_button = 2131364667;

    public static int simply_x_card_bottom_barrier = 2131364668;

    public static int simply_x_cards_points_bonus_points = 2131364669;

    public static int simply_x_cards_points_bonus_points_label = 2131364670;

    public static int simply_x_cards_points_card_arrow_icon = 2131364671;

    public static int simply_x_cards_points_card_icon = 2131364672;

    public static int simply_x_cards_points_card_information_view = 2131364673;

    public static int simply_x_cards_points_card_label = 2131364674;

    public static int simply_x_cards_points_card_name = 2131364675;

    public static int simply_x_cards_points_card_view = 2131364676;

    public static int simply_x_cards_points_description = 2131364677;

    public static int simply_x_cards_points_headline = 2131364678;

    public static int simply_x_cards_points_main_layout = 2131364679;

    public static int simply_x_cards_points_parent_layout = 2131364680;

    public static int simply_x_cards_points_show_Qr_Code_button = 2131364681;

    public static int simply_x_cards_points_web_portal_button = 2131364682;

    public static int simply_x_logged_in_parent_layout = 2131364683;

    public static int simply_x_login_button_login = 2131364684;

    public static int simply_x_login_button_register = 2131364685;

    public static int simply_x_login_description = 2131364686;

    public static int simply_x_login_email_input_edit_text = 2131364687;

    public static int simply_x_login_email_input_layout = 2131364688;

    public static int simply_x_login_password_input_edit_text = 2131364689;

    public static int simply_x_login_password_input_layout = 2131364690;

    public static int simply_x_login_progress_background_view = 2131364691;

    public static int simply_x_login_progress_bar = 2131364692;

    public static int simply_x_login_progress_group = 2131364693;

    public static int simply_x_login_title = 2131364694;

    public static int simply_x_not_logged_in_parent_layout = 2131364695;

    public static int simply_x_points_background_view = 2131364696;

    public static int simply_x_points_tile_title = 2131364697;

    public static int simply_x_qr_code_sheet_background_view = 2131364698;

    public static int simply_x_qr_code_sheet_card_number_label_text_view = 2131364699;

    public static int simply_x_qr_code_sheet_card_number_text_view = 2131364700;

    public static int simply_x_qr_code_sheet_close_button = 2131364701;

    public static int simply_x_qr_code_sheet_handle = 2131364702;

    public static int simply_x_qr_code_sheet_main_layout = 2131364703;

    public static int simply_x_qr_code_sheet_name_text_view = 2131364704;

    public static int simply_x_qr_code_sheet_qrCode_image_view = 2131364705;

    public static int simply_x_qr_code_sheet_qrCode_progressBar = 2131364706;

    public static int simply_x_qr_code_sheet_title = 2131364707;

    public static int simply_x_redeem_description = 2131364708;

    public static int simply_x_redeem_image = 2131364709;

    public static int simply_x_redeem_nfc_icon = 2131364710;

    public static int simply_x_tile_bonus_points = 2131364711;

    public static int simply_x_tile_bonus_points_text_view = 2131364712;

    public static int simply_x_tile_image_background = 2131364713;

    public static int simply_x_tile_profile_image_view = 2131364714;

    public static int simply_x_tile_title = 2131364715;
  }

  public static final class layout {
    private layout() {}

    public static int one_widget_simply_x_activity_main = 2131559086;

    public static int one_widget_simply_x_fragment_cards_points = 2131559087;

    public static int one_widget_simply_x_fragment_error = 2131559088;

    public static int one_widget_simply_x_fragment_login = 2131559089;

    public static int one_widget_simply_x_fragment_redeem = 2131559090;

    public static int one_widget_simply_x_tile_dynamic = 2131559091;

    public static int simply_x_qr_code_bottom_sheet = 2131559125;
  }

  public static final class menu {
    private menu() {}

    public static int simply_x_logout_menu = 2131623989;
  }

  public static final class navigation {
    private navigation() {}

    public static int one_widget_simply_x_nav_graph = 2131755060;
  }

  public static final class string {
    private string() {}

    public static int default_validation_description = 2131952044;

    public static int message_generic_error = 2131952482;

    public static int simply_x_back = 2131953286;

    public static int simply_x_bonus_points = 2131953287;

    public static int simply_x_cancel = 2131953288;

    public static int simply_x_card = 2131953289;

    public static int simply_x_card_number = 2131953290;

    public static int simply_x_exit = 2131953291;

    public static int simply_x_login_button_login = 2131953292;

    public static int simply_x_login_button_register = 2131953293;

    public static int simply_x_login_email = 2131953294;

    public static int simply_x_login_login = 2131953295;

    public static int simply_x_login_password = 2131953296;

    public static int simply_x_nfc_aid_group = 2131953297;

    public static int simply_x_nfc_description = 2131953298;

    public static int simply_x_tile_login = 2131953299;

    public static int user_not_validated_error = 2131953412;
  }

  public static final class style {
    private style() {}

    public static int simply_X_bottom_sheet_dialog_theme = 2132018309;

    public static int simply_X_bottom_sheet_style = 2132018310;
  }

  public static final class xml {
    private xml() {}

    public static int one_widget_simply_x_apduservice = 2132148227;
  }
}
