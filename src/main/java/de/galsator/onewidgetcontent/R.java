package de.galsator.onewidgetcontent;

public final class R {
  private R() {}

  public static final class anim {
    public static int slide_in_left = 2130772012;

    public static int slide_in_right = 2130772013;

    public static int slide_out_left = 2130772014;

    public static int slide_out_right = 2130772015;

    private anim() {}
  }

  public static final class color {
    public static int colorAccent = 2131099715;

    public static int colorPrimary = 2131099718;

    public static int colorPrimaryDark = 2131099719;

    public static int pinMapBlue = 2131100300;

    public static int pinMapBlueRadius = 2131100301;

    private color() {}
  }

  public static final class drawable {
    public static int one_widget_content_ic_blue_location = 2131231483;

    public static int one_widget_content_ic_direction = 2131231484;

    public static int one_widget_content_ic_location = 2131231485;

    public static int one_widget_content_list_black = 2131231486;

    public static int one_widget_content_map_black = 2131231487;

    public static int one_widget_content_map_pin = 2131231488;

    private drawable() {}
  }

  public static final class id {
    public static int action_list = 2131361895;

    public static int action_map = 2131361898;

    public static int content_category_list_item_view_media = 2131362351;

    public static int content_list_error_message_text_view = 2131362352;

    public static int content_list_item_content_media = 2131362353;

    public static int content_list_item_icon_image_view = 2131362354;

    public static int content_list_item_subtitle_text_view = 2131362355;

    public static int content_list_item_title_text_view = 2131362356;

    public static int content_list_progress_bar = 2131362357;

    public static int content_list_recycler_view = 2131362358;

    public static int one_content_items_main_container = 2131364049;

    public static int one_widget_content_activity_fragment_layout = 2131364137;

    public static int one_widget_content_activity_progress_bar = 2131364138;

    public static int one_widget_content_activity_toolbar = 2131364139;

    public static int one_widget_content_map_fragment_direction = 2131364140;

    public static int one_widget_content_map_fragment_my_location = 2131364141;

    public static int one_widget_content_map_view = 2131364142;

    private id() {}
  }

  public static final class integer {
    public static int sublinetext_max_lines = 2131427390;

    private integer() {}
  }

  public static final class layout {
    public static int one_widget_category_list_item = 2131558922;

    public static int one_widget_conent_items_main_fragment = 2131558946;

    public static int one_widget_content_activity = 2131558948;

    public static int one_widget_content_list_fragment = 2131558949;

    public static int one_widget_content_list_item = 2131558950;

    public static int one_widget_content_map_fragment = 2131558951;

    private layout() {}
  }

  public static final class menu {
    public static int one_widget_content_list_menu = 2131623970;

    public static int one_widget_content_map_menu = 2131623971;

    private menu() {}
  }

  public static final class string {
    public static int app_name = 2131951746;

    public static int map = 2131952455;

    public static int map_cluster_icon_content_description = 2131952456;

    public static int one_widget_content_overview_no_results = 2131952697;

    public static int one_widget_content_query_all_categories = 2131952698;

    public static int one_widget_content_query_all_content_items = 2131952699;

    public static int one_widget_content_query_content_id = 2131952700;

    private string() {}
  }
}
