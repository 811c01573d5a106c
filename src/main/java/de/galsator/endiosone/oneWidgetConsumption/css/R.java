package de.galsator.endiosone.oneWidgetConsumption.css;

public final class R {
    private R() {
    }

    public static final class id {
        public static int action_FAQ = 2131361868;
        public static int action_more = 2131361905;
        public static int alertIcon = 2131362016;
        public static int alertIconPopup = 2131362017;
        public static int backgroundColorLayout = 2131362060;
        public static int backgroundColorOverlayLayout = 2131362061;
        public static int btnMinus = 2131362191;
        public static int btnPlus = 2131362194;
        public static int chartContainer = 2131362248;
        public static int closeSheetViewButton = 2131362287;
        public static int compareExtrapolationTitle = 2131362300;
        public static int compareHeader = 2131362301;
        public static int comparisonHouseSituationFragment = 2131362302;
        public static int comparisonNoDataFragment = 2131362303;
        public static int comparisonNumberOfPeopleFragment = 2131362304;
        public static int comparisonStartFragment = 2131362305;
        public static int comparisonWaterHeatingFragment = 2131362306;
        public static int constraint_layout = 2131362329;
        public static int consumptionCombinedFragment = 2131362331;
        public static int consumptionCssHelpDetailFragment = 2131362332;
        public static int consumptionCssHelpListFragment = 2131362333;
        public static int consumptionCssNavHostFragment = 2131362334;
        public static int consumptionDayAndNightFragment = 2131362335;
        public static int consumptionDetailMeterHistoryHeaderTextView = 2131362336;
        public static int consumptionDetailMeterHistoryItemRowView = 2131362337;
        public static int consumptionGroup = 2131362338;
        public static int consumptionOverviewFragment = 2131362339;
        public static int consumptionPhotovoltaic = 2131362340;
        public static int consumptionSingleTariffComparisonFragment = 2131362341;
        public static int consumptionSingleTariffFragment = 2131362342;
        public static int consumptionWarningFragment = 2131362343;
        public static int contractsOverviewFragment = 2131362374;
        public static int flProgress = 2131362745;
        public static int fragment_consumption_css_menu_options_list_recycler_view = 2131362928;
        public static int goToCssDownPaymentButton = 2131363277;
        public static int goToCssDownPaymentTipsButton = 2131363278;
        public static int goToTipsButton = 2131363279;
        public static int groupDayNight = 2131363287;
        public static int housingComparisonParent = 2131363335;
        public static int housingComparisonValue = 2131363336;
        public static int housingLabelText = 2131363337;
        public static int invoices2HelpDetailsView = 2131363429;
        public static int invoices2HelpListView = 2131363430;
        public static int ivApartments = 2131363556;
        public static int ivDash = 2131363561;
        public static int ivHouse = 2131363564;
        public static int ivPredictionIconUp = 2131363567;
        public static int ivRightChevron = 2131363568;
        public static int lastReadingDateText = 2131363593;
        public static int leftTitleText = 2131363613;
        public static int leftValueText = 2131363615;
        public static int llContainer = 2131363637;
        public static int llPredictionHeader = 2131363643;
        public static int llPredictionValue = 2131363644;
        public static int mapFragment = 2131363685;
        public static int materialRadioButton = 2131363712;
        public static int menuOptionsListFragment = 2131363741;
        public static int meterDataContainer = 2131363752;
        public static int meterHistoryListConsumptionDescription = 2131363753;
        public static int meterHistoryListDateDescription = 2131363754;
        public static int meterHistoryListFragment = 2131363755;
        public static int meterId = 2131363756;
        public static int meterReadingDetailsFragment = 2131363760;
        public static int meterReadingDetailsHeader = 2131363761;
        public static int meterReadingDetailsRecyclerView = 2131363762;
        public static int meterReadingDetailsSubHeader = 2131363763;
        public static int metersOverviewFragment = 2131363766;
        public static int name = 2131363814;
        public static int navToComparisonStartFragment = 2131363819;
        public static int navToConsumptionOverviewFragment = 2131363820;
        public static int navToConsumptionWarningFragment = 2131363821;
        public static int navToDayAndNightFragment = 2131363822;
        public static int navToMeterHistoryList = 2131363831;
        public static int navToMeterReadingDetails = 2131363832;
        public static int navToMetersOverviewFragment = 2131363833;
        public static int navToNoDataFragment = 2131363834;
        public static int navToPhotovoltaicFragment = 2131363836;
        public static int navToSingleTariffFragment = 2131363842;
        public static int nav_to_ContractsOverviewFragment = 2131363871;
        public static int nav_to_comparisonHouseSituationFragment = 2131363878;
        public static int nav_to_comparisonNumberOfPeopleFragment = 2131363879;
        public static int nav_to_comparisonWaterHeatingFragment = 2131363880;
        public static int nav_to_consumptionCssHelpDetailFragment = 2131363881;
        public static int nav_to_consumptionCssHelpListFragment = 2131363882;
        public static int nav_to_consumptionFragment = 2131363883;
        public static int nav_to_contractsOverviewFragment = 2131363885;
        public static int nav_to_mapFragment = 2131363889;
        public static int nav_to_metersReadingDetails = 2131363890;
        public static int nav_to_noDataFragment = 2131363891;
        public static int negativeSheetText = 2131363912;
        public static int negativeSheetTitle = 2131363913;
        public static int noDataFragment = 2131363936;
        public static int oneInfoView = 2131363972;
        public static int oneInfoViewPhotovoltaic = 2131363973;
        public static int one_widget_consumption_css_nav_graph = 2131364136;
        public static int predictedConsumptionParent = 2131364435;
        public static int predictedConsumptionValue = 2131364436;
        public static int predictionGroup = 2131364437;
        public static int rbApartment = 2131364488;
        public static int rbHouse = 2131364489;
        public static int rgHouseSituation = 2131364524;
        public static int rightTitleText = 2131364530;
        public static int rightValueText = 2131364532;
        public static int rowViewNo = 2131364540;
        public static int rowViewYes = 2131364541;
        public static int scrollView = 2131364576;
        public static int single_tariff_tab_layout = 2131364717;
        public static int single_tariff_viewpager = 2131364718;
        public static int thumbsUpIcon = 2131364956;
        public static int tipsContainerView = 2131364985;
        public static int tipsHeaderView = 2131364986;
        public static int toolbar = 2131365058;
        public static int tvAdditionalText = 2131365089;
        public static int tvBarHigh = 2131365092;
        public static int tvBarHighLabel = 2131365093;
        public static int tvBarLow = 2131365094;
        public static int tvBarLowLabel = 2131365095;
        public static int tvConsumptionIcon = 2131365096;
        public static int tvConsumptionLabel = 2131365097;
        public static int tvConsumptionValue = 2131365098;
        public static int tvDate = 2131365102;
        public static int tvHeader = 2131365113;
        public static int tvMeterValue = 2131365120;
        public static int tvPredictionLabel = 2131365122;
        public static int tvPredictionValue = 2131365123;
        public static int tvValue = 2131365140;
        public static int vDivider = 2131365161;
        public static int view_consumption_menu_list_title = 2131365243;
        public static int welcomeFragment = 2131365331;

