package de.galsator.endiosone.oneWidgetMessages;

public final class R {

    private R() {
    }

    public static final class id {
        public static int action_overviewFragment_to_detailFragment = 2131361910;
        public static int activity_messages_main_nav_host_fragment = 2131361967;
        public static int detailFragment = 2131362547;
        public static int fragment_messages_detail_body = 2131363184;
        public static int fragment_messages_detail_date = 2131363185;
        public static int fragment_messages_detail_media = 2131363186;
        public static int fragment_messages_detail_media_layout = 2131363187;
        public static int fragment_messages_detail_title = 2131363188;
        public static int fragment_messages_overview_no_items_text = 2131363189;
        public static int fragment_messages_overview_progress_bar = 2131363190;
        public static int fragment_messages_overview_recycler_view = 2131363191;
        public static int item_messages_overview_date = 2131363486;
        public static int item_messages_overview_media = 2131363487;
        public static int item_messages_overview_media_layout = 2131363488;
        public static int item_messages_overview_media_progress_bar = 2131363489;
        public static int item_messages_overview_title = 2131363490;
        public static int nav_graph_messages_main = 2131363858;
        public static int overviewFragment = 2131364345;
        public static int pullToRefresh = 2131364470;
        public static int toolbar = 2131365058;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_messages_main = 2131558449;
        public static int fragment_messages_detail = 2131558688;
        public static int fragment_messages_overview = 2131558689;
        public static int item_messages_overview = 2131558782;

        private layout() {
        }
    }

    public static final class string {
        public static int messages_date_format = 2131952485;
        public static int messages_header_title_new = 2131952488;
        public static int messages_header_title_other = 2131952489;
        public static int messages_header_title_year = 2131952490;
        public static int messages_no_items = 2131952494;

        private string() {
        }
    }

    public static final class navigation {
        public static int nav_graph_messages_main = 2131755037;

        private navigation() {
        }
    }
}
