package de.galsator.endiosone.foundation.views.tile;

public final class R {
    private R() {}

    public static final class attr {
        public static int endColor = 0x7f0401b5;
        public static int hasColors = 0x7f040226;
        public static int isEmpty = 0x7f04025c;
        public static int isPlaceholder = 0x7f040260;
        public static int numOfNotifications = 0x7f04035e;
        public static int startColor = 0x7f040415;

        private attr() {}
    }

    public static final class drawable {
        public static int ic_arrow_right = 0x7f080174;
        public static int ic_warning_24dp = 0x7f08027b;

        private drawable() {}
    }

    public static final class id {
        public static int basic_tile_image = 0x7f0a015d;
        public static int basic_tile_text = 0x7f0a015e;
        public static int iconImageView = 0x7f0a0616;
        public static int item_tile_empty_txt = 0x7f0a06df;
        public static int item_tile_error_txt = 0x7f0a06e0;
        public static int item_tile_progress = 0x7f0a06e1;
        public static int one_widget_carousel_view_holder_page_indicator = 0x7f0a0920;
        public static int one_widget_carousel_view_holder_parent = 0x7f0a0921;
        public static int one_widget_carousel_view_holder_view_pager = 0x7f0a0922;
        public static int one_widget_gallery_view_holder_button_layout = 0x7f0a0992;
        public static int one_widget_gallery_view_holder_more = 0x7f0a0993;
        public static int one_widget_gallery_view_holder_recycler_view = 0x7f0a0994;
        public static int one_widget_gallery_view_holder_title = 0x7f0a0995;
        public static int one_widget_item_gallery_media_background = 0x7f0a099e;
        public static int one_widget_item_gallery_title_view = 0x7f0a099f;
        public static int parentLayout = 0x7f0a0a06;
        public static int tile_type = 0x7f0a0c6f;
        public static int titleTextView = 0x7f0a0c82;

        private id() {}
    }

    public static final class integer {
        public static int grid_column_span = 0x7f0b000d;
        public static int grid_tile_minimal_column_width = 0x7f0b000e;

        private integer() {}
    }

    public static final class layout {
        public static int item_device_debug = 0x7f0d0170;
        public static int item_empty = 0x7f0d0173;
        public static int item_placeholder = 0x7f0d0182;
        public static int item_tile_error = 0x7f0d018f;
        public static int item_tileview = 0x7f0d0192;
        public static int one_widget_carousel_view_holder = 0x7f0d0209;
        public static int one_widget_gallery_view_holder = 0x7f0d0253;
        public static int one_widget_item_gallery_adapter = 0x7f0d0266;
        public static int one_widget_tile_basic = 0x7f0d02c0;
        public static int one_widget_tile_basic_image = 0x7f0d02c1;

        private layout() {}
    }

    public static final class string {
        public static int debugEmailSubject = 0x7f1301a6;
        public static int deviceId_s = 0x7f1301b4;
        public static int deviceToken_s = 0x7f1301b5;
        public static int gallery_tile_default_more_button_text = 0x7f1302a0;
        public static int image_tile_default_content_description = 0x7f1302b9;
        public static int item_empty_title = 0x7f130303;
        public static int one_widget_tile_basic_content_description = 0x7f1305a9;
        public static int sendDebugEmail = 0x7f13067f;
        public static int widget_empty_state = 0x7f13071e;
        public static int widget_empty_state_formatted = 0x7f13071f;
        public static int widget_loading_error = 0x7f130720;

        private string() {}
    }

    public static final class styleable {
        public static int TileView_endColor = 0;
        public static int TileView_hasColors = 1;
        public static int TileView_isEmpty = 2;
        public static int TileView_isPlaceholder = 3;
        public static int TileView_numOfNotifications = 4;
        public static int TileView_startColor = 5;

        public static int[] TileView = {0x7f0401b5, 0x7f040226, 0x7f04025c, 0x7f040260, 0x7f04035e, 0x7f040415};

        private styleable() {}
    }
}