        private id() {
        }
    }

    public static final class drawable {
        public static int background_circle = 2131230847;
        public static int ic_back = 2131231099;
        public static int ic_close = 2131231127;
        public static int dashed_line = 2131230976;
        public static int default_dot = 2131230977;
        public static int drawable_bottom_line = 2131230986;
        public static int graph_chart_background = 2131231076;
        public static int ic_add = 2131231080;
        public static int ic_alert = 2131231085;
        public static int ic_cancel = 2131231114;
        public static int ic_chevron_right = 2131231122;
        public static int ic_contract = 2131231136;
        public static int ic_css_consumptions_info = 2131231139;
        public static int ic_district_heating = 2131231156;
        public static int ic_downpayment = 2131231157;
        public static int ic_electricity = 2131231177;
        public static int ic_equalizer = 2131231181;
        public static int ic_event_note = 2131231183;
        public static int ic_forward = 2131231193;
        public static int ic_garden_water = 2131231195;
        public static int ic_gas = 2131231196;
        public static int ic_help = 2131231199;
        public static int ic_location = 2131231244;
        public static int ic_meter = 2131231255;
        public static int ic_more = 2131231258;
        public static int ic_number_1 = 2131231273;
        public static int ic_number_2 = 2131231274;
        public static int ic_number_3 = 2131231275;
        public static int ic_other = 2131231288;
        public static int ic_photovoltaic = 2131231297;
        public static int ic_rain_water = 2131231311;
        public static int ic_remove = 2131231313;
        public static int ic_thumb_up = 2131231344;
        public static int ic_tips = 2131231347;
        public static int ic_waste_water = 2131231356;
        public static int ic_water = 2131231357;
        public static int rounded_cornerns_background = 2131231666;
        public static int selected_dot = 2131231669;
        public static int tab_selector = 2131231673;

        private drawable() {
        }
    }

    public static final class menu {
        public static int menu_consumption_css = 2131623950;

        private menu() {
        }
    }

    public static final class navigation {
        public static int one_widget_consumption_css_nav_graph = 2131755047;

        private navigation() {
        }
    }

