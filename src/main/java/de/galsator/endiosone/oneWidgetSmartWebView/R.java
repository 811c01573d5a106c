package de.galsator.endiosone.oneWidgetSmartWebView;

public final class R {
    private R() {}

    public static final class id {
        public static int errorFragment = 2131362637;
        public static int one_widget_smart_web_view_activity_main_toolbar = 2131364295;
        public static int one_widget_smart_web_view_nav_graph = 2131364296;
        public static int one_widget_smart_web_view_nav_host_fragment = 2131364297;
        public static int smartWebViewFragment = 2131364724;
        public static int toError = 2131365006;

        private id() {}
    }

    public static final class layout {
        public static int one_widget_smart_web_view_activity_main = 2131559103;

        private layout() {}
    }

    public static final class navigation {
        public static int one_widget_smart_web_view_nav_graph = 2131755062;

        private navigation() {}
    }

    public static final class string {
        public static int smart_webview_log_in_password = 2131953328;
        public static int smart_webview_log_in_subtitle = 2131953329;
        public static int smart_webview_log_in_title = 2131953330;
        public static int smart_webview_log_in_username = 2131953331;

        private string() {}
    }
}
