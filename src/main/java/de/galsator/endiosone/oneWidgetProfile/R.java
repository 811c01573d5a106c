package de.galsator.endiosone.oneWidgetProfile;

public final class R {
  private R() {}

  public static final class drawable {
    private drawable() {}

    public static int profile_ic_home = 0x7f0803ab;

    public static int profile_ic_profile_deletion = 0x7f0803ac;
  }

  public static final class id {
    private id() {}

    public static int activity_profile_main_button = 0x7f0a00b5;

    public static int activity_profile_main_button_delete_profile = 0x7f0a00b6;

    public static int activity_profile_main_button_logout = 0x7f0a00b7;

    public static int activity_profile_main_description = 0x7f0a00b8;

    public static int activity_profile_main_image = 0x7f0a00b9;

    public static int activity_profile_main_title = 0x7f0a00ba;

    public static int activity_profile_main_toolbar = 0x7f0a00bb;

    public static int one_profile_info_view = 0x7f0a08da;

    public static int one_profile_info_view_progress_bar = 0x7f0a08db;

    public static int profileNavHostFragment = 0x7f0a0a5b;

    public static int profileOverviewFragment = 0x7f0a0a5c;

    public static int progress_indicator = 0x7f0a0a60;
  }

  public static final class layout {
    private layout() {}

    public static int activity_profile_main = 0x7f0d0036;

    public static int fragment_profile_info_view = 0x7f0d0127;

    public static int fragment_profile_overview = 0x7f0d0128;
  }

  public static final class navigation {
    private navigation() {}

    public static int nav_graph_profile = 0x7f10001f;
  }

  public static final class string {
    private string() {}

    public static int profile_main_button = 0x7f1305ef;

    public static int profile_main_button_logout = 0x7f1305f0;

    public static int profile_main_description = 0x7f1305f1;

    public static int profile_main_dialog_button_negative = 0x7f1305f2;

    public static int profile_main_dialog_button_positive = 0x7f1305f3;

    public static int profile_main_dialog_message = 0x7f1305f4;

    public static int profile_main_title = 0x7f1305f5;

    public static int profile_main_toolbar_title = 0x7f1305f6;
  }
}
