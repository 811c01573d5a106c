package de.galsator.oneWidgetAnonMeter;

public final class R {
  private R() {
  }

  public static final class color {
    public static int anon_meter_offline_badge_color = 0x7f06001e;

    private color() {
    }
  }

  public static final class drawable {
    public static int anon_meter_background_marker = 0x7f080064;

    public static int anon_meter_ic_chevron_right = 0x7f080065;

    public static int anon_meter_ic_district_heating = 0x7f080066;

    public static int anon_meter_ic_edit = 0x7f080067;

    public static int anon_meter_ic_electricity = 0x7f080068;

    public static int anon_meter_ic_events = 0x7f080069;

    public static int anon_meter_ic_gardenwater = 0x7f08006a;

    public static int anon_meter_ic_gas = 0x7f08006b;

    public static int anon_meter_ic_home = 0x7f08006c;

    public static int anon_meter_ic_meter = 0x7f08006d;

    public static int anon_meter_ic_offline = 0x7f08006e;

    public static int anon_meter_ic_options = 0x7f08006f;

    public static int anon_meter_ic_other = 0x7f080070;

    public static int anon_meter_ic_rain_water = 0x7f080071;

    public static int anon_meter_ic_reading_reason = 0x7f080072;

    public static int anon_meter_ic_waste_water = 0x7f080073;

    public static int anon_meter_ic_water = 0x7f080074;

    public static int ic_help = 0x7f0801df;

    public static int ic_sending = 0x7f080256;

    public static int ic_undo = 0x7f080279;

    public static int view_divider = 0x7f0803cd;

    private drawable() {
    }
  }

  public static final class id {
    public static int action_to_menuFragment = 0x7f0a008e;

    public static int activity_anon_meter_main_toolbar = 0x7f0a0095;

    public static int activity_main_anon_meter_nav_host_fragment = 0x7f0a00ab;

    public static int anon_meter_main_nav_graph = 0x7f0a00eb;

    public static int authenticationFragment = 0x7f0a00fd;

    public static int errorFragment = 0x7f0a034d;

    public static int errorToSelectContract = 0x7f0a0350;

    public static int finalFragment = 0x7f0a03a6;

    public static int fragment_anon_implausible_meter_date_picker = 0x7f0a03dd;

    public static int fragment_anon_implausible_meter_reason_picker = 0x7f0a03de;

    public static int fragment_anon_meter_confirm_progress_bar = 0x7f0a03df;

    public static int fragment_anon_meter_confirm_recycler_view = 0x7f0a03e0;

    public static int fragment_anon_meter_confirm_send_button = 0x7f0a03e1;

    public static int fragment_anon_meter_confirm_text = 0x7f0a03e2;

    public static int fragment_anon_meter_confirm_title = 0x7f0a03e3;

    public static int fragment_anon_meter_date_picker = 0x7f0a03e4;

    public static int fragment_anon_meter_error_context_switch = 0x7f0a03e5;

    public static int fragment_anon_meter_error_info_view = 0x7f0a03e6;

    public static int fragment_anon_meter_final_view = 0x7f0a03e7;

    public static int fragment_anon_meter_help_details_view = 0x7f0a03e8;

    public static int fragment_anon_meter_help_list_view = 0x7f0a03e9;

    public static int fragment_anon_meter_implausible_button = 0x7f0a03ea;

    public static int fragment_anon_meter_implausible_progress_bar = 0x7f0a03eb;

    public static int fragment_anon_meter_implausible_reason_description = 0x7f0a03ec;

    public static int fragment_anon_meter_implausible_reason_next_button = 0x7f0a03ed;

    public static int fragment_anon_meter_implausible_reason_recycler_view = 0x7f0a03ee;

    public static int fragment_anon_meter_implausible_reason_title = 0x7f0a03ef;

    public static int fragment_anon_meter_implausible_recycler_view = 0x7f0a03f0;

    public static int fragment_anon_meter_implausible_text = 0x7f0a03f1;

    public static int fragment_anon_meter_implausible_title = 0x7f0a03f2;

    public static int fragment_anon_meter_info_layout = 0x7f0a03f3;

