package de.galsator.endiosone.oneWidgetEnergyPriceCap;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static int firstBarColor = 0x7f0401e8;

    public static int firstBarValue = 0x7f0401e9;

    public static int fullBarColor = 0x7f04021c;

    public static int indicatorColor = 0x7f040253;

    public static int indicatorValue = 0x7f040258;

    public static int secondBarColor = 0x7f0403d8;

    public static int secondBarValue = 0x7f0403d9;
  }

  public static final class color {
    private color() {}

    public static int black_alpha_30 = 0x7f06002b;
  }

  public static final class drawable {
    private drawable() {}

    public static int arrow_down_left = 0x7f080075;

    public static int arrow_up_right = 0x7f080076;

    public static int background_circle = 0x7f08007f;

    public static int circle_view = 0x7f0800af;

    public static int dashed_line = 0x7f080100;

    public static int drawable_bottom_line = 0x7f08010a;

    public static int graph_chart_background = 0x7f080164;

    public static int ic_add = 0x7f080168;

    public static int ic_alert = 0x7f08016d;

    public static int ic_arrow_down = 0x7f080170;

    public static int ic_arrow_up = 0x7f080177;

    public static int ic_cancel = 0x7f08018a;

    public static int ic_chevron_right = 0x7f080192;

    public static int ic_contract = 0x7f0801a0;

    public static int ic_dialog_alert = 0x7f0801b2;

    public static int ic_district_heating = 0x7f0801b4;

    public static int ic_downpayment = 0x7f0801b5;

    public static int ic_edit = 0x7f0801c8;

    public static int ic_electricity = 0x7f0801c9;

    public static int ic_energy_price_cap_info = 0x7f0801cc;

    public static int ic_equalizer = 0x7f0801cd;

    public static int ic_event_note = 0x7f0801cf;

    public static int ic_forward = 0x7f0801d9;

    public static int ic_garden_water = 0x7f0801db;

    public static int ic_gas = 0x7f0801dc;

    public static int ic_help = 0x7f0801df;

    public static int ic_location = 0x7f08020c;

    public static int ic_meter = 0x7f080217;

    public static int ic_more = 0x7f08021a;

    public static int ic_number_1 = 0x7f080229;

    public static int ic_number_2 = 0x7f08022a;

    public static int ic_number_3 = 0x7f08022b;

    public static int ic_other = 0x7f080238;

    public static int ic_photovoltaic = 0x7f080241;

    public static int ic_prognose_negative = 0x7f08024c;

    public static int ic_prognose_positive = 0x7f08024d;

    public static int ic_rain_water = 0x7f08024f;

    public static int ic_remove = 0x7f080251;

    public static int ic_thumb_up = 0x7f080270;

    public static int ic_tips = 0x7f080273;

    public static int ic_triangle_down = 0x7f080276;

    public static int ic_waste_water = 0x7f08027c;

    public static int ic_water = 0x7f08027d;

    public static int rounded_background_onboarding = 0x7f0803b1;

    public static int rounded_corners_background = 0x7f0803b3;

    public static int rounded_corners_background_gray = 0x7f0803b4;

    public static int subsidized_limit_message_border = 0x7f0803b8;
  }

  public static final class id {
    private id() {}

    public static int action_to_externalLinksFragment = 0x7f0a008d;

    public static int addressBottomSheetPicker = 0x7f0a00d2;

    public static int bar_graphic_epc_prognose_percent = 0x7f0a015a;

    public static int budget_billing_fragment_external_links_recycler_view = 0x7f0a0197;

    public static int button_contact_phone = 0x7f0a019f;

    public static int button_meter_reading = 0x7f0a01a1;

    public static int button_submit = 0x7f0a01a2;

    public static int cardview_css_epc_action_panel = 0x7f0a01b2;

    public static int cardview_css_epc_first_section = 0x7f0a01b3;

    public static int cardview_css_epc_second_section = 0x7f0a01b4;

    public static int cardview_css_epc_third_section = 0x7f0a01b5;

    public static int clFirstSection = 0x7f0a01e3;

    public static int clGraphicPrognose = 0x7f0a01e4;

    public static int clMonthTarget = 0x7f0a01e5;

    public static int clReductionDataTable = 0x7f0a01e8;

    public static int clSecondSection = 0x7f0a01e9;

    public static int clThirdSection = 0x7f0a01ea;

    public static int contractsOverviewFragment = 0x7f0a0246;

    public static int css_epc_bar_graph = 0x7f0a027e;

    public static int css_epc_months_background = 0x7f0a027f;

    public static int dashboardFragment = 0x7f0a02b0;

    public static int epcNavHostFragment = 0x7f0a0348;

    public static int epc_container_constraint_layout = 0x7f0a0349;

    public static int epc_price_details_background = 0x7f0a034a;

    public static int epc_triangle_view = 0x7f0a034b;

    public static int et_subsidizedLimit = 0x7f0a0354;

    public static int externalLinksFragment = 0x7f0a038c;

    public static int fragment_css_epc_bisher = 0x7f0a0480;

    public static int fragment_css_epc_button_all_months = 0x7f0a0481;

    public static int fragment_css_epc_button_meter_reading = 0x7f0a0482;

    public static int fragment_css_epc_contract_number = 0x7f0a0483;

    public static int fragment_css_epc_image = 0x7f0a0484;

    public static int fragment_css_epc_meter_last_reading_date = 0x7f0a0485;

    public static int fragment_css_epc_prognose = 0x7f0a0486;

    public static int fragment_css_epc_tariff_name = 0x7f0a0487;

    public static int fragment_css_epc_text_body_2 = 0x7f0a0488;

    public static int fragment_css_epc_text_view_action_panel_details = 0x7f0a0489;

    public static int fragment_css_epc_text_view_action_panel_sub_title = 0x7f0a048a;

    public static int fragment_css_epc_text_view_action_panel_title = 0x7f0a048b;

    public static int fragment_css_epc_text_view_bisher_label = 0x7f0a048c;

    public static int fragment_css_epc_text_view_bisher_value = 0x7f0a048d;

    public static int fragment_css_epc_text_view_co2_reducted_label = 0x7f0a048e;

    public static int fragment_css_epc_text_view_energy_reduction = 0x7f0a048f;

    public static int fragment_css_epc_text_view_garantiepreismenge_label = 0x7f0a0490;

    public static int fragment_css_epc_text_view_garantiepreismenge_value = 0x7f0a0491;

    public static int fragment_css_epc_text_view_green_house_gas = 0x7f0a0492;

    public static int fragment_css_epc_text_view_prognose_label = 0x7f0a0493;

    public static int fragment_css_epc_text_view_prognose_value = 0x7f0a0494;

    public static int fragment_css_epc_text_view_reduction_label = 0x7f0a0495;

    public static int fragment_css_epc_text_view_table_header = 0x7f0a0496;

    public static int fragment_css_epc_text_view_target_reduction_percentage = 0x7f0a0497;

    public static int fragment_css_epc_title = 0x7f0a0498;

    public static int fragment_css_meter_epc_garantie = 0x7f0a04a3;

    public static int fragment_epc_main_progress_bar = 0x7f0a0509;

    public static int fragment_epc_onboarding_next_button = 0x7f0a050a;

    public static int fragment_epc_onboarding_view_pager = 0x7f0a050b;

    public static int fragment_graph_explanation_next_button = 0x7f0a0522;

    public static int fragment_savings_explanation_next_button = 0x7f0a05a4;

    public static int graphExplanationFragment = 0x7f0a05d3;

    public static int ic_dialog_alert = 0x7f0a0613;

    public static int ic_meter_reading = 0x7f0a0614;

    public static int image_edit_prognose_percent = 0x7f0a0622;

    public static int image_view_epc_details_degree_days = 0x7f0a0633;

    public static int img_epc_prognose_percent = 0x7f0a0634;

    public static int iv_message_icon = 0x7f0a06f2;

    public static int linear_layout_prognose_data = 0x7f0a0729;

    public static int linear_layout_prognose_percent = 0x7f0a072a;

    public static int llMeterReading = 0x7f0a073a;

    public static int ll_content = 0x7f0a073d;

    public static int ll_message_container = 0x7f0a073e;

    public static int mainFragment = 0x7f0a0752;

    public static int mapFragment = 0x7f0a0765;

    public static int mapView = 0x7f0a0771;

    public static int meterReadingDisclaimerFragment = 0x7f0a07b4;

    public static int metersOverviewFragment = 0x7f0a07b6;

    public static int monthsFragment = 0x7f0a07c6;

    public static int noDataFragment = 0x7f0a0860;

    public static int one_widget_css_epc_nav_graph = 0x7f0a0939;

    public static int priceDetailsFragment = 0x7f0a0a56;

    public static int progressBar = 0x7f0a0a5d;

    public static int recyclerViewMonths = 0x7f0a0a98;

    public static int savingsExplanationFragment = 0x7f0a0ac8;

    public static int scroll_view = 0x7f0a0ae4;

    public static int subsidizedConsumptionLimitManualEntry = 0x7f0a0bda;

    public static int text_view_epc_consumption = 0x7f0a0c3f;

    public static int text_view_epc_days_left_active_month = 0x7f0a0c40;

    public static int text_view_epc_details_degree_days_description = 0x7f0a0c41;

    public static int text_view_epc_details_degree_days_title = 0x7f0a0c42;

    public static int text_view_epc_details_most_important_data_description = 0x7f0a0c43;

    public static int text_view_epc_details_most_important_data_title = 0x7f0a0c44;

    public static int text_view_epc_in_the_future = 0x7f0a0c45;

    public static int text_view_epc_missing_meter_reading = 0x7f0a0c46;

    public static int text_view_epc_month_name = 0x7f0a0c47;

    public static int text_view_epc_month_target = 0x7f0a0c48;

    public static int text_view_epc_price_breakdown_table_header = 0x7f0a0c49;

    public static int text_view_epc_prognose_percent = 0x7f0a0c4a;

    public static int text_view_epc_subsidy_price_title = 0x7f0a0c4b;

    public static int text_view_epc_subsidy_price_value = 0x7f0a0c4c;

    public static int text_view_epc_target = 0x7f0a0c4d;

    public static int text_view_epc_to_month_end = 0x7f0a0c4e;

    public static int text_view_epc_unsubsidized_price_description = 0x7f0a0c4f;

    public static int text_view_epc_unsubsidized_price_title = 0x7f0a0c50;

    public static int text_view_header = 0x7f0a0c51;

    public static int text_view_no_data_contract_number = 0x7f0a0c52;

    public static int text_view_no_data_tariff_name = 0x7f0a0c53;

    public static int text_view_text_body = 0x7f0a0c54;

    public static int til_subsidizedLimit = 0x7f0a0c69;

    public static int title = 0x7f0a0c7b;

    public static int toContractsOverview = 0x7f0a0c8b;

    public static int toDashboard = 0x7f0a0c8c;

    public static int toGraphExplanation = 0x7f0a0c92;

    public static int toMap = 0x7f0a0c98;

    public static int toMeterReadingDisclaimer = 0x7f0a0c99;

    public static int toMetersOverview = 0x7f0a0c9a;

    public static int toMonths = 0x7f0a0c9b;

    public static int toNoData = 0x7f0a0c9c;

    public static int toPriceDetails = 0x7f0a0ca5;

    public static int toSavingsExplanation = 0x7f0a0caf;

    public static int toSubsidizedConsumptionLimitManualEntry = 0x7f0a0cb4;

    public static int toolbar = 0x7f0a0cc2;

    public static int tv_header = 0x7f0a0d15;

    public static int tv_message = 0x7f0a0d16;

    public static int view_css_meter_map_marker_image = 0x7f0a0d91;

    public static int view_epc_bisher_2 = 0x7f0a0d9d;

    public static int view_epc_prognose_2 = 0x7f0a0d9e;

    public static int view_separator = 0x7f0a0dbb;
  }

  public static final class layout {
    private layout() {}

    public static int activity_epc_main = 0x7f0d002a;

    public static int fragment_epc_contracts_overview = 0x7f0d00f6;

    public static int fragment_epc_dashboard = 0x7f0d00f7;

    public static int fragment_epc_external_links = 0x7f0d00f8;

    public static int fragment_epc_graph_explanation = 0x7f0d00f9;

    public static int fragment_epc_info = 0x7f0d00fa;

    public static int fragment_epc_main = 0x7f0d00fb;

    public static int fragment_epc_map = 0x7f0d00fc;

    public static int fragment_epc_meter_reading_disclaimer_screen = 0x7f0d00fd;

    public static int fragment_epc_months = 0x7f0d00fe;

    public static int fragment_epc_no_data = 0x7f0d00ff;

    public static int fragment_epc_onboarding = 0x7f0d0100;

    public static int fragment_epc_onboarding_first_screen = 0x7f0d0101;

    public static int fragment_epc_onboarding_second_screen = 0x7f0d0102;

    public static int fragment_epc_price_details = 0x7f0d0103;

    public static int fragment_epc_savings_explanation = 0x7f0d0104;

    public static int fragment_subsidized_consumption_limit_manual_entry = 0x7f0d013c;

    public static int onboarding_title = 0x7f0d01d7;

    public static int view_epc_item_all_months = 0x7f0d030f;

    public static int view_epc_meter_map_marker = 0x7f0d0310;
  }

  public static final class menu {
    private menu() {}

    public static int menu_epc_css = 0x7f0e0012;
  }

  public static final class navigation {
    private navigation() {}

    public static int one_widget_epc_nav_graph = 0x7f100029;
  }

  public static final class string {
    private string() {}

    public static int epc_action_panel_details = 0x7f1301ed;

    public static int epc_cancel = 0x7f1301ee;

    public static int epc_caution = 0x7f1301ef;

    public static int epc_consumption = 0x7f1301f0;

    public static int epc_content_description_edit_quota = 0x7f1301f1;

    public static int epc_days = 0x7f1301f2;

    public static int epc_forecast = 0x7f1301f3;

    public static int epc_forecast_text_result = 0x7f1301f4;

    public static int epc_guaranteed_price_quality = 0x7f1301f5;

    public static int epc_meter_last_reading_date = 0x7f1301f6;

    public static int epc_meter_number = 0x7f1301f7;

    public static int epc_meter_value = 0x7f1301f8;

    public static int epc_month_in_future = 0x7f1301f9;

    public static int epc_ok = 0x7f1301fa;

    public static int epc_percent_below_target = 0x7f1301fb;

    public static int epc_percent_over_target = 0x7f1301fc;

    public static int epc_subsidy_price_target_title = 0x7f1301fd;

    public static int epc_target = 0x7f1301fe;

    public static int epc_two_strings = 0x7f1301ff;

    public static int epc_unsubsidised_price_title = 0x7f130200;

    public static int epc_until_end_of_month = 0x7f130201;

    public static int epc_until_now = 0x7f130202;
  }

  public static final class styleable {
    private styleable() {}

    public static int[] PrognoseBarCustomView = new int[] {
      0x7f0401e8,
      0x7f0401e9,
      0x7f04021c,
      0x7f040253,
      0x7f040258,
      0x7f0403d8,
      0x7f0403d9
    };

    public static int PrognoseBarCustomView_firstBarColor = 0;

    public static int PrognoseBarCustomView_firstBarValue = 1;

    public static int PrognoseBarCustomView_fullBarColor = 2;

    public static int PrognoseBarCustomView_indicatorColor = 3;

    public static int PrognoseBarCustomView_indicatorValue = 4;

    public static int PrognoseBarCustomView_secondBarColor = 5;

    public static int PrognoseBarCustomView_secondBarValue = 6;
  }
}
