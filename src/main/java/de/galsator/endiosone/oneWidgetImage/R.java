package de.galsator.endiosone.oneWidgetImage;

public final class R {
    private R() {}

    public static final class drawable {
        public static int ic_share = 2131231319;

        private drawable() {}
    }

    public static final class id {
        public static int action_share = 2131361924;
        public static int one_widget_image_preview_view_pager = 2131364250;
        public static int one_widget_image_tile_basic_text = 2131364251;
        public static int one_widget_image_view_pager = 2131364252;
        public static int parentLayout = 2131364358;
        public static int toolbar = 2131365058;

        private id() {}
    }

    public static final class layout {
        public static int item_image = 2131558772;
        public static int item_image_preview = 2131558773;
        public static int one_widget_image_detail_activity = 2131559010;
        public static int one_widget_image_tile_plain = 2131559011;
        public static int one_widget_image_tile_text_bottom = 2131559012;
        public static int one_widget_image_tile_text_top = 2131559013;

        private layout() {}
    }

    public static final class menu {
        public static int one_image_widget_sharing_menu = 2131623966;

        private menu() {}
    }

    public static final class string {
        public static int share = 2131953285;

        private string() {}
    }
}
