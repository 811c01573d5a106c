package de.galsator.endiosone.foundation.ui.contextSwitcher;

public final class R {

    private R() {
    }

    public static final class drawable {

        private drawable() {
        }

        public static int ic_context_switch_check_mark = 2131231133;

        public static int ic_context_switch_documents = 2131231134;

        public static int ic_context_switch_try_again = 2131231135;
    }

    public static final class string {

        private string() {
        }

        public static int context_switcher_content_description_error = 2131951886;

        public static int context_switcher_content_description_loading = 2131951887;

        public static int context_switcher_description_format = 2131951888;

        public static int context_switcher_text_format = 2131951889;
    }
}
