package de.galsator.endiosone.oneWidgetWebview;

public final class R {
    private R() {

    }

    public static final class drawable {


        public static int ic_one_widget_webview_tile_icon=2131231286;

        private drawable() {
        }
    }

    public static final class id {

        public static int image=2131363359;
        public static int pageIndicatorWebs=2131364354;
        public static int parentLayout=2131364358;
        public static int title=2131364987;
        public static int toolbar=2131365058;
        public static int viewPagerWebs=2131365169;
        public static int webView=2131365324;


        private id() {
        }
    }

    public static final class layout {


        public static int layout_picture_details=2131558807;
        public static int one_widget_tile_picture=2131559106;
        public static int one_widget_webview_detail_activity=2131559113;
        private layout() {
        }
    }

    public static final class string {


        public static int app_name=2131951746;
        public static int webview_can_not_open_url=2131953427;
        public static int webview_tile_default_content_description=2131953428;


        private string() {
        }
    }
}
