package de.galsator.endiosone.oneWidgetReport;

public final class R {
  private R() {}

  public static final class id {
    private id() {}

    public static int activity_consumption_main_nav_host_fragment = 2131361952;

    public static int activity_consumption_main_toolbar = 2131361953;

    public static int editReportFinalFragment = 2131362613;

    public static int fragment_report_select_location_address_picker = 2131363215;

    public static int fragment_report_select_location_map = 2131363216;

    public static int nav_graph_main = 2131363857;
  }

  public static final class layout {
    private layout() {}

    public static int activity_report_main = 2131558456;

    public static int fragment_report_select_location = 2131558703;
  }

  public static final class navigation {
    private navigation() {}

    public static int one_widget_report_nav_graph_main = 2131755058;
  }
}
