package de.galsator.endiosone.foundation.video;

public final class R {

    private R() {
    }

    public static final class drawable {

        private drawable() {
        }

        public static int one_video_ic_audio_pause = 2131231439;

        public static int one_video_ic_audio_play = 2131231440;

        public static int one_video_ic_full_screen = 2131231441;

        public static int one_video_ic_volume_off = 2131231442;

        public static int one_video_ic_volume_on = 2131231443;
    }

    public static final class id {

        private id() {
        }

        public static int custom_controller = 2131362471;

        public static int one_activity_video_full_screen_background = 2131364028;

        public static int one_view_player_custom_controller_full_screen = 2131364119;

        public static int one_view_player_custom_controller_pause = 2131364120;

        public static int one_view_player_custom_controller_play = 2131364121;

        public static int one_view_player_custom_controller_progress = 2131364122;

        public static int one_view_player_custom_controller_progress_text = 2131364123;

        public static int one_view_player_custom_controller_sound = 2131364124;

        public static int view_player_custom_controller_container = 2131365301;

        public static int view_video_background_player_view = 2131365314;
    }

    public static final class layout {

        private layout() {
        }

        public static int one_activity_video_full_screen = 2131558873;

        public static int one_view_video_background = 2131558919;

        public static int one_view_video_player_custom_controller = 2131558920;
    }

    public static final class string {

        private string() {
        }

        public static int one_video_progress_format = 2131952604;

        public static int one_video_progress_time_format = 2131952605;

        public static int video_content_description_full_screen = 2131953415;

        public static int video_content_description_mute = 2131953416;

        public static int video_content_description_pause = 2131953417;

        public static int video_content_description_play = 2131953418;
    }

    public static final class style {

        private style() {
        }

        public static int VideoControlsStyle = 2132017939;
    }
}
