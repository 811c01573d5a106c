package de.galsator.endiosone.foundation.views.help;

public final class R {
    private R() {}

    public static final class dimen {
        public static int help_details_images_container_height;

        static {
            help_details_images_container_height = 2131165416;
        }

        private dimen() {
        }
    }

    public static final class drawable {
        public static int ic_help_questionmark;

        static {
            ic_help_questionmark = 2131231200;
        }

        private drawable() {
        }
    }

    public static final class id {
        public static int adapter_help_list_header_item_image;
        public static int adapter_help_list_header_item_title;
        public static int adapter_help_list_section_item_recycler_view;
        public static int adapter_help_list_section_item_title;
        public static int helpDetailsView;
        public static int helpListView;
        public static int helpToolbar;
        public static int image;
        public static int view_help_details_description;
        public static int view_help_details_images;
        public static int view_help_details_images_container;
        public static int view_help_details_images_indicator;
        public static int view_help_details_sub_title2;
        public static int view_help_details_sub_title_1;
        public static int view_help_details_title;
        public static int view_help_list_error_text;
        public static int view_help_list_progress;
        public static int view_help_list_recycler_view;

        static {
            helpDetailsView = 2131363316;
            helpListView = 2131363320;
            helpToolbar = 2131363321;
            image = 2131363359;
            view_help_details_description = 2131365279;
            view_help_details_images = 2131365280;
            view_help_details_images_container = 2131365281;
            view_help_details_images_indicator = 2131365282;
            view_help_details_sub_title2 = 2131365283;
            view_help_details_sub_title_1 = 2131365284;
            view_help_details_title = 2131365285;
            view_help_list_error_text = 2131365286;
            view_help_list_progress = 2131365287;
            view_help_list_recycler_view = 2131365288;
            adapter_help_list_header_item_image = 2131361984;
            adapter_help_list_section_item_recycler_view = 2131361986;
            adapter_help_list_section_item_title = 2131361987;
            adapter_help_list_header_item_title = 2131361985;
        }

        private id() {
        }
    }

    public static final class layout {
        public static int help_activity_detail;
        public static int help_activity_list;
        public static int one_item_help_details_image;
        public static int one_item_help_list_header;
        public static int one_item_help_list_section;
        public static int one_view_help_details;
        public static int one_view_help_list;

        static {
            help_activity_detail = 2131558732;
            help_activity_list = 2131558733;
            one_view_help_details = 2131558903;
            one_view_help_list = 2131558904;
            one_item_help_details_image = 2131558881;
            one_item_help_list_header = 2131558882;
            one_item_help_list_section = 2131558883;
        }

        private layout() {
        }
    }

    public static final class string {
        public static int help_activity_title;
        public static int help_empty_state;
        public static int help_list_header_title;
        public static int help_query;
        public static int help_title;

        static {
            help_activity_title = 2131952299;
            help_empty_state = 2131952300;
            help_list_header_title = 2131952301;
            help_query = 2131952302;
            help_title = 2131952303;
        }

        private string() {
        }
    }
}