    public static int fragment_anon_meter_info_recycler_view = 0x7f0a03f4;

    public static int fragment_anon_meter_latest_readings_title = 0x7f0a03f5;

    public static int fragment_anon_meter_manual_entering_meter_confirm = 0x7f0a03f6;

    public static int fragment_anon_meter_manual_entering_meter_description = 0x7f0a03f7;

    public static int fragment_anon_meter_manual_entering_meter_number = 0x7f0a03f8;

    public static int fragment_anon_meter_manual_entering_recycler_view = 0x7f0a03f9;

    public static int fragment_anon_meter_manual_entering_title = 0x7f0a03fa;

    public static int fragment_anon_meter_menu_recycler_view = 0x7f0a03fb;

    public static int fragment_anon_meter_number_context_switch = 0x7f0a03fc;

    public static int fragment_anon_meter_number_description = 0x7f0a03fd;

    public static int fragment_anon_meter_number_manual = 0x7f0a03fe;

    public static int fragment_anon_meter_number_recycler_view = 0x7f0a03ff;

    public static int fragment_anon_meter_number_scan = 0x7f0a0400;

    public static int fragment_anon_meter_number_text = 0x7f0a0401;

    public static int fragment_anon_meter_number_title = 0x7f0a0402;

    public static int fragment_anon_meter_reading_history_detail_address = 0x7f0a0403;

    public static int fragment_anon_meter_reading_history_detail_container = 0x7f0a0404;

    public static int fragment_anon_meter_reading_history_detail_date = 0x7f0a0405;

    public static int fragment_anon_meter_reading_history_detail_meter_description = 0x7f0a0406;

    public static int fragment_anon_meter_reading_history_detail_meter_number = 0x7f0a0407;

    public static int fragment_anon_meter_reading_history_detail_recycler_view = 0x7f0a0408;

    public static int fragment_anon_meter_reading_history_detail_tariff_name = 0x7f0a0409;

    public static int fragment_anon_meter_reading_history_detail_title = 0x7f0a040a;

    public static int fragment_anon_meter_reading_history_progress_bar = 0x7f0a040b;

    public static int fragment_anon_meter_reading_history_recycler_view = 0x7f0a040c;

    public static int fragment_anon_meter_reading_history_title = 0x7f0a040d;

    public static int fragment_anon_meter_reason_picker = 0x7f0a040e;

    public static int fragment_anon_meter_scan_confirm_button = 0x7f0a040f;

    public static int fragment_anon_meter_scan_confirm_description = 0x7f0a0410;

    public static int fragment_anon_meter_scan_confirm_meter_number_input = 0x7f0a0411;

    public static int fragment_anon_meter_scan_confirm_title = 0x7f0a0412;

    public static int fragment_anon_meter_scan_description = 0x7f0a0413;

    public static int fragment_anon_meter_scan_manual_button = 0x7f0a0414;

    public static int fragment_anon_meter_scan_meter_number = 0x7f0a0415;

    public static int fragment_anon_meter_scan_scan_view_layout = 0x7f0a0416;

    public static int fragment_anon_meter_scan_title = 0x7f0a0417;

    public static int fragment_anon_meter_select_meter_context_switch = 0x7f0a0418;

    public static int fragment_anon_meter_select_meter_description = 0x7f0a0419;

    public static int fragment_anon_meter_select_meter_recycler_view = 0x7f0a041a;

    public static int fragment_anon_meter_select_meter_title = 0x7f0a041b;

    public static int fragment_anon_meter_send_progress_bar = 0x7f0a041c;

    public static int fragment_anon_meter_tutorial_context_switch = 0x7f0a041d;

    public static int fragment_anon_meter_tutorial_next_button = 0x7f0a041e;

    public static int fragment_anon_meter_tutorial_next_button_barrier = 0x7f0a041f;

    public static int fragment_anon_meter_tutorial_text = 0x7f0a0420;

    public static int fragment_anon_meter_tutorial_tip_background_view = 0x7f0a0421;

    public static int fragment_anon_meter_tutorial_tip_barrier_top = 0x7f0a0422;

