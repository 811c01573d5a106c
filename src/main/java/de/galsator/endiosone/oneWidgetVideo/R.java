package de.galsator.endiosone.oneWidgetVideo;

public final class R {
    private R() {

    }

    public static final class drawable {

        public static int ic_info = 2131231235;
        public static int video_ic_audio_pause = 2131231686;
        public static int video_ic_audio_play = 2131231687;
        public static int video_ic_full_screen = 2131231688;
        public static int video_ic_info = 2131231689;
        public static int video_ic_pin = 2131231690;
        public static int video_ic_volume_off = 2131231691;
        public static int video_ic_volume_on = 2131231692;

        private drawable() {

        }
    }

    public static final class layout {

        public static int activity_video_full_screen = 2131558460;
        public static int tile_video_basic = 2131559147;
        public static int view_video_player_custom_controller = 2131559204;

        private layout() {

        }
    }

    public static final class id {

        public static int activity_one_widget_video_full_screen_background = 2131361969;
        public static int errorMessageTextView = 2131362639;
        public static int one_widget_video_tile_basic_video_background = 2131364299;
        public static int one_widget_video_tile_basic_video_container = 2131364300;
        public static int one_widget_video_tile_basic_video_info = 2131364301;
        public static int one_widget_video_tile_basic_video_progress = 2131364302;
        public static int one_widget_video_tile_basic_video_title = 2131364303;
        public static int video_layout = 2131365165;
        public static int view_player_custom_controller_container = 2131365301;
        public static int view_player_custom_controller_full_screen = 2131365302;
        public static int view_player_custom_controller_pause = 2131365303;
        public static int view_player_custom_controller_play = 2131365304;
        public static int view_player_custom_controller_sound = 2131365305;
        public static int view_video_player_custom_controller = 2131365315;

        private id() {

        }
    }

    public static final class string {

        public static int video_buffering = 2131953413;
        public static int video_buffering_empty = 2131953414;
        public static int video_information = 2131953419;

        private string() {

        }
    }

    public static final class style {

        public static int videoControlsStyle = 2132018313;

        private style() {

        }
    }
}
