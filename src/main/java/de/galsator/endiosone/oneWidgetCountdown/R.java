package de.galsator.endiosone.oneWidgetCountdown;

public final class R {
  private R() {}

  public static final class drawable {
    private drawable() {}

    public static int ic_arrow_right = 2131231092;

    public static int ic_timer = 2131231346;
  }

  public static final class id {
    private id() {}

    public static int nav_host_fragment = 2131363864;

    public static int one_widget_countdown_strip_image_background = 2131364143;

    public static int one_widget_countdown_strip_image_days = 2131364144;

    public static int one_widget_countdown_strip_image_days_container = 2131364145;

    public static int one_widget_countdown_strip_image_hours = 2131364146;

    public static int one_widget_countdown_strip_image_hours_container = 2131364147;

    public static int one_widget_countdown_strip_image_minutes = 2131364148;

    public static int one_widget_countdown_strip_image_minutes_container = 2131364149;

    public static int one_widget_countdown_strip_image_right_arrow = 2131364150;

    public static int one_widget_countdown_strip_image_timer_icon = 2131364151;

    public static int one_widget_countdown_strip_image_title = 2131364152;

    public static int parentLayout = 2131364358;

    public static int toolbar = 2131365058;
  }

  public static final class layout {
    private layout() {}

    public static int activity_template_main = 2131558459;

    public static int one_widget_countdown_strip_image = 2131558952;
  }

  public static final class string {
    private string() {}

    public static int one_widget_countdown_can_not_open_url = 2131952702;

    public static int one_widget_countdown_days_short_form = 2131952703;

    public static int one_widget_countdown_hours_short_form = 2131952704;

    public static int one_widget_countdown_minutes_short_form = 2131952705;
  }
}
