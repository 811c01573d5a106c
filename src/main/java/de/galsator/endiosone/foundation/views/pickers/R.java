package de.galsator.endiosone.foundation.views.pickers;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static int address_picker_background_style = 0x7f04002a;

    public static int bottomSheet_backgroundStyle = 0x7f040080;

    public static int day = 0x7f040176;

    public static int dialog_background_style = 0x7f040189;

    public static int hour = 0x7f04023c;

    public static int month = 0x7f040334;

    public static int show_minutes = 0x7f0403f2;

    public static int year = 0x7f040520;
  }

  public static final class drawable {
    private drawable() {}

    public static int one_bottom_sheet_background = 0x7f0802b7;

    public static int one_bottom_sheet_dialog_info = 0x7f0802b8;

    public static int one_bottom_sheet_handle = 0x7f0802b9;

    public static int one_chevron_left = 0x7f0802ba;

    public static int one_chevron_right = 0x7f0802bb;

    public static int one_close = 0x7f0802bc;

    public static int one_design_check = 0x7f0802bd;

    public static int one_design_my_location = 0x7f0802be;
  }

  public static final class id {
    private id() {}

    public static int adaptedForVisibility = 0x7f0a00bf;

    public static int arrowLeft = 0x7f0a00f8;

    public static int arrowRight = 0x7f0a00f9;

    public static int circleView = 0x7f0a01de;

    public static int datePicker = 0x7f0a02c5;

    public static int dateView = 0x7f0a02c9;

    public static int daysRowView = 0x7f0a02d0;

    public static int gradient = 0x7f0a05d1;

    public static int headerLayout = 0x7f0a05e8;

    public static int hourView = 0x7f0a0606;

    public static int minuteView = 0x7f0a07ba;

    public static int monthPicker = 0x7f0a07bc;

    public static int monthTextView = 0x7f0a07bd;

    public static int monthView = 0x7f0a07be;

    public static int monthsView = 0x7f0a07c7;

    public static int negativeButton = 0x7f0a0847;

    public static int one_address_bottom_sheet_picker_button = 0x7f0a08bd;

    public static int one_address_bottom_sheet_picker_subtitle = 0x7f0a08be;

    public static int one_address_bottom_sheet_picker_text_layout = 0x7f0a08bf;

    public static int one_address_bottom_sheet_picker_text_view = 0x7f0a08c0;

    public static int one_address_bottom_sheet_picker_title = 0x7f0a08c1;

    public static int one_bottom_dialog_button_layout = 0x7f0a08c2;

    public static int one_bottom_dialog_description = 0x7f0a08c3;

    public static int one_bottom_dialog_handle = 0x7f0a08c4;

    public static int one_bottom_dialog_info_button = 0x7f0a08c5;

    public static int one_bottom_dialog_placeholder = 0x7f0a08c6;

    public static int one_bottom_dialog_placeholder_scrollview = 0x7f0a08c7;

    public static int one_bottom_dialog_root = 0x7f0a08c8;

    public static int one_bottom_dialog_title = 0x7f0a08c9;

    public static int one_bottom_filter_sheet_close_button = 0x7f0a08ca;

    public static int one_bottom_filter_sheet_handle = 0x7f0a08cb;

    public static int one_bottom_filter_sheet_item_layout = 0x7f0a08cc;

    public static int one_bottom_filter_sheet_item_title = 0x7f0a08cd;

    public static int one_bottom_filter_sheet_recycler_view = 0x7f0a08ce;

    public static int one_bottom_filter_sheet_select_all_switch = 0x7f0a08cf;

    public static int one_bottom_filter_sheet_title = 0x7f0a08d0;

    public static int one_detail_bottom_sheet_button_close = 0x7f0a08d2;

    public static int one_detail_bottom_sheet_detail_view = 0x7f0a08d3;

    public static int one_detail_bottom_sheet_gallery = 0x7f0a08d4;

    public static int positiveButton = 0x7f0a0a4f;

    public static int solid = 0x7f0a0ba8;

    public static int timePicker = 0x7f0a0c71;

    public static int timeSeparatorView = 0x7f0a0c72;

    public static int titleView = 0x7f0a0c83;

    public static int yearPicker = 0x7f0a0dec;

    public static int yearRecyclerView = 0x7f0a0ded;

    public static int yearView = 0x7f0a0dee;
  }

  public static final class layout {
    private layout() {}

    public static int one_bottom_dialog = 0x7f0d01da;

    public static int one_bottom_filter_sheet = 0x7f0d01db;

    public static int one_bottom_filter_sheet_item = 0x7f0d01dc;

    public static int one_bottom_sheet_detail = 0x7f0d01dd;

    public static int one_picker_address_bottom_sheet = 0x7f0d01e8;

    public static int one_picker_date = 0x7f0d01e9;

    public static int one_picker_date_dialog = 0x7f0d01ea;

    public static int one_picker_dialog_time = 0x7f0d01eb;

    public static int one_picker_item_date_year = 0x7f0d01ec;

    public static int one_picker_month = 0x7f0d01ed;

    public static int one_picker_month_dialog = 0x7f0d01ee;

    public static int one_picker_time = 0x7f0d01ef;

    public static int one_picker_year = 0x7f0d01f0;
  }

  public static final class string {
    private string() {}

    public static int bottom_sheet_picker_button = 0x7f1300b4;

    public static int content_description_bottom_dialog_info_button = 0x7f130109;

    public static int content_description_close_button = 0x7f13010b;

    public static int content_description_left_button = 0x7f13010c;

    public static int content_description_right_button = 0x7f13010d;

    public static int dialog_negative_button = 0x7f1301bc;

    public static int dialog_positive_button = 0x7f1301bd;

    public static int one_bottom_filter_sheet_select_all_description = 0x7f1303af;

    public static int one_filter_date_any = 0x7f1303ca;

    public static int one_info_window_plus_more = 0x7f1303cc;

    public static int one_month_picker_title = 0x7f1303cf;

    public static int one_picker_time_header_separator = 0x7f1303da;
  }

  public static final class styleable {
    private styleable() {}

    public static int[] AddressBottomSheetPicker = { 0x7f04002a };

    public static int AddressBottomSheetPicker_address_picker_background_style = 0;

    public static int[] OneBottomDialog = { 0x7f040189 };

    public static int[] OneBottomSheet = { 0x7f040080 };

    public static int[] OneDatePickerMonthView = { 0x7f040176, 0x7f040334,
        0x7f040520 };

    public static int[] OneTimePickerCircleView = { 0x7f04023c, 0x7f0403f2 };

    public static int OneBottomDialog_dialog_background_style = 0;

    public static int OneBottomSheet_bottomSheet_backgroundStyle = 0;

    public static int OneDatePickerMonthView_day = 0;

    public static int OneDatePickerMonthView_month = 1;

    public static int OneDatePickerMonthView_year = 2;

    public static int OneTimePickerCircleView_hour = 0;

    public static int OneTimePickerCircleView_show_minutes = 1;
  }
}
