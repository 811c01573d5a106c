package de.galsator.endionsone.foundation.onecoreapprating;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

public final class R {
    private R(){}

    public static final class id {
        private id() {
        }

        @IdRes
        public static int capture_feedback_infoView = 0x7f0a01a9;
        @IdRes
        public static int capture_feedback_progress_bar = 0x7f0a01aa;
        @IdRes
        public static int capture_feedback_toolbar = 0x7f0a01ab;
        @IdRes
        public static int capture_negative_feedback_user_feedback_edit_text = 0x7f0a01ac;
        @IdRes
        public static int capture_negative_feedback_user_feedback_input_layout = 0x7f0a01ad;
        @IdRes
        public static int feedback_sent_confirmation_infoView = 0x7f0a0397;
        @IdRes
        public static int feedback_sent_confirmation_toolbar = 0x7f0a0398;
    }

    public static final class layout {
        private layout() {
        }

        @LayoutRes
        public static int activity_capture_negative_feedback = 0x7f0d0021;
        @LayoutRes
        public static int activity_feedback_sent_confirmation = 0x7f0d002c;
        @LayoutRes
        public static int capture_negative_feedback_user_input = 0x7f0d005e;
    }

    public static final class string {
        public static int app_rating_cancel = 0x7f130083;
        public static int app_rating_error_message = 0x7f130084;
        public static int app_rating_error_title = 0x7f130085;
        public static int app_rating_not_now = 0x7f130086;

        private string() {
        }
    }

}
