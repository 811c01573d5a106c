package de.galsator.endiosone.oneWidgetConsentManagement;

public final class R {
  private R() {
  }

  public static final class id {
    public static int errorFragment = 2131362637;

    public static int errorToSuccess = 2131362641;

    public static int one_widget_consent_management_activity_main_toolbar = 2131364132;

    public static int one_widget_consent_management_nav_graph = 2131364133;

    public static int one_widget_consent_management_nav_host_fragment = 2131364134;

    public static int one_widget_consent_management_progress_bar = 2131364135;

    public static int settingsFragment = 2131364640;

    public static int settingsToErrorFragment = 2131364648;

    public static int settingsToSuccessFragment = 2131364654;

    public static int successFragment = 2131364828;

    public static int summaryFragment = 2131364829;

    public static int summaryToError = 2131364830;

    public static int summaryToSettings = 2131364833;

    public static int summaryToSuccess = 2131364834;

    private id() {
    }
  }

  public static final class layout {
    public static int one_widget_consent_management_activity_main = 2131558947;

    private layout() {
    }
  }

  public static final class navigation {
    public static int one_widget_consent_management_nav_graph = 2131755045;

    public static int one_widget_consent_management_nav_graph_with_summary = 2131755046;

    private navigation() {
    }
  }
}
