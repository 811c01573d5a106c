package de.galsator.endiosone.app;

public final class R {

	private R() { }

	public static final class attr {

		private attr() { }

		public static int borderAlpha = 2130968691;
		public static int borderColorEnd = 2130968692;
		public static int borderColorStart = 2130968693;
		public static int borderSize = 2130968696;
		public static int cardCornerRadius = 2130968742;
	}

	public static final class color {

		private color() { }

		public static int black_0_4 = 2131099689;
		public static int black_0_42 = 2131099690;
		public static int crusta = 2131099734;
	}

	public static final class drawable {

		private drawable() { }

		public static int ic_allgemein_help = 2131231086;
		public static int ic_billing = 2131231104;
		public static int ic_calendar = 2131231107;
		public static int ic_chevron_left = 2131231121;
		public static int ic_chevron_right = 2131231122;
		public static int ic_clock = 2131231125;
		public static int ic_freizeit_tickets = 2131231194;
		public static int ic_privacy = 2131231306;
		public static int ic_shop = 2131231320;
		public static int ic_swimmer = 2131231336;
		public static int ic_undo = 2131231353;
	}

	public static final class id {

		private id() { }

		public static int action_bathListFragment_to_dateTimeFragment = 2131361881;
		public static int action_bookingOverViewFragment_to_datePickerFragment = 2131361882;
		public static int action_bookingOverViewFragment_to_paymentFragment = 2131361883;
		public static int action_datePickerFragment_to_timeSlotFragment = 2131361888;
		public static int action_menu_help = 2131361900;
		public static int action_paymentFragment_to_purchaseStatusFragment = 2131361912;
		public static int action_personalizationFragment_to_bookingOverViewFragment = 2131361913;
		public static int action_purchaseStatusFragment_to_paymentFragment = 2131361920;
		public static int action_purchaseStatusFragment_to_userTicketsFragment = 2131361921;
		public static int action_ticketsPickerFragment_to_personalizationFragment = 2131361928;
		public static int action_timeSlotFragment_to_ticketsPickerFragment = 2131361929;
		public static int action_userTicketsFragment_to_poolsListFragment = 2131361935;
		public static int action_userTicketsFragment_to_welcomeFragment = 2131361936;
		public static int action_welcomeFragment_to_userTicketsFragment = 2131361938;
		public static int activity_bank_data_main_progress = 2131361950;
		public static int bathListFragment = 2131362143;
		public static int billingInfoView = 2131362148;
		public static int bookingOverViewFragment = 2131362154;
		public static int bottomSheetFragment = 2131362162;
		public static int bottomView = 2131362167;
		public static int btnChange = 2131362187;
		public static int btnContinue = 2131362188;
		public static int btnNegative = 2131362192;
		public static int btnOrderTicket = 2131362193;
		public static int btnPositive = 2131362195;
		public static int btnPrivacyPolicy = 2131362196;
		public static int btnProceed = 2131362197;
		public static int clBackground = 2131362273;
		public static int container = 2131362344;
		public static int datePickerFragment = 2131362502;
		public static int datesViewTabLayout = 2131362507;
		public static int dipkoNavHostFragment = 2131362552;
		public static int editTextView = 2131362615;
		public static int etContact = 2131362642;
		public static int etName = 2131362643;
		public static int flProgressBar = 2131362746;
		public static int ibLeft = 2131363340;
		public static int ibRight = 2131363341;
		public static int infoDate = 2131363406;
		public static int infoTickets = 2131363416;
		public static int infoTimeSlot = 2131363417;
		public static int infoView = 2131363420;
		public static int ivBackground = 2131363557;
		public static int ivBottomSheetImage = 2131363560;
		public static int llBookingContainer = 2131363636;
		public static int llContainer = 2131363637;
		public static int nav_graph_main = 2131363857;
		public static int oneIndefinitePagerIndicator = 2131363971;
		public static int oneItemInfoRowView = 2131363974;
		public static int oneViewPager = 2131363993;
		public static int one_view_info_container = 2131364066;
		public static int paymentFragment = 2131364380;
		public static int personalizationFragment = 2131364393;
		public static int purchaseStatusFragment = 2131364473;
		public static int purchaseStatusView = 2131364474;
		public static int rbPool = 2131364490;
		public static int recycler = 2131364498;
		public static int textInputLayout = 2131364913;
		public static int ticketsPickerDialogue = 2131364964;
		public static int ticketsPickerFragment = 2131364965;
		public static int tilContact = 2131364967;
		public static int tilName = 2131364968;
		public static int timeSlotFragment = 2131364979;
		public static int toolbar = 2131365058;
		public static int tvCreateAt = 2131365101;
		public static int tvDescription = 2131365107;
		public static int tvEmpty = 2131365109;
		public static int tvHeadline = 2131365114;
		public static int tvMessage = 2131365119;
		public static int tvSumTitle = 2131365129;
		public static int tvSumValue = 2131365130;
		public static int tvTax = 2131365131;
		public static int tvTicketsNumber = 2131365133;
		public static int tvTip = 2131365135;
		public static int tvTitle = 2131365136;
		public static int tvTitle1 = 2131365137;
		public static int tvTitle2 = 2131365138;
		public static int userTicketsFragment = 2131365158;
		public static int webView = 2131365324;
		public static int welcomeFragment = 2131365331;
		public static int welcomeView = 2131365338;
	}

