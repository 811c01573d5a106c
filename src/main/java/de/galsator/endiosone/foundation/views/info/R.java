package de.galsator.endiosone.foundation.views.info;

public final class R {
    private R() {}

    public static final class attr {
        public static int container_background_color = 2130968877;
        public static int header = 2130969127;
        public static int icon = 2130969150;
        public static int sub_header = 2130969640;

        private attr() {}
    }

    public static final class color {
        public static int infoRowActionSeparator = 2131099800;

        private color() {}
    }

    public static final class dimen {
        public static int one_circle_icon_size = 2131165848;

        private dimen() {}
    }

    public static final class drawable {
        public static int background_circle = 2131230847;
        public static int one_featured_marker_background = 2131231423;
        public static int one_info_icon_edit = 2131231424;
        public static int widget_deeplink_icon_chevron_right = 2131231695;

        private drawable() {}
    }

    public static final class id {
        public static int guidelineBottom = 2131363296;
        public static int guidelineCenter = 2131363297;
        public static int guidelineTop = 2131363298;
        public static int one_detail_view_text_box_header = 2131364053;
        public static int one_view_header_header = 2131364060;
        public static int one_view_header_layout = 2131364061;
        public static int one_view_header_sub_header = 2131364062;
        public static int one_view_info_additional_buttons_layout = 2131364063;
        public static int one_view_info_body = 2131364064;
        public static int one_view_info_button = 2131364065;
        public static int one_view_info_container = 2131364066;
        public static int one_view_info_header = 2131364067;
        public static int one_view_info_image = 2131364068;
        public static int one_view_info_image_description = 2131364069;
        public static int one_view_info_layout = 2131364070;
        public static int one_view_info_placeholder_bottom = 2131364071;
        public static int one_view_info_placeholder_top = 2131364072;
        public static int one_view_item_info_row_divider = 2131364073;
        public static int one_view_item_info_row_header = 2131364074;
        public static int one_view_item_info_row_icon = 2131364075;
        public static int one_view_item_info_row_placeholder_bottom = 2131364076;
        public static int one_view_item_info_row_placeholder_content = 2131364077;
        public static int one_view_item_info_row_placeholder_left = 2131364078;
        public static int one_view_item_info_row_placeholder_right = 2131364079;
        public static int one_view_item_info_row_placeholder_top = 2131364080;
        public static int one_view_item_info_row_subHeader = 2131364081;
        public static int one_view_list_item_info_row = 2131364083;
        public static int one_view_list_item_large_badge_alert = 2131364084;
        public static int one_view_list_item_large_badge_alert_text = 2131364085;
        public static int one_view_list_item_large_badge_normal = 2131364086;
        public static int one_view_list_item_large_bottom_layout = 2131364087;
        public static int one_view_list_item_large_button = 2131364088;
        public static int one_view_list_item_large_container = 2131364089;
        public static int one_view_list_item_large_footer_layout = 2131364090;
        public static int one_view_list_item_large_header_layout = 2131364091;
        public static int one_view_list_item_large_headline = 2131364092;
        public static int one_view_list_item_large_horizontal_barrier = 2131364093;
        public static int one_view_list_item_large_media_background = 2131364094;
        public static int one_view_list_item_large_text_shadow = 2131364095;
        public static int one_view_list_item_large_vertical_barrier = 2131364096;
        public static int one_view_list_item_small_container = 2131364097;
        public static int one_view_list_item_small_detail = 2131364098;
        public static int one_view_list_item_small_headline = 2131364099;
        public static int one_view_list_item_small_helper_text_bottom = 2131364100;
        public static int one_view_list_item_small_helper_text_detail = 2131364101;
        public static int one_view_list_item_small_helper_text_top = 2131364102;
        public static int one_view_list_item_small_icon = 2131364103;
        public static int one_view_list_item_small_image_background = 2131364104;
        public static int one_view_list_item_small_image_small = 2131364105;
        public static int one_view_list_item_small_subline = 2131364106;
        public static int one_view_list_item_small_text_layout = 2131364107;
        public static int one_view_list_layout = 2131364108;

        private id() {}
    }

    public static final class layout {
        public static int one_view_box_group = 2131558900;
        public static int one_view_header = 2131558901;
        public static int one_view_header_box = 2131558902;
        public static int one_view_info = 2131558905;
        public static int one_view_item_info_row = 2131558906;
        public static int one_view_list = 2131558907;
        public static int one_view_list_item = 2131558908;
        public static int one_view_list_item_large = 2131558909;
        public static int one_view_list_item_small = 2131558910;

        private layout() {}
    }

    public static final class styleable {
        public static int OneInfoView_container_background_color;
        public static int OneItemInfoRowView_header;
        public static int OneItemInfoRowView_icon = 1;
        public static int OneItemInfoRowView_sub_header = 2;
        public static int[] OneInfoView = {2130968877};
        public static int[] OneItemInfoRowView = {2130969127, 2130969150, 2130969640};

        private styleable() {}
    }
}
