package de.galsator.endiosone.oneWidgetCssContracts;

public final class R {
  private R() {}

  public static final class dimen {
    private dimen() {}

    public static int css_contracts_detail_price_divider_height = 2131165309;
  }

  public static final class drawable {
    private drawable() {}

    public static int css_contracts_background_circle = 2131230920;

    public static int css_contracts_background_marker = 2131230921;

    public static int css_contracts_ic_alarm = 2131230922;

    public static int css_contracts_ic_chevron_right = 2131230923;

    public static int css_contracts_ic_date = 2131230924;

    public static int css_contracts_ic_district_heating = 2131230925;

    public static int css_contracts_ic_edit = 2131230926;

    public static int css_contracts_ic_electricity = 2131230927;

    public static int css_contracts_ic_garden_water = 2131230928;

    public static int css_contracts_ic_gas = 2131230929;

    public static int css_contracts_ic_info = 2131230930;

    public static int css_contracts_ic_invoice = 2131230931;

    public static int css_contracts_ic_options = 2131230932;

    public static int css_contracts_ic_other = 2131230933;

    public static int css_contracts_ic_pdf = 2131230934;

    public static int css_contracts_ic_price = 2131230935;

    public static int css_contracts_ic_rain_water = 2131230936;

    public static int css_contracts_ic_run_time = 2131230937;

    public static int css_contracts_ic_waste_water = 2131230938;

    public static int css_contracts_ic_water = 2131230939;

    public static int ic_help = 2131231199;
  }

  public static final class id {
    private id() {}

    public static int action_to_menuFragment = 2131361934;

    public static int contractDetailFragment = 2131362365;

    public static int contractOverviewFragment = 2131362367;

    public static int contractOverviewToContractDetail = 2131362368;

    public static int css_contracts_activity_main_nav_host_fragment = 2131362401;

    public static int css_contracts_activity_main_toolbar = 2131362402;

    public static int css_contracts_fragment_contract_context_switch = 2131362403;

    public static int css_contracts_fragment_contract_detail_context_switch = 2131362404;

    public static int css_contracts_fragment_contract_detail_recycler_view = 2131362405;

    public static int css_contracts_fragment_contract_detail_title = 2131362406;

    public static int css_contracts_fragment_contract_overview_button = 2131362407;

    public static int css_contracts_fragment_contract_overview_recycler_view = 2131362408;

    public static int css_contracts_fragment_contract_overview_subTitle = 2131362409;

    public static int css_contracts_fragment_contract_overview_title = 2131362410;

    public static int css_contracts_fragment_error_info_view = 2131362411;

    public static int css_contracts_fragment_get_contracts_progress_bar = 2131362412;

    public static int css_contracts_fragment_pdf_overview_description = 2131362413;

    public static int css_contracts_fragment_pdf_overview_recycler_view = 2131362414;

    public static int css_contracts_fragment_pdf_overview_title = 2131362415;

    public static int css_contracts_nav_graph = 2131362416;

    public static int css_contracts_nav_graph_with_welcome = 2131362417;

    public static int css_contracts_view_detail_price_headline = 2131362418;

    public static int css_contracts_view_detail_price_subline = 2131362419;

    public static int css_contracts_view_info_centered_button = 2131362420;

    public static int css_contracts_view_info_centered_description = 2131362421;

    public static int css_contracts_view_info_centered_image = 2131362422;

    public static int css_contracts_view_info_centered_progress_bar = 2131362423;

    public static int css_contracts_view_info_centered_title = 2131362424;

    public static int css_contracts_view_list_item_divider = 2131362425;

    public static int css_contracts_view_list_item_icon = 2131362426;

    public static int css_contracts_view_list_item_placeholder_right = 2131362427;

    public static int css_contracts_view_list_item_subtitle = 2131362428;

    public static int css_contracts_view_list_item_title = 2131362429;

    public static int fragment_contracts_menu_recycler_view = 2131362931;

    public static int fragment_css_meter_welcome_info_view = 2131363054;

    public static int getContractsFragment = 2131363265;

    public static int getContractsToContractOverview = 2131363266;

    public static int getContractsToNoContracts = 2131363267;

    public static int getContractsToPdfOverview = 2131363268;

    public static int getContractsToSelectContract = 2131363269;

    public static int menuFragment = 2131363736;

    public static int menuItemFaq = 2131363737;

    public static int menuItemMore = 2131363738;

    public static int noContractFragment = 2131363934;

    public static int pdfOverviewFragment = 2131364385;

    public static int selectContractFragment = 2131364606;

    public static int selectContractToContractOverview = 2131364607;

    public static int selectContractToNoContract = 2131364610;

    public static int selectContractToPdfOverview = 2131364611;

    public static int view_contracts_menu_list_title = 2131365244;

    public static int welcomeFragment = 2131365331;

    public static int welcomeToMain = 2131365334;
  }

  public static final class layout {
    private layout() {}

    public static int css_contracts_activity_main = 2131558511;

    public static int css_contracts_fragment_contract_detail = 2131558512;

    public static int css_contracts_fragment_contract_overview = 2131558513;

    public static int css_contracts_fragment_get_contracts = 2131558514;

    public static int css_contracts_fragment_menu = 2131558515;

    public static int css_contracts_fragment_no_contract = 2131558516;

    public static int css_contracts_fragment_pdf_overview = 2131558517;

    public static int css_contracts_fragment_welcome = 2131558518;

    public static int css_contracts_view_detail_price = 2131558519;

    public static int css_contracts_view_info_centered = 2131558520;

    public static int css_contracts_view_list_item = 2131558521;
  }

  public static final class menu {
    private menu() {}

    public static int css_contract_menu = 2131623937;
  }

  public static final class navigation {
    private navigation() {}

    public static int css_contracts_nav_graph = 2131755018;

    public static int css_contracts_nav_graph_with_welcome = 2131755019;
  }

  public static final class string {
    private string() {}

    public static int css_contracts_contract_current_payment_format = 2131951918;

    public static int css_contracts_contract_detail_time_slices_bottom_row = 2131951919;

    public static int css_contracts_contract_error_open_button_label = 2131951920;

    public static int css_contracts_contract_error_open_message = 2131951921;

    public static int css_contracts_contract_error_open_title = 2131951922;

    public static int css_contracts_contract_faq_title = 2131951923;

    public static int css_contracts_contract_menu = 2131951924;

    public static int css_contracts_contract_overview_budget_billing_label = 2131951925;

    public static int css_contracts_contract_overview_file_label = 2131951926;

    public static int css_contracts_contract_overview_file_title = 2131951927;

    public static int css_contracts_contract_overview_group_title_details_list = 2131951928;

    public static int css_contracts_contract_overview_group_title_files_list = 2131951929;

    public static int css_contracts_contract_overview_group_title_price_list = 2131951930;
  }
}
