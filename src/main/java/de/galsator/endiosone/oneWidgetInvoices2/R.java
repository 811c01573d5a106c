package de.galsator.endiosone.oneWidgetInvoices2;

/** Application-specific resources. */
public final class R {
  private R() {}

  public static final class drawable {
    private drawable() {}

    public static int ic_energy_consumption = 2131231179;
    public static int ic_forward = 2131231193;
    public static int ic_help = 2131231199;
    public static int ic_invoices = 2131231238;
    public static int ic_more = 2131231258;
    public static int ic_profile = 2131231307;
    public static int invoices_ic_arrow_forward = 2131231369;
  }

  public static final class id {
    private id() {}

    public static int action_faq = 2131361892;
    public static int action_more = 2131361905;
    public static int container = 2131362344;
    public static int containerInvoicesLinearLayout = 2131362346;
    public static int contextSwitch = 2131362359;
    public static int contractsLoadingFragment = 2131362373;
    public static int fragment_css_invoices_context_switch = 2131362969;
    public static int fragment_css_invoices_empty_button = 2131362970;
    public static int fragment_css_invoices_empty_description = 2131362971;
    public static int fragment_css_invoices_empty_image = 2131362972;
    public static int fragment_css_invoices_empty_title = 2131362973;
    public static int fragment_invoices_menu_options_list_recycler_view = 2131363108;
    public static int fragment_invoices_menu_title = 2131363109;
    public static int invoices2ListFragment = 2131363431;
    public static int invoices2NavHostFragment = 2131363432;
    public static int invoices2OverviewFragment = 2131363433;
    public static int invoicesEmptyFragment = 2131363434;
    public static int item_overview_container = 2131363491;
    public static int ivInvoicePreview = 2131363566;
    public static int llMenuOptionsGroup = 2131363641;
    public static int loaderScreen = 2131363647;
    public static int menuOptionsListFragment = 2131363741;
    public static int nav_graph_invoices2 = 2131363856;
    public static int nav_to_contracts = 2131363884;
    public static int nav_to_empty = 2131363886;
    public static int nav_to_list = 2131363888;
    public static int option1 = 2131364333;
    public static int option2 = 2131364334;
    public static int option3 = 2131364335;
    public static int overviewContextSwitch = 2131364344;
    public static int recycler = 2131364498;
    public static int toolbar = 2131365058;
    public static int tvContractHeadline = 2131365099;
    public static int tvContractSubline = 2131365100;
    public static int tvGroupLabel = 2131365111;
    public static int tvGroupName = 2131365112;
    public static int tvHeader = 2131365113;
    public static int tvInvoiceDate = 2131365116;
    public static int tvInvoicesSubline = 2131365117;
    public static int tvInvoicesTotal = 2131365118;
  }

  public static final class layout {
    private layout() {}

    public static int activity_main_invoices2 = 2131558448;
    public static int fragment_empty = 2131558644;
    public static int fragment_invoices_list2 = 2131558672;
    public static int fragment_invoices_menu_options_list = 2131558673;
    public static int fragment_invoices_overview2 = 2131558676;
    public static int fragment_loader = 2131558678;
    public static int item_invoice = 2131558774;
    public static int item_invoices_overview2 = 2131558778;
    public static int item_menu_optioins_list = 2131558781;
  }

  public static final class menu {
    private menu() {}

    public static int menu_invoices2 = 2131623957;
  }

  public static final class navigation {
    private navigation() {}

    public static int nav_graph_invoices2 = 2131755034;
  }

  public static final class plurals {
    private plurals() {}

    public static int invoices2_count_text = 2131820548;
    public static int invoices2_date_count_text = 2131820549;
  }

  public static final class string {
    private string() {}

    public static int invoice2_menu_help = 2131952359;
    public static int invoice2_no_file_provided = 2131952360;
    public static int invoices2_button_show_all = 2131952364;
    public static int invoices2_error_back_button_label = 2131952365;
    public static int invoices2_error_message_http_401 = 2131952366;
    public static int invoices2_error_open_button_label = 2131952367;
    public static int invoices2_error_open_message = 2131952368;
    public static int invoices2_error_open_title = 2131952369;
    public static int invoices2_help = 2131952370;
    public static int invoices2_my_consumption = 2131952371;
    public static int invoices2_my_customer_data = 2131952372;
    public static int invoices2_options = 2131952373;
    public static int invoices2_title_final = 2131952374;
    public static int invoices2_title_interim = 2131952375;
    public static int invoices2_title_other = 2131952376;
    public static int invoices_bills = 2131952378;
    public static int invoices_date_format = 2131952380;
    public static int one_widget_invoices2_help = 2131952873;
  }
}
