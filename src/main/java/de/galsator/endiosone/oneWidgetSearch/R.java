package de.galsator.endiosone.oneWidgetSearch;

public final class R {
  private R() {}

  public static final class id {
    private id() {}

    public static int mainfragment = 2131363674;

    public static int one_widget_search_nav_graph = 2131364287;

    public static int one_widget_search_nav_host_fragment = 2131364288;

    public static int one_widget_search_toolbar = 2131364289;
  }

  public static final class layout {
    private layout() {}

    public static int one_widget_search_activity_main = 2131559085;
  }

  public static final class navigation {
    private navigation() {}

    public static int one_widget_search_nav_graph = 2131755059;
  }

  public static final class plurals {
    private plurals() {}

    public static int one_widget_search_suggestions_available = 2131820557;
  }

  public static final class string {
    private string() {}

    public static int one_widget_search_cancel = 2131953039;

    public static int one_widget_search_hint_search = 2131953040;
  }
}
