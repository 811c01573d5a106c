package de.galsator.endiosone.oneWidgetBudgetBilling;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int budget_billing_current_payment = 2131230880;

    public static int budget_billing_energy_electricity = 2131230881;

    public static int budget_billing_energy_gas = 2131230882;

    public static int budget_billing_energy_heat = 2131230883;

    public static int budget_billing_energy_other = 2131230884;

    public static int budget_billing_energy_water = 2131230885;

    public static int budget_billing_external_link_bank_data = 2131230886;

    public static int budget_billing_external_link_consumption = 2131230887;

    public static int budget_billing_external_link_contracts = 2131230888;

    public static int budget_billing_minus = 2131230889;

    public static int budget_billing_new_payment_cornered_bg = 2131230890;

    public static int budget_billing_plus = 2131230891;

    public static int ic_badge_euro = 2131231101;

    public static int ic_budget_billing_info = 2131231105;

    public static int ic_checkmark_small = 2131231120;

    public static int ic_exlamation_mark_small = 2131231184;

    public static int ic_flag_small = 2131231189;

    public static int ic_garden_water = 2131231195;

    public static int ic_help = 2131231199;

    public static int ic_lock_small = 2131231246;

    public static int ic_more_vert = 2131231259;

    public static int ic_photo_album = 2131231293;

    public static int ic_rain_water = 2131231311;

    public static int ic_waste_water = 2131231356;

    public static int tooltip_top = 2131231679;

    private drawable() {
    }
  }

  public static final class dimen {
    public static int one_widget_budget_billing_edit_payment_button_size = 2131165850;

    public static int one_widget_budget_billing_one_info_view_image_height = 2131165851;

    private dimen() {
    }
  }

  public static final class id {
    public static int action_contractsOverview_to_contractGroupSummaryFragment = 2131361887;

    public static int action_editPaymentResult_to_contractGroupSummaryFragment = 2131361890;

    public static int action_to_contractsOverviewFragment = 2131361930;

    public static int action_to_editPaymentFragment = 2131361931;

    public static int action_to_editPaymentResultFragment = 2131361932;

    public static int action_to_externalLinksFragment = 2131361933;

    public static int action_welcomeFragment_to_contractGroupSummaryFragment = 2131361937;

    public static int billingPlanFragment = 2131362149;

    public static int btnBack = 2131362185;

    public static int btnBillingPlan = 2131362186;

    public static int budget_billing_fragment_external_links_recycler_view = 2131362199;

    public static int button_cta = 2131362208;

    public static int contractGroupSummaryFragment = 2131362366;

    public static int contractsList = 2131362372;

    public static int contractsOverviewFragment = 2131362374;

    public static int contractsTitle = 2131362375;

    public static int currentPaymentRow = 2131362466;

    public static int currentPaymentTitle = 2131362467;

    public static int customerNumber = 2131362473;

    public static int customerNumberTitle = 2131362477;

    public static int editPaymentFragment = 2131362609;

    public static int editPaymentResultFragment = 2131362610;

    public static int editPaymentResult_infoView = 2131362611;

    public static int editPayment_infoView = 2131362612;

    public static int edit_payment_decrease_text = 2131362617;

    public static int edit_payment_increase_text = 2131362618;

    public static int errorFragment = 2131362637;

    public static int externalLinksFragment = 2131362700;

    public static int fragment_css_budget_group_context_switch = 2131362943;

    public static int headerView = 2131363305;

    public static int imageView = 2131363360;

    public static int info_icon = 2131363424;

    public static int ivBadge = 2131363558;

    public static int ivHint = 2131363563;

    public static int ivImage = 2131363565;

    public static int ivStatus = 2131363569;

    public static int llCustomerNumber = 2131363638;

    public static int llHint = 2131363640;

    public static int menuItem_externalLinks = 2131363739;

    public static int menuItem_faq = 2131363740;

    public static int nav_graph = 2131363849;

    public static int nav_host_fragment = 2131363864;

    public static int nav_to_billingPlanFragment = 2131363875;

    public static int new_payment_hint = 2131363925;

    public static int new_payment_input_layout = 2131363926;

    public static int new_payment_input_text = 2131363927;

    public static int new_payment_title = 2131363928;

    public static int recycler = 2131364498;

    public static int row = 2131364539;

    public static int screenContainer = 2131364572;

    public static int text_view_current_payment = 2131364925;

    public static int text_view_current_payment_title = 2131364926;

    public static int title = 2131364987;

    public static int toError = 2131365006;

    public static int toolbar = 2131365058;

    public static int tvDate = 2131365102;

    public static int tvDescription = 2131365107;

    public static int tvHint = 2131365115;

    public static int tvPrice = 2131365124;

    public static int view_budget_billing_menu_list_title = 2131365242;

    public static int welcomeFragment = 2131365331;

    public static int welcome_infoView = 2131365339;

    private id() {
    }
  }

  public static final class layout {
    public static int budget_billing_activity_main = 2131558480;

    public static int budget_billing_current_payment = 2131558481;

    public static int budget_billing_external_link_row = 2131558482;

    public static int budget_billing_fragment_contract_group_summary = 2131558483;

    public static int budget_billing_fragment_edit_payment = 2131558484;

    public static int budget_billing_fragment_edit_payment_result = 2131558485;

    public static int budget_billing_fragment_external_links = 2131558486;

    public static int budget_billing_fragment_plan = 2131558487;

    public static int budget_billing_fragment_welcome = 2131558488;

    public static int budget_billing_header_with_customer_number = 2131558489;

    public static int budget_billing_image_chevron_right = 2131558490;

    public static int budget_billing_item_payment = 2131558491;

    public static int budget_billing_item_payment_info = 2131558492;

    public static int budget_billing_view_edit_payment = 2131558493;

    private layout() {
    }
  }

  public static final class menu {
    public static int menu_external_links = 2131623955;

    private menu() {
    }
  }

  public static final class navigation {
    public static int budget_billing_nav_graph = 2131755014;

    private navigation() {
    }
  }

  public static final class plurals {
    public static int one_widget_budget_billing_d_contracts = 2131820553;

    private plurals() {
    }
  }

  public static final class string {
    public static int cancel = 2131951807;

    public static int confirm = 2131951840;

    public static int one_budget_billing_contract_button_content_description = 2131952560;

    public static int one_budget_billing_locked = 2131952561;

    public static int one_budget_billing_open = 2131952562;

    public static int one_budget_billing_overdue = 2131952563;

    public static int one_budget_billing_paid = 2131952564;

    public static int one_budget_billing_view_discount_plan = 2131952565;

    public static int one_widget_budget_billing_back = 2131952613;

    public static int one_widget_budget_billing_content_description_increase_payment = 2131952614;

    public static int one_widget_budget_billing_content_description_lower_payment = 2131952615;

    public static int one_widget_budget_billing_continue = 2131952616;

    public static int one_widget_budget_billing_contracts = 2131952617;

    public static int one_widget_budget_billing_current_payment = 2131952618;

    public static int one_widget_budget_billing_current_payment_OK = 2131952619;

    public static int one_widget_budget_billing_customer_number_prefix = 2131952620;

    public static int one_widget_budget_billing_customer_number_semicolon = 2131952621;

    public static int one_widget_budget_billing_discount_adjustment_int = 2131952622;

    public static int one_widget_budget_billing_edit_payment_button_text_set_new_rate = 2131952623;

    public static int one_widget_budget_billing_edit_payment_dialogMessage_s_s_decrease = 2131952624;

    public static int one_widget_budget_billing_edit_payment_dialogMessage_s_s_increase = 2131952625;

    public static int one_widget_budget_billing_edit_payment_dialogMessage_show_date = 2131952626;

    public static int one_widget_budget_billing_edit_payment_dialogTitle = 2131952627;

    public static int one_widget_budget_billing_edit_payment_header = 2131952628;

    public static int one_widget_budget_billing_edit_payment_sub_header = 2131952629;

    public static int one_widget_budget_billing_edit_payment_toolbar_title = 2131952630;

    public static int one_widget_budget_billing_external_links_title = 2131952631;

    public static int one_widget_budget_billing_home_page = 2131952632;

    public static int one_widget_budget_billing_monthly_current_payment = 2131952633;

    public static int one_widget_budget_billing_monthly_payment = 2131952634;

    public static int one_widget_budget_billing_new_payment = 2131952635;

    public static int one_widget_budget_billing_new_payment_decrease_text = 2131952636;

    public static int one_widget_budget_billing_new_payment_error = 2131952637;

    public static int one_widget_budget_billing_new_payment_hint = 2131952638;

    public static int one_widget_budget_billing_new_payment_increase_text = 2131952639;

    public static int one_widget_budget_billing_new_payment_title = 2131952640;

    public static int one_widget_budget_billing_next_payment_date_formatted = 2131952641;

    public static int one_widget_budget_billing_overview_description = 2131952642;

    public static int one_widget_budget_billing_title_faq = 2131952643;

    public static int one_widget_budget_billing_welcome_button_text = 2131952644;

    private string() {
    }
  }
}