    public static int fragment_anon_meter_tutorial_tip_group = 0x7f0a0423;

    public static int fragment_anon_meter_tutorial_tip_image = 0x7f0a0424;

    public static int fragment_anon_meter_tutorial_tip_text = 0x7f0a0425;

    public static int fragment_anon_meter_tutorial_tip_title = 0x7f0a0426;

    public static int fragment_anon_meter_tutorial_title = 0x7f0a0427;

    public static int implausibleFragment = 0x7f0a0636;

    public static int implausibleToFinal = 0x7f0a0639;

    public static int manualEnteringFragment = 0x7f0a075d;

    public static int manualEnteringToFinal = 0x7f0a075f;

    public static int manualEnteringToImplausible = 0x7f0a0760;

    public static int manualEnteringToOffline = 0x7f0a0761;

    public static int menuFragment = 0x7f0a0798;

    public static int menuItemFaq = 0x7f0a0799;

    public static int menuItemMore = 0x7f0a079a;

    public static int menu_anyline_confirm_send = 0x7f0a079f;

    public static int meterNumberFragment = 0x7f0a07ad;

    public static int meterNumberToManualEntering = 0x7f0a07ae;

    public static int meterNumberToScan = 0x7f0a07af;

    public static int navToErrorFragment = 0x7f0a07ef;

    public static int navToManualEnteringFragment = 0x7f0a07f4;

    public static int navToScanFragment = 0x7f0a07ff;

    public static int navToSelectContractFragment = 0x7f0a0800;

    public static int navToSelectMeterFragment = 0x7f0a0801;

    public static int offlineFragment = 0x7f0a087a;

    public static int offlineToFinal = 0x7f0a087b;

    public static int offlineToImplausible = 0x7f0a087c;

    public static int pendingReadingFragment = 0x7f0a0a24;

    public static int scanFragment = 0x7f0a0acf;

    public static int scanToManualEntering = 0x7f0a0ad2;

    public static int scroll_view_parent = 0x7f0a0ae5;

    public static int selectContractFragment = 0x7f0a0afe;

    public static int selectContractToError = 0x7f0a0b00;

    public static int selectContractToManualEntering = 0x7f0a0b01;

    public static int selectContractToScanView = 0x7f0a0b05;

    public static int selectContractToSelectMeter = 0x7f0a0b06;

    public static int selectMeterFragment = 0x7f0a0b0a;

    public static int selectMeterToError = 0x7f0a0b0b;

    public static int selectMeterToManualEntering = 0x7f0a0b0c;

    public static int selectMeterToScan = 0x7f0a0b0e;

    public static int toFinal = 0x7f0a0c8f;

    public static int toImplausible = 0x7f0a0c94;

    public static int toManualEntering = 0x7f0a0c97;

    public static int toOffline = 0x7f0a0c9d;

    public static int view_anon_meter_info_centered_button = 0x7f0a0d32;

    public static int view_anon_meter_info_centered_button_exit = 0x7f0a0d33;

    public static int view_anon_meter_info_centered_description = 0x7f0a0d34;

    public static int view_anon_meter_info_centered_image = 0x7f0a0d35;

    public static int view_anon_meter_info_centered_progress_bar = 0x7f0a0d36;

    public static int view_anon_meter_info_centered_title = 0x7f0a0d37;

    public static int view_anon_meter_list_item_divider = 0x7f0a0d38;

    public static int view_anon_meter_list_item_icon = 0x7f0a0d39;

    public static int view_anon_meter_list_item_placeholder_right = 0x7f0a0d3a;

    public static int view_anon_meter_list_item_subtitle = 0x7f0a0d3b;

    public static int view_anon_meter_list_item_title = 0x7f0a0d3c;

    public static int view_anon_meter_manual_entering_address_row = 0x7f0a0d3d;

    public static int view_anon_meter_manual_entering_caption = 0x7f0a0d3e;

    public static int view_anon_meter_manual_entering_meter_info_row = 0x7f0a0d3f;

    public static int view_anon_meter_manual_entering_value_comma = 0x7f0a0d40;

    public static int view_anon_meter_manual_entering_value_input_decimal_edit_text = 0x7f0a0d41;