    public static final class layout {
        public static int activity_consumption_css_main = 2131558434;
        public static int fragment_consumption_css_consumption_combined = 2131558592;
        public static int fragment_consumption_css_consumption_day_night = 2131558593;
        public static int fragment_consumption_css_consumption_single = 2131558594;
        public static int fragment_consumption_css_consumption_single_tariff = 2131558595;
        public static int fragment_consumption_css_help_details = 2131558596;
        public static int fragment_consumption_css_help_list = 2131558597;
        public static int fragment_consumption_css_menu_options_list = 2131558598;
        public static int fragment_consumption_css_meter_history_list = 2131558599;
        public static int fragment_consumption_css_meter_reading_details = 2131558600;
        public static int fragment_consumption_css_no_data = 2131558601;
        public static int fragment_consumption_css_photovoltaic = 2131558602;
        public static int fragment_consumption_css_welcome = 2131558603;
        public static int info_view_placeholder_top_container = 2131558757;
        public static int item_css_consumption_meter_detail = 2131558760;
        public static int item_css_consumption_overview_meter_item = 2131558761;
        public static int view_comparison_chart = 2131559168;
        public static int view_comparison_chart_header = 2131559169;
        public static int view_comparison_chart_tips = 2131559170;
        public static int view_consumption_chart = 2131559171;
        public static int view_housing_situation = 2131559186;
        public static int view_people_number_picker = 2131559193;
        public static int view_water_heating = 2131559205;

        private layout() {
        }
    }

    public static final class color {
        public static int black_alpha_30 = 2131099691;

        private color() {
        }
    }

    public static final class dimen {
        public static int consumption_css_chart_height = 2131165302;
        public static int consumption_css_chart_high_bar_height = 2131165303;
        public static int consumption_css_chart_low_bar_height = 2131165304;
        public static int consumption_css_one_grid_unit = 2131165305;
        public static int consumption_css_round_corner = 2131165306;

        private dimen() {
        }
    }

    public static final class string {
        public static int app_name = 2131951746;
        public static int consumption_css_average = 2131951842;
        public static int consumption_css_average_consumption_format = 2131951843;
        public static int consumption_css_average_daily_consumption = 2131951844;
        public static int consumption_css_consumption = 2131951845;
        public static int consumption_css_consumption_format = 2131951846;
        public static int consumption_css_consumption_period = 2131951847;
        public static int consumption_css_consumption_time_last_reading = 2131951848;
        public static int consumption_css_cubic_meter_backend_value = 2131951849;
        public static int consumption_css_cubic_meter_display_value = 2131951850;
        public static int consumption_css_day_and_night_label_text = 2131951851;
        public static int consumption_css_day_and_night_left_chart = 2131951852;
        public static int consumption_css_day_and_night_right_chart = 2131951853;
        public static int consumption_css_day_night_consumption_format = 2131951854;
        public static int consumption_css_day_night_consumption_short_format = 2131951855;
        public static int consumption_css_decrease_amount_of_people = 2131951856;
        public static int consumption_css_dialog_report_meter_reading = 2131951857;
        public static int consumption_css_energy_consumption_format_new_line = 2131951858;
        public static int consumption_css_extrapolation_date = 2131951859;
        public static int consumption_css_increase_amount_of_people = 2131951860;
        public static int consumption_css_menu_contracts = 2131951861;
        public static int consumption_css_menu_downpayment = 2131951862;
        public static int consumption_css_menu_energy_saving_tips = 2131951863;
        public static int consumption_css_menu_help = 2131951864;
        public static int consumption_css_menu_options = 2131951865;
        public static int consumption_css_menu_report_meter_reading = 2131951866;
        public static int consumption_css_meter_reading = 2131951867;
        public static int consumption_css_no_current_consumption = 2131951868;
        public static int consumption_css_ok = 2131951869;
        public static int consumption_css_photovoltaic_date_title_row_item = 2131951870;
        public static int consumption_css_prediction_annual_consumption = 2131951871;
        public static int consumption_css_previous_year = 2131951872;
        public static int consumption_css_reading_date = 2131951873;
        public static int consumption_css_report_meter_reading = 2131951874;
        public static int consumption_css_show_more = 2131951875;
        public static int consumption_css_tag_format = 2131951876;
        public static int consumption_css_time_frame_format = 2131951877;
        public static int consumption_css_water_heating_no = 2131951878;
        public static int consumption_css_water_heating_yes = 2131951879;
        public static int housing_situation = 2131952308;
        public static int how_it_works = 2131952309;
        public static int meter_number = 2131952496;
        public static int number_of_people = 2131952552;
        public static int number_of_people_2 = 2131952553;
        public static int one_widget_consumption_apartment = 2131952692;
        public static int one_widget_consumption_css_help = 2131952693;
        public static int one_widget_consumption_house = 2131952694;
        public static int one_widget_consumption_no = 2131952695;
        public static int one_widget_consumption_yes = 2131952696;
        public static int water_treatment = 2131953424;

        private string() {
        }
    }

    public static final class style {
        public static int GalsatorOne_Consumption_Css_Button_Circle = 2132017440;
        public static int GalsatorOne_Consumption_Css_Button_Circle_ShapeOverlay = 2132017441;
        public static int GalsatorOne_Consumption_Css_Modal_NegativeStyle = 2132017442;
        public static int GalsatorOne_Consumption_Css_NegativeBottomSheetDialogTheme = 2132017443;
        public static int GalsatorOne_Consumption_Css_ShapeAppearance_LargeComponent = 2132017444;

        private style() {
        }
    }
}
