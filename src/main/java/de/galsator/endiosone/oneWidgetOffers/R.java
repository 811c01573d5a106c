package de.galsator.endiosone.oneWidgetOffers;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int ic_arrow_right_offers = 2131231094;

    public static int one_widget_offers_arrow_forward = 2131231539;

    public static int one_widget_offers_date = 2131231541;

    public static int one_widget_offers_date_icon = 2131231542;

    public static int one_widget_offers_close = 2131231680;
    public static int one_widget_offers_favorite = 2131231545;

    public static int one_widget_offers_favorite_border = 2131231546;

    public static int one_widget_offers_featured_marker_background = 2131231547;

    public static int one_widget_offers_filter = 2131231548;

    public static int one_widget_offers_icon_background = 2131231551;

    public static int one_widget_offers_list_black = 2131231552;

    public static int one_widget_offers_map_black = 2131231554;

    public static int one_widget_offers_pin = 2131231556;

    public static int one_widget_offers_savings_euro = 2131231559;

    public static int one_widget_offers_savings_percent = 2131231560;

    private drawable() {
    }
  }

  public static final class id {
    public static int categoryIconView = 2131362235;

    public static int categoryNameView = 2131362236;

    public static int categorySwitch = 2131362237;

    public static int clusterNumber = 2131362289;

    public static int guideline = 2131363294;

    public static int mainImageView = 2131363667;

    public static int mapView = 2131363697;

    public static int markerBackground = 2131363708;

    public static int one_widget_item_gallery_media_background = 2131364254;

    public static int one_widget_item_gallery_title_view = 2131364255;

    public static int one_widget_offers_item_carousel_date = 2131364264;

    public static int one_widget_offers_item_carousel_description = 2131364265;

    public static int one_widget_offers_item_carousel_divider = 2131364266;

    public static int one_widget_offers_item_carousel_featured_view = 2131364267;

    public static int one_widget_offers_item_carousel_media_background = 2131364268;

    public static int one_widget_offers_item_carousel_saving = 2131364269;

    public static int one_widget_offers_item_carousel_title = 2131364270;

    public static int one_widget_offers_item_gallery_featured_view = 2131364271;

    public static int one_widget_offers_overview_item_date = 2131364273;

    public static int one_widget_offers_overview_item_featured = 2131364274;

    public static int one_widget_offers_overview_item_media_background = 2131364275;

    public static int one_widget_offers_overview_item_name = 2131364276;

    public static int one_widget_offers_overview_item_place_location = 2131364277;

    public static int one_widget_offers_overview_item_place_name = 2131364278;

    public static int one_widget_offers_overview_item_saving_amount = 2131364279;

    public static int one_widget_offers_overview_location_layout = 2131364280;

    public static int pinIcon = 2131364402;

    public static int subtitleTextView = 2131364827;

    public static int textHolder = 2131364912;

    public static int titleTextView = 2131364994;

    private id() {
    }
  }

  public static final class layout {
    public static int one_widget_offer_marker_view = 2131559019;

    public static int one_widget_offers_item_carousel = 2131559031;

    public static int one_widget_offers_item_category = 2131559032;

    public static int one_widget_offers_item_gallery = 2131559033;

    public static int one_widget_offers_map_fragment = 2131559036;

    public static int one_widget_offers_tile_strip_text = 2131559041;

    private layout() {
    }
  }

  public static final class string {
    public static int one_widget_offers_bis = 2131952878;

    public static int one_widget_offers_category_filter = 2131952879;

    public static int one_widget_offers_content_query = 2131952883;

    public static int one_widget_offers_generic_error_offer_not_found = 2131952896;

    public static int one_widget_offers_id_filter = 2131952898;

    public static int one_widget_offers_null = 2131952902;

    public static int one_widget_offers_ok = 2131952904;

    public static int one_widget_offers_overview_no_results = 2131952906;

    public static int one_widget_offers_overview_title_bottom_filter = 2131952907;

    public static int one_widget_offers_overview_title_categories = 2131952908;

    public static int one_widget_offers_overview_title_validity = 2131952911;

    public static int one_widget_offers_overview_title_validity_date = 2131952912;

    public static int one_widget_offers_page_filter = 2131952914;

    public static int one_widget_offers_query = 2131952915;

    public static int one_widget_offers_query_all_categories = 2131952916;

    public static int one_widget_offers_query_page_offers = 2131952917;

    public static int one_widget_offers_query_time = 2131952918;

    public static int one_widget_offers_start_end_dates_format = 2131952945;

    public static int one_widget_offers_time_filter = 2131952946;

    public static int one_widget_offers_title_filter = 2131952947;

    public static int one_widget_offers_title_map = 2131952950;

    public static int one_widget_offers_title_offers = 2131952951;

    public static int one_widget_offers_widget_id_filter = 2131952955;

    public static int one_widget_single_offer_query = 2131953051;

    public static int settings_saved_message = 2131953281;

    public static int settings_saving_error_message = 2131953282;

    private string() {
    }
  }
}