    public static int view_anon_meter_manual_entering_value_input_decimal_layout = 0x7f0a0d42;

    public static int view_anon_meter_manual_entering_value_input_edit_text = 0x7f0a0d43;

    public static int view_anon_meter_manual_entering_value_input_layout = 0x7f0a0d44;

    public static int view_anon_meter_manual_entering_value_unit = 0x7f0a0d45;

    public static int view_anon_meter_menu_list_title = 0x7f0a0d46;

    public static int view_anon_meter_reading_address = 0x7f0a0d47;

    public static int view_anon_meter_reading_cta = 0x7f0a0d48;

    public static int view_anon_meter_reading_date = 0x7f0a0d49;

    public static int view_anon_meter_reading_history_reading_divider = 0x7f0a0d4a;

    public static int view_anon_meter_reading_history_reading_obis_number = 0x7f0a0d4b;

    public static int view_anon_meter_reading_history_reading_value = 0x7f0a0d4c;

    public static int view_anon_meter_reading_meter_number = 0x7f0a0d4d;

    public static int view_anon_meter_reading_type = 0x7f0a0d4e;

    public static int view_antline_erp_meter_info_row = 0x7f0a0d4f;

    private id() {
    }
  }

  public static final class layout {
    public static int activity_anon_meter_main = 0x7f0d001c;

    public static int fragment_anon_meter_confirm = 0x7f0d0098;

    public static int fragment_anon_meter_error = 0x7f0d0099;

    public static int fragment_anon_meter_final = 0x7f0d009a;

    public static int fragment_anon_meter_help_details = 0x7f0d009b;

    public static int fragment_anon_meter_help_list = 0x7f0d009c;

    public static int fragment_anon_meter_implausible = 0x7f0d009d;

    public static int fragment_anon_meter_implausible_reason = 0x7f0d009e;

    public static int fragment_anon_meter_manual_entering = 0x7f0d009f;

    public static int fragment_anon_meter_menu = 0x7f0d00a0;

    public static int fragment_anon_meter_number = 0x7f0d00a1;

    public static int fragment_anon_meter_reading_history = 0x7f0d00a2;

    public static int fragment_anon_meter_reading_history_detail = 0x7f0d00a3;

    public static int fragment_anon_meter_scan = 0x7f0d00a4;

    public static int fragment_anon_meter_scan_confirm = 0x7f0d00a5;

    public static int fragment_anon_meter_select_meter = 0x7f0d00a6;

    public static int fragment_anon_meter_tutorial = 0x7f0d00a7;

    public static int view_anon_meter_info_centered = 0x7f0d02ec;

    public static int view_anon_meter_list_item = 0x7f0d02ed;

    public static int view_anon_meter_manual_entering_meter_info = 0x7f0d02ee;

    public static int view_anon_meter_meter_number_input = 0x7f0d02ef;

    public static int view_anon_meter_radio_button_layout = 0x7f0d02f0;

    public static int view_anon_meter_reading = 0x7f0d02f1;

    public static int view_anon_meter_reading_history_reading = 0x7f0d02f2;

    public static int view_anon_meter_value_edit_text_layout = 0x7f0d02f3;

    private layout() {
    }
  }

  public static final class menu {
    public static int menu_anon_meter_confirm = 0x7f0e0008;

    public static int menu_anon_meter_main = 0x7f0e0009;

    private menu() {
    }
  }

  public static final class navigation {
    public static int anon_meter_main_nav_graph = 0x7f100000;

    private navigation() {
    }
  }

  public static final class string {
    public static int anon_meter_confirm_adapter_item_subtitle = 0x7f130020;

    public static int anon_meter_confirm_adapter_item_title = 0x7f130021;

    public static int anon_meter_confirm_date_picker_item_title = 0x7f130022;

    public static int anon_meter_confirm_date_picker_negative_button = 0x7f130023;

    public static int anon_meter_confirm_implausibility_reason_item_title = 0x7f130024;

    public static int anon_meter_confirm_reading_reason_item_title = 0x7f130025;

