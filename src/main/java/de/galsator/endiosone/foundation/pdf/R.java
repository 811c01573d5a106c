package de.galsator.endiosone.foundation.pdf;

public final class R {

    private R(){}

    public static final class drawable {

        private drawable(){}

        public static int background_pdf_preview_text = 2131230854;
        public static int ic_pdf_preview_full = 2131231291;
    }

    public static final class id {

        private id(){}

        public static int linearLayout = 2131363624;
        public static int one_activity_pdf_detail_media_file_preview = 2131364026;
        public static int one_activity_pdf_detail_media_progress = 2131364027;
        public static int one_media_pdf_menu_download = 2131364055;
        public static int one_media_pdf_menu_share = 2131364056;
        public static int one_media_pdf_preview_parent_layout = 2131364057;
        public static int one_view_item_pdf_file_preview_image = 2131364082;
        public static int one_view_pdf_file_preview_layout = 2131364113;
        public static int one_view_pdf_preview_error_text = 2131364114;
        public static int one_view_pdf_preview_image = 2131364115;
        public static int one_view_pdf_preview_progress = 2131364116;
        public static int one_view_pdf_preview_url = 2131364117;
        public static int one_view_pdf_preview_webview = 2131364118;
        public static int toolbar = 2131365058;
    }

    public static final class layout {

        private layout(){}

        public static int one_activity_pdf_detail = 2131558872;
        public static int one_view_pdf_container_preview = 2131558915;
        public static int one_view_pdf_file_preview = 2131558916;
        public static int one_view_pdf_image_preview = 2131558917;
        public static int one_view_pdf_url_preview = 2131558918;
    }

    public static final class menu {

        private menu(){}

        public static int one_media_menu_pdf = 2131623967;
    }

    public static final class string {

        private string(){}

        public static int one_pdf_activity_label = 2131952592;
        public static int one_pdf_download_message_error = 2131952593;
        public static int one_pdf_download_message_success = 2131952594;
        public static int one_pdf_empty = 2131952595;
        public static int one_pdf_empty_container = 2131952596;
        public static int one_pdf_error_dialog_message = 2131952597;
        public static int one_pdf_error_dialog_title = 2131952598;
        public static int one_pdf_menu_download = 2131952599;
        public static int one_pdf_menu_share = 2131952600;
        public static int one_pdf_share_to = 2131952601;
        public static int one_view_pdf_preview_content_description = 2131952606;
    }

    public static final class xml {

        private xml(){}

        public static int file_paths = 2132148224;
    }
}
