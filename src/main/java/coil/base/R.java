package coil.base;

import androidx.annotation.IdRes;

public final class R {
    private R(){}

    public static final class id {
        private id() {
        }

        @IdRes
        public static int coil_request_manager = 0x7f0a01f8;
    }

}
