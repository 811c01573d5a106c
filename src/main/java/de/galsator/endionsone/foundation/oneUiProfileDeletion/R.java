package de.galsator.endionsone.foundation.oneUiProfileDeletion;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

public final class R {
    private R(){}

    public static final class string {
        public static int profile_deletion_failure_url_button_text = 0x7f1305ee;

        private string() {
        }
    }

    public static final class id {
        private id() {
        }

        @IdRes
        public static int activity_profile_deletion_infoView = 0x7f0a00b2;
        @IdRes
        public static int activity_profile_deletion_progress_bar = 0x7f0a00b3;
        @IdRes
        public static int activity_profile_deletion_toolbar = 0x7f0a00b4;
    }

    public static final class layout {
        private layout() {
        }

        @LayoutRes
        public static int activity_profile_deletion_info_view = 0x7f0d0035;
    }

}