    public static int anon_meter_confirm_reason_picker_negative_button = 0x7f130026;

    public static int anon_meter_confirm_reason_picker_positive_button = 0x7f130027;

    public static int anon_meter_confirm_send = 0x7f130028;

    public static int anon_meter_confirm_today_date_format = 0x7f130029;

    public static int anon_meter_enter_manually_text = 0x7f13002a;

    public static int anon_meter_implausible_reason_initial_text = 0x7f13002b;

    public static int anon_meter_latest_reading_address_title = 0x7f13002c;

    public static int anon_meter_latest_reading_meter_title = 0x7f13002d;

    public static int anon_meter_menu_nav_bar_title = 0x7f13002e;

    public static int anon_meter_menu_title_contracts = 0x7f13002f;

    public static int anon_meter_menu_title_faq = 0x7f130030;

    public static int anon_meter_menu_title_history = 0x7f130031;

    public static int anon_meter_menu_title_payments = 0x7f130032;

    public static int anon_meter_menu_title_profile = 0x7f130033;

    public static int anon_meter_meter_format = 0x7f130034;

    public static int anon_meter_my_contact_menu_title = 0x7f130035;

    public static int anon_meter_number_format = 0x7f130036;

    public static int anon_meter_number_input_caption = 0x7f130037;

    public static int anon_meter_number_input_caption_single = 0x7f130038;

    public static int anon_meter_number_input_comma = 0x7f130039;

    public static int anon_meter_number_input_meter_value_format = 0x7f13003a;

    public static int anon_meter_number_input_value_decimal_hint = 0x7f13003b;

    public static int anon_meter_number_input_value_hint = 0x7f13003c;

    public static int anon_meter_number_obis_adapter_item_title = 0x7f13003d;

    public static int anon_meter_obis_title_base = 0x7f13003e;

    public static int anon_meter_obis_title_feed = 0x7f13003f;

    public static int anon_meter_obis_title_ht = 0x7f130040;

    public static int anon_meter_obis_title_nt = 0x7f130041;

    public static int anon_meter_obis_title_relation = 0x7f130042;

    public static int anon_meter_offline_badge = 0x7f130043;

    public static int anon_meter_reading_button_back_description = 0x7f130044;

    public static int anon_meter_reading_button_exit_description = 0x7f130045;

    public static int anon_meter_reading_cubic_meter_backend_value = 0x7f130046;

    public static int anon_meter_reading_cubic_meter_display_value = 0x7f130047;

    public static int anon_meter_reading_history_address_format = 0x7f130048;

    public static int anon_meter_reading_history_meter_description = 0x7f130049;

    public static int anon_meter_reading_history_multiple_readings = 0x7f13004a;

    public static int anon_meter_reading_history_single_reading_format = 0x7f13004b;

    public static int anon_meter_reading_history_value_format = 0x7f13004c;

    public static int anon_meter_reading_info_box_list_title = 0x7f13004d;

    public static int anon_meter_reading_kennziffer = 0x7f13004e;

    public static int anon_meter_reason_initial_text = 0x7f13004f;

    public static int anon_meter_result_confirm = 0x7f130050;

    public static int anon_meter_scan_access_camera_dialog_ok = 0x7f130051;

    public static int anon_meter_scan_access_camera_do_not_allow = 0x7f130052;

    public static int anon_meter_scan_access_camera_message = 0x7f130053;

    public static int anon_meter_scan_access_camera_title = 0x7f130054;

    public static int anon_meter_select_meter_item_title = 0x7f130055;

    public static int anon_meter_send_dialog_title = 0x7f130056;

    public static int anon_meter_single_meter_type_obis_label = 0x7f130057;

    public static int anon_meter_tutorial_tip_title_text = 0x7f130058;

    public static int anon_meter_welcome_screen_description = 0x7f130059;

    public static int anon_meter_welcome_screen_next_button_text = 0x7f13005a;

    public static int anon_meter_welcome_screen_title = 0x7f13005b;

    public static int menu_erp_anyline_scan_flash = 0x7f130360;

    public static int one_widget_anon_meter_help = 0x7f1303e1;

    private string() {
    }
  }
}