	public static final class layout {

		private layout() { }

		public static int activity_dipko_pool_main = 2131558440;
		public static int bottom_sheet_error = 2131558477;
		public static int date_time_tab_layout = 2131558524;
		public static int fragment_bath_list = 2131558588;
		public static int fragment_booking_overview = 2131558589;
		public static int fragment_date_picker = 2131558632;
		public static int fragment_payment = 2131558693;
		public static int fragment_personalization = 2131558694;
		public static int fragment_purchase_status = 2131558697;
		public static int fragment_tickets_picker = 2131558726;
		public static int fragment_tickets_picker_dialogue = 2131558727;
		public static int fragment_time_slot = 2131558728;
		public static int fragment_time_slot_list = 2131558729;
		public static int fragment_user_tickets = 2131558730;
		public static int fragment_welcome = 2131558731;
		public static int item_bath = 2131558758;
		public static int item_bottom_billing_info_view = 2131558759;
		public static int item_personal_inputs = 2131558785;
		public static int item_ticket = 2131558796;
		public static int item_ticket_type = 2131558797;
		public static int item_time_slot = 2131558803;
	}

	public static final class menu {

		private menu() { }

		public static int menu_welcome = 2131623963;
	}

	public static final class navigation {

		private navigation() { }

		public static int nav_graph_dipko = 2131755032;
	}

	public static final class string {

		private string() { }

		public static int adopt_availability_for_all_tickets = 2131951645;
		public static int bath_subtitle_format = 2131951794;
		public static int bought_at = 2131951798;
		public static int cancel = 2131951807;
		public static int change = 2131951808;
		public static int checkout = 2131951813;
		public static int date = 2131952037;
		public static int euro_format = 2131952147;
		public static int here_we_go = 2131952304;
		public static int i_accept_the_term_and_conditions = 2131952310;
		public static int more_tickets = 2131952499;
		public static int name_first_name = 2131952537;
		public static int note = 2131952550;
		public static int number_format = 2131952551;
		public static int number_tickets_format = 2131952554;
		public static int order_tickets = 2131953085;
		public static int people = 2131953112;
		public static int people_count_format = 2131953113;
		public static int please_select_max = 2131953128;
		public static int privacy_policy = 2131953132;
		public static int proceed = 2131953133;
		public static int reachability = 2131953158;
		public static int read_the_privacy_policy = 2131953159;
		public static int selected_format = 2131953278;
		public static int terms_of_service = 2131953369;
		public static int ticket_format = 2131953377;
		public static int tickets = 2131953378;
		public static int tickets_guests = 2131953379;
		public static int tickets_picker_description_format = 2131953380;
		public static int time_of_day = 2131953381;
		public static int time_slot_format = 2131953382;
		public static int time_slot_is_already_running_format = 2131953383;
		public static int to_my_tickets = 2131953390;
		public static int today_s_format = 2131953392;
		public static int try_again = 2131953394;
		public static int webview_can_not_open_url = 2131953427;
		public static int yet = 2131953445;
	}

	public static final class style {

		private style() { }

		public static int OneTheme_BottomSheet = 2132017504;
		public static int OneTheme_BottomSheetDialog = 2132017506;
		public static int OneTheme_BottomSheet_ShapeAppearance = 2132017505;
		public static int OneTheme_CardView = 2132017507;
	}

	public static final class styleable {

		private styleable() { }

		public static int[] DatesViewTabLayout = { 16843087 };
		public static int DatesViewTabLayout_android_text = 0;

		public static int[] GradientBorderView = { 2130968691, 2130968692, 2130968693, 2130968696, 2130968742 };
		public static int GradientBorderView_borderAlpha = 0;
		public static int GradientBorderView_borderColorEnd = 1;
		public static int GradientBorderView_borderColorStart = 2;
		public static int GradientBorderView_borderSize = 3;
		public static int GradientBorderView_cardCornerRadius = 4;

		public static int[] PersonalInputsView = { 16843087 };
		public static int PersonalInputsView_android_text = 0;
	}
}
