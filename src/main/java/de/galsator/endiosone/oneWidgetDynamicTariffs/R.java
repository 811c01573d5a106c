package de.galsator.endiosone.oneWidgetDynamicTariffs;

public final class R {
    private R() {
    }

    public static final class color {
        private color() {
        }

        public static int dynamicTariffsSnackbarTextColor = 2131100231;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int baseline_done_24 = 2131231348;
        public static int ic_dynamic_tariffs_bar_chart = 2131231158;
        public static int ic_dynamic_tariffs_chevron_right = 2131231159;
        public static int ic_dynamic_tariffs_electricity = 2131231160;
        public static int ic_dynamic_tariffs_error = 2131231161;
        public static int ic_dynamic_tariffs_gas_heating = 2131231162;
        public static int ic_dynamic_tariffs_help = 2131231163;
        public static int ic_dynamic_tariffs_info = 2131231164;
        public static int ic_dynamic_tariffs_launch = 2131231165;
        public static int ic_dynamic_tariffs_more = 2131231166;
        public static int ic_dynamic_tariffs_negative = 2131231167;
        public static int ic_dynamic_tariffs_other = 2131231168;
        public static int ic_dynamic_tariffs_positive = 2131231169;
        public static int ic_dynamic_tariffs_warning = 2131231170;
        public static int ic_dynamic_tariffs_water = 2131231171;
        public static int ic_dynamic_tariffs_water_garden = 2131231172;
        public static int ic_dynamic_tariffs_water_rain = 2131231173;
        public static int ic_dynamic_tariffs_water_waste = 2131231174;
        public static int ic_close = 2131231127;
    }

    public static final class id {
        private id() {
        }

        public static int AddressSelectionFragment = 2131361793;
        public static int ErrorFragment = 2131361797;
        public static int action_FAQ = 2131361868;
        public static int action_more = 2131361905;
        public static int contractSelectionFragment = 2131362369;
        public static int homeFragment = 2131363329;
        public static int menuFragment = 2131363736;
        public static int noContractsFragment = 2131363935;
        public static int one_widget_dynamic_tariffs_activity_main_toolbar = 2131364227;
        public static int one_widget_dynamic_tariffs_address_selection_address_picker = 2131364228;
        public static int one_widget_dynamic_tariffs_address_selection_map_view = 2131364229;
        public static int one_widget_dynamic_tariffs_address_selection_progress_bar = 2131364230;
        public static int one_widget_dynamic_tariffs_nav_graph = 2131364231;
        public static int one_widget_dynamic_tariffs_nav_host_fragment = 2131364232;
        public static int overviewFragment = 2131364345;
        public static int to_address_selection_screen = 2131365052;
        public static int to_contract_selection_screen = 2131365053;
        public static int to_error_screen = 2131365054;
        public static int to_no_contracts_screen = 2131365055;
        public static int to_overview_screen = 2131365056;
    }

    public static final class layout {
        private layout() {
        }

        public static int one_widget_dynamic_tariffs_activity_main = 2131558986;
        public static int one_widget_dynamic_tariffs_fragment_address_selection = 2131558987;
    }

    public static final class menu {
        private menu() {
        }

        public static int widget_dynamic_tariffs_menu = 2131623990;
    }

    public static final class navigation {
        private navigation() {
        }

        public static int one_widget_dynamic_tariffs_nav_graph = 2131755048;
    }

    public static final class string {
        private string() {
        }

        public static int close = 2131952671;
        public static int dynamic_tariffs_close = 2131952075;
        public static int dynamic_tariffs_costs_tooltip_format = 2131952076;
        public static int dynamic_tariffs_error_text = 2131952077;
        public static int dynamic_tariffs_menu_faq_title = 2131952078;
        public static int dynamic_tariffs_menu_list_title = 2131952079;
        public static int dynamic_tariffs_menu_title = 2131952080;
        public static int dynamic_tariffs_notification_disable = 2131952081;
        public static int dynamic_tariffs_notification_enable = 2131952082;
        public static int dynamic_tariffs_permission_required = 2131952083;
        public static int dynamic_tariffs_permission_settings = 2131952084;
        public static int dynamic_tariffs_reload = 2131952085;
        public static int dynamic_tariffs_target_picker_content_description_next_button = 2131952086;
        public static int dynamic_tariffs_target_picker_content_description_previous_button = 2131952087;
        public static int dynamic_tariffs_warning = 2131952088;
    }
}
