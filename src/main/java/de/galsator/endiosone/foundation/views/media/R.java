package de.galsator.endiosone.foundation.views.media;

public final class R {

    public static final class attr {
        public static int screenBackgroundVideoPlayback = 2130969548;

        private attr() {
        }
    }

    public static final class id {
        public static int linearLayout = 2131363624;
        public static int one_view_media_background_image = 2131364109;
        public static int one_view_media_background_pdf_preview = 2131364110;
        public static int one_view_media_background_video = 2131364111;
        public static int one_view_media_image_fullscreen_view = 2131364112;
        public static int toolbar = 2131365058;

        private id() {
        }
    }

    public static final class layout {
        public static int one_view_media_background = 2131558913;
        public static int one_view_media_image_fullscreen = 2131558914;

        private layout() {
        }
    }

    public static final class styleable {
        public static int[] OneViewMediaBackground = {2130969548};
        public static int OneViewMediaBackground_screenBackgroundVideoPlayback = 0;

        private styleable() {
        }
    }

    private R() {
    }
}
