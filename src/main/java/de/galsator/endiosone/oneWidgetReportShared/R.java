package de.galsator.endiosone.oneWidgetReportShared;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int report_edit_divider = 2131100672;
  }

  public static final class drawable {
    private drawable() {}

    public static int background_address_edit_text = 2131230843;

    public static int background_marker = 2131230852;

    public static int background_search_location_pin = 2131230857;

    public static int background_square_dashes = 2131230858;

    public static int background_test = 2131230859;

    public static int ic_add = 2131231080;

    public static int ic_clear = 2131231123;

    public static int ic_close = 2131231127;

    public static int ic_comment = 2131231131;

    public static int ic_icon_clear = 2131231207;

    public static int ic_icon_pin = 2131231208;

    public static int ic_localize = 2131231243;

    public static int ic_marker = 2131231252;

    public static int ic_marker_location = 2131231253;

    public static int ic_navigate_next = 2131231267;

    public static int ic_navigate_prev = 2131231268;

    public static int ic_note = 2131231271;

    public static int ic_numbered_list = 2131231276;

    public static int ic_photo = 2131231292;

    public static int ic_photo_with_attach = 2131231295;

    public static int ic_photo_without_attach = 2131231296;

    public static int ic_report = 2131231314;

    public static int ic_send = 2131231317;

    public static int image_mock = 2131231366;
  }

  public static final class id {
    private id() {}

    public static int action_edit_to_report_final = 2131361891;

    public static int action_intro_to_report_final = 2131361894;

    public static int addressTextView = 2131362007;

    public static int editReportFinalFragment = 2131362613;

    public static int editReportFragment = 2131362614;

    public static int edit_consumption_send = 2131362616;

    public static int fragment_consumption_edit_content = 2131362929;

    public static int fragment_report_edit_bottom_controls = 2131363202;

    public static int fragment_report_edit_btn_next = 2131363203;

    public static int fragment_report_edit_btn_prev = 2131363204;

    public static int fragment_report_edit_page_indicator = 2131363205;

    public static int fragment_report_edit_view_pager = 2131363206;

    public static int fragment_report_intro_btn_continue = 2131363207;

    public static int fragment_report_intro_description = 2131363208;

    public static int fragment_report_intro_image = 2131363209;

    public static int fragment_report_intro_layout = 2131363210;

    public static int fragment_report_intro_title = 2131363211;

    public static int fragment_report_search_location_address = 2131363212;

    public static int fragment_report_search_location_empty_text = 2131363213;

    public static int fragment_report_search_location_recycler_view = 2131363214;

    public static int introFragment = 2131363426;

    public static int item_report_confirm_category_layout = 2131363498;

    public static int item_report_confirm_extra_content_layout = 2131363499;

    public static int item_report_confirm_flexible_fields_layout = 2131363500;

    public static int item_report_confirm_location_layout = 2131363501;

    public static int item_report_confirm_photos_layout = 2131363502;

    public static int item_report_confirm_subcategory_layout = 2131363503;

    public static int item_report_edit_category_radiogroup = 2131363504;

    public static int item_report_edit_category_title = 2131363505;

    public static int item_report_edit_confirm_category_image = 2131363506;

    public static int item_report_edit_confirm_category_text = 2131363507;

    public static int item_report_edit_confirm_category_value = 2131363508;

    public static int item_report_edit_confirm_extra_image = 2131363509;

    public static int item_report_edit_confirm_extra_text = 2131363510;

    public static int item_report_edit_confirm_extra_value = 2131363511;

    public static int item_report_edit_confirm_layout_category = 2131363512;

    public static int item_report_edit_confirm_title = 2131363513;

    public static int item_report_edit_info_comment_edit_text = 2131363514;

    public static int item_report_edit_info_flexible_fields_layout = 2131363515;

    public static int item_report_edit_info_flexible_image = 2131363516;

    public static int item_report_edit_info_flexible_text = 2131363517;

    public static int item_report_edit_info_flexible_value = 2131363518;

    public static int item_report_edit_info_layout_location = 2131363519;

    public static int item_report_edit_info_layout_photo = 2131363520;

    public static int item_report_edit_info_layout_photo_cell = 2131363521;

    public static int item_report_edit_info_layout_photo_cell_add = 2131363522;

    public static int item_report_edit_info_location_image = 2131363523;

    public static int item_report_edit_info_location_layout = 2131363524;

    public static int item_report_edit_info_location_title = 2131363525;

    public static int item_report_edit_info_location_value = 2131363526;

    public static int item_report_edit_info_photo_cell_add_plus = 2131363527;

    public static int item_report_edit_info_photo_cell_delete = 2131363528;

    public static int item_report_edit_info_photo_cell_image = 2131363529;

    public static int item_report_edit_info_photo_divider = 2131363530;

    public static int item_report_edit_info_photo_image = 2131363531;

    public static int item_report_edit_info_photo_recycler = 2131363532;

    public static int item_report_edit_info_photo_text = 2131363533;

    public static int item_report_edit_info_photo_value = 2131363534;

    public static int item_report_edit_info_photos_layout = 2131363535;

    public static int item_report_edit_info_subcategory_image = 2131363536;

    public static int item_report_edit_info_subcategory_layout = 2131363537;

    public static int item_report_edit_info_subcategory_text = 2131363538;

    public static int item_report_edit_info_subcategory_value = 2131363539;

    public static int item_report_edit_info_title = 2131363540;

    public static int item_report_edit_personal_data_checkbox = 2131363541;

    public static int item_report_edit_personal_data_email = 2131363542;

    public static int item_report_edit_personal_data_email_layout = 2131363543;

    public static int item_report_edit_personal_data_first_name = 2131363544;

    public static int item_report_edit_personal_data_first_name_layout = 2131363545;

    public static int item_report_edit_personal_data_last_name = 2131363546;

    public static int item_report_edit_personal_data_last_name_layout = 2131363547;

    public static int item_report_edit_personal_data_telephone = 2131363548;

    public static int item_report_edit_personal_data_telephone_layout = 2131363549;

    public static int item_report_edit_personal_data_title = 2131363550;

    public static int pinIconView = 2131364403;

    public static int selectLocationFragment = 2131364617;

    public static int view = 2131365167;

    public static int view_marker_image = 2131365299;
  }

  public static final class integer {
    private integer() {}

    public static int report_max_length_text_field = 2131427387;
  }

  public static final class layout {
    private layout() {}

    public static int fragment_report_edit = 2131558700;

    public static int fragment_report_intro = 2131558701;

    public static int fragment_report_search_location = 2131558702;

    public static int item_report_edit_category = 2131558789;

    public static int item_report_edit_confirm = 2131558790;

    public static int item_report_edit_info = 2131558791;

    public static int item_report_edit_personal_data = 2131558792;

    public static int item_report_location_search_row = 2131558793;

    public static int view_marker = 2131559191;

    public static int view_report_edit_category_divider = 2131559194;

    public static int view_report_edit_category_radio_button = 2131559195;

    public static int view_report_edit_confirm_layout_category = 2131559196;

    public static int view_report_edit_confirm_layout_extra_field = 2131559197;

    public static int view_report_edit_info_layout_photos = 2131559198;

    public static int view_report_edit_info_layout_subcategory = 2131559199;

    public static int view_report_edit_info_photo_cell = 2131559200;

    public static int view_report_edit_info_photo_cell_add = 2131559201;

    public static int view_report_edit_info_row_flexible = 2131559202;

    public static int view_report_edit_info_row_location = 2131559203;
  }

  public static final class menu {
    private menu() {}

    public static int menu_report = 2131623959;
  }

  public static final class string {
    private string() {}

    public static int app_name = 2131951746;

    public static int report_edit_confirmation_category = 2131953179;

    public static int report_edit_confirmation_checkbox_no = 2131953180;

    public static int report_edit_confirmation_checkbox_yes = 2131953181;

    public static int report_edit_details_dialog_cancel = 2131953182;

    public static int report_edit_details_dialog_ok = 2131953183;

    public static int report_edit_details_dialog_title = 2131953184;

    public static int report_edit_details_dialog_title_OSM = 2131953185;

    public static int report_edit_details_feedback = 2131953186;

    public static int report_edit_details_feedback_OSM = 2131953187;

    public static int report_edit_details_flexible_field_error = 2131953188;

    public static int report_edit_details_location = 2131953189;

    public static int report_edit_details_location_address = 2131953190;

    public static int report_edit_details_location_confirm = 2131953191;

    public static int report_edit_details_location_error = 2131953192;

    public static int report_edit_details_location_hint = 2131953193;

    public static int report_edit_details_location_title = 2131953194;

    public static int report_edit_details_personal_data_checkbox = 2131953195;

    public static int report_edit_details_personal_data_email = 2131953196;

    public static int report_edit_details_personal_data_email_error = 2131953197;

    public static int report_edit_details_personal_data_first_name = 2131953198;

    public static int report_edit_details_personal_data_first_name_error = 2131953199;

    public static int report_edit_details_personal_data_last_name = 2131953200;

    public static int report_edit_details_personal_data_last_name_error = 2131953201;

    public static int report_edit_details_personal_data_telephone = 2131953202;

    public static int report_edit_details_personal_data_telephone_error = 2131953203;

    public static int report_edit_details_photos = 2131953204;

    public static int report_edit_details_photos_access_camera_do_not_allow = 2131953205;

    public static int report_edit_details_photos_access_camera_message = 2131953206;

    public static int report_edit_details_photos_access_camera_title = 2131953207;

    public static int report_edit_details_photos_add_photo_chooser_title = 2131953208;

    public static int report_edit_details_photos_add_photo_dialog_camera = 2131953209;

    public static int report_edit_details_photos_add_photo_dialog_gallery = 2131953210;

    public static int report_edit_details_photos_add_photo_dialog_title = 2131953211;

    public static int report_edit_details_photos_desciption = 2131953212;

    public static int report_edit_details_sub_category = 2131953213;

    public static int report_edit_details_sub_category_OSM = 2131953214;

    public static int report_edit_details_sub_category_error = 2131953215;

    public static int report_edit_next = 2131953216;

    public static int report_edit_prev = 2131953217;

    public static int report_edit_send = 2131953218;

    public static int report_edit_send_dialog_sub_title = 2131953219;

    public static int report_edit_send_dialog_title = 2131953220;

    public static int report_edit_send_intent_title = 2131953221;

    public static int report_edit_success = 2131953222;

    public static int report_edit_success_sub_title = 2131953223;

    public static int report_edit_success_title = 2131953224;

    public static int report_email_format_OSM_XML_end = 2131953225;

    public static int report_email_format_OSM_XML_start = 2131953226;

    public static int report_email_format_OSM_category = 2131953227;

    public static int report_email_format_OSM_comment = 2131953228;

    public static int report_email_format_OSM_email = 2131953229;

    public static int report_email_format_OSM_firstname = 2131953230;

    public static int report_email_format_OSM_lastname = 2131953231;

    public static int report_email_format_OSM_street = 2131953232;

    public static int report_email_format_OSM_street_ORT = 2131953233;

    public static int report_email_format_OSM_street_latitude = 2131953234;

    public static int report_email_format_OSM_street_longitude = 2131953235;

    public static int report_email_format_OSM_street_number = 2131953236;

    public static int report_email_format_OSM_street_zip = 2131953237;

    public static int report_email_format_OSM_subcategory = 2131953238;

    public static int report_email_format_OSM_telephone = 2131953239;

    public static int report_email_format_address = 2131953240;

    public static int report_email_format_category = 2131953241;

    public static int report_email_format_checkbox = 2131953242;

    public static int report_email_format_comment = 2131953243;

    public static int report_email_format_description = 2131953244;

    public static int report_email_format_email = 2131953245;

    public static int report_email_format_final_lines = 2131953246;

    public static int report_email_format_first_name = 2131953247;

    public static int report_email_format_flexible = 2131953248;

    public static int report_email_format_gps = 2131953249;

    public static int report_email_format_last_name = 2131953250;

    public static int report_email_format_subject = 2131953251;

    public static int report_intro_continue = 2131953252;
  }
}
