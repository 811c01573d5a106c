package de.galsator.endiosone.oneWidgetPushHistory;

public final class R {
  private R() {}

  public static final class drawable {
    public static int one_widget_push_history_text_border = 2131231638;

    public static int one_widget_push_history_tile_icon = 2131231639;

    private drawable() {}
  }

  public static final class id {
    public static int fragment_push_history_no_items = 2131363192;

    public static int fragment_push_history_recyclerView = 2131363193;

    public static int fragment_push_history_swipe_refresh = 2131363194;

    public static int item_push_history_date = 2131363495;

    public static int item_push_history_message = 2131363496;

    public static int item_push_history_title = 2131363497;

    public static int nav_graph = 2131363849;

    public static int nav_host_fragment = 2131363864;

    public static int oneWidgetPlacesListFragment = 2131364022;

    public static int toolbar = 2131365058;

    private id() {}
  }

  public static final class layout {
    public static int activity_push_history = 2131558455;

    public static int fragment_push_history = 2131558698;

    public static int item_push_history_message = 2131558787;

    private layout() {}
  }

  public static final class navigation {
    public static int one_widget_push_history_nav_graph = 2131755056;

    private navigation() {}
  }

  public static final class string {
    public static int push_history_can_not_find_browser = 2131953149;

    public static int push_history_can_not_open_deeplink = 2131953150;

    public static int push_history_can_not_open_url = 2131953151;

    public static int push_history_no_items = 2131953152;

    public static int push_history_title = 2131953153;

    private string() {}
  }
}
