package de.galsator.endiosone.oneWidgetPlaces;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static int one_widget_places_slide_from_bottom_to_top = 2130772008;

    public static int one_widget_places_slide_from_left_to_right = 2130772009;

    public static int one_widget_places_slide_from_right_to_left = 2130772010;

    public static int one_widget_places_slide_from_top_to_bottom = 2130772011;
  }

  public static final class color {
    private color() {}

    public static int one_widget_places_background = 2131100296;
  }

  public static final class dimen {
    private dimen() {}

    public static int one_widget_places_filtered_list_icon_height = 2131165860;

    public static int one_widget_places_filtered_list_icon_width = 2131165861;
  }

  public static final class drawable {
    private drawable() {}

    public static int one_widget_places_delete = 2131231586;

    public static int one_widget_places_delete_icon = 2131231587;

    public static int one_widget_places_list_black = 2131231588;

    public static int one_widget_places_map = 2131231589;

    public static int one_widget_places_map_pin = 2131231590;

    public static int one_widget_places_search = 2131231591;

    public static int one_widget_places_search_item_bg = 2131231592;

    public static int one_widget_places_text_border = 2131231593;

    public static int one_widget_places_tile_icon = 2131231594;
  }

  public static final class id {
    private id() {}

    public static int checkBox = 2131362251;

    public static int container = 2131362344;

    public static int errorMessageTextView = 2131362639;

    public static int filteredFragmentRecyclerView = 2131362725;

    public static int mapView = 2131363697;

    public static int nav_graph_filtered = 2131363855;

    public static int nav_host_fragment = 2131363864;

    public static int nearbyPlacesFragmentRecyclerView = 2131363908;

    public static int nearbyPlacesListFragment = 2131363909;

    public static int nearbyPlacesMapFragment = 2131363910;

    public static int one_widget_places_search_list_container = 2131364282;

    public static int one_widget_places_search_list_delete = 2131364283;

    public static int one_widget_places_search_list_text = 2131364284;

    public static int progressBar = 2131364445;

    public static int pullToRefresh = 2131364470;

    public static int recyclerView = 2131364499;

    public static int save = 2131364547;

    public static int savedSearchesItem = 2131364551;

    public static int searchInputLayout = 2131364586;

    public static int searchLayout = 2131364587;

    public static int searchRecyclerView = 2131364588;

    public static int searchText = 2131364589;

    public static int searchTextView = 2131364590;

    public static int toolbar = 2131365058;
  }

  public static final class integer {
    private integer() {}

    public static int one_widget_places_slide_animation_duration = 2131427386;
  }

  public static final class layout {
    private layout() {}

    public static int one_widget_places_activity_overview = 2131559045;

    public static int one_widget_places_fragment_list = 2131559046;

    public static int one_widget_places_fragment_map = 2131559047;

    public static int one_widget_places_nearby_places_list_fragment = 2131559048;

    public static int one_widget_places_save_search_item = 2131559049;

    public static int one_widget_places_saved_search_results_fragment = 2131559050;

    public static int one_widget_places_search_list_item = 2131559051;
  }

  public static final class menu {
    private menu() {}

    public static int one_widget_places_filtered_list_menu = 2131623980;

    public static int one_widget_places_nearby_places_list_fragment_menu = 2131623981;

    public static int one_widget_places_nearby_places_map_fragment_menu = 2131623982;

    public static int one_widget_places_saved_searches_menu = 2131623983;
  }

  public static final class navigation {
    private navigation() {}

    public static int one_widget_places_nav_graph = 2131755055;
  }

  public static final class string {
    private string() {}

    public static int one_widget_places_clear = 2131952968;

    public static int one_widget_places_closed = 2131952969;

    public static int one_widget_places_edit = 2131952970;

    public static int one_widget_places_list = 2131952971;

    public static int one_widget_places_map = 2131952972;

    public static int one_widget_places_ok_button = 2131952973;

    public static int one_widget_places_open = 2131952974;

    public static int one_widget_places_restaurants = 2131952975;

    public static int one_widget_places_save = 2131952976;

    public static int one_widget_places_search = 2131952977;

    public static int one_widget_places_select = 2131952978;

    public static int one_widget_places_title = 2131952979;

    public static int one_widget_places_title_activity = 2131952980;

    public static int one_widget_places_transition_name_autocomplete_text = 2131952981;

    public static int one_widget_places_transition_name_toolbar = 2131952982;
  }
}
