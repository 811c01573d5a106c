package de.galsator.endiosone.foundation.component.map;

public final class R {
    private R() {
        // Utility classes don't need no instantiation!
    }

    public static final class drawable {
        public static int one_info_window_arrow_down_filled = 2131231425;

        public static int one_info_window_background = 2131231426;

        public static int one_info_window_icon = 2131231427;

        public static int one_info_window_stroke_rounded_corners = 2131231428;

        public static int one_info_window_stroke_rounded_corners_left = 2131231429;

        public static int one_info_window_stroke_rounded_corners_right = 2131231430;

        public static int one_map_background_marker = 2131231431;

        public static int one_map_ic_marker = 2131231432;

        public static int one_map_ic_marker_location = 2131231433;

        public static int one_marker_pin = 2131231434;

        private drawable() {
            // Utility classes don't need no instantiation!
        }
    }

    public static final class id {
        public static int clusterNumber = 2131362289;

        public static int guideline = 2131363294;

        public static int infoIcon = 2131363408;

        public static int infoIconContainer = 2131363409;

        public static int infoWindowContainer = 2131363421;

        public static int markerBackground = 2131363708;

        public static int one_media_map_view = 2131364054;

        public static int pinIcon = 2131364402;

        public static int snippetView = 2131364775;

        public static int textContainer = 2131364910;

        public static int titleView = 2131364995;

        public static int view_map_default_marker_image = 2131365297;

        public static int view_map_default_marker_text = 2131365298;

        private id() {
            // Utility classes don't need no instantiation!
        }
    }

    public static final class layout {
        public static int one_info_window = 2131558880;

        public static int one_marker_view = 2131558885;

        public static int one_view_map_default_marker = 2131558911;

        public static int one_view_map_layout = 2131558912;

        private layout() {
            // Utility classes don't need no instantiation!
        }
    }

    public static final class string {
        public static int map_cluster_info_window_title = 2131952457;

        public static int one_info_window_content_description = 2131952587;

        public static int one_marker_view_background_content_description = 2131952589;

        public static int one_marker_view_icon_content_description = 2131952590;

        private string() {
            // Utility classes don't need no instantiation!
        }
    }
}
