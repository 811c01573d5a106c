package de.galsator.endiosone.oneWidgetNews;

public final class R {
    private R() {}

    public static final class id {
        public static int one_widget_news_item_standard_carousel_icon = 2131364261;
        public static int one_widget_news_item_standard_carousel_divider = 2131364260;
        public static int one_widget_news_item_standard_carousel_media_background = 2131364262;
        public static int one_widget_news_item_standard_carousel_description = 2131364259;
        public static int one_widget_news_item_standard_carousel_title = 2131364263;

        public static int one_widget_news_item_icon_carousel_media_background = 2131364257;
        public static int one_widget_news_item_icon_carousel_description = 2131364256;
        public static int one_widget_news_item_icon_carousel_title = 2131364258;

        public static int news_detail_feed_item_background = 2131363931;
        public static int subtitleTextView = 2131364827;
        public static int titleTextView = 2131364994;
        public static int mainImageView = 2131363667;

        public static int filterButton = 2131362723;
        public static int newsToolbar = 2131363930;
        public static int coordinatorLayout = 2131362378;
        public static int parentLayout = 2131364358;
        public static int recyclerView = 2131364499;
        public static int errorMessageTextView = 2131362639;
        public static int progressBar = 2131364445;
        public static int description = 2131362535;
        public static int newsCategoriesBottomSheet = 2131363929;
        public static int dateText = 2131362503;
        public static int sourceText = 2131364778;
        public static int textHolder = 2131364912;
        public static int titleText = 2131364993;

        private id() {}
    }

    public static final class string {
        public static int can_not_open_url = 2131951806;
        public static int currently_there_are_no_news_available = 2131952036;
        public static int something_went_wrong = 2131953332;

        public static int news_overview_title_categories = 2131952542;
        public static int one_widget_news_title_news = 2131952875;
        public static int one_widget_news_transition_name_toolbar = 2131952876;

        public static int app_name = 2131951746;

        private string() {}
    }

    public static final class layout {
        public static int one_widget_news_item_standard_carousel = 2131559018;
        public static int one_widget_news_item_icon_carousel = 2131559017;
        public static int one_widget_news_item_basic_small = 2131559016;
        public static int one_widget_news_item_basic_icon = 2131559015;

        public static int tile_strip = 2131559146;

        public static int activity_news_main = 2131558451;

        private layout() {}
    }

    public static final class drawable {
        public static int ic_default_feed = 2131231142;

        public static int ic_play_arrow_news = 2131231299;
        public static int ic_background_news = 2131231100;
        public static int ic_arrow_right_news = 2131231093;
        public static int ic_categories_news = 2131231116;
        public static int ic_filter = 2131231186;

        private drawable() {}
    }

    public static final class menu {
        public static int one_widget_news_menu = 2131623977;

        private menu() {}
    }
}
