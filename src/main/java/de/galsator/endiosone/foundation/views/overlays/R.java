package de.galsator.endiosone.foundation.views.overlays;

public final class R {

    public static final class drawable {
        public static int one_overlay_background_circle = 2131231435;
        public static int one_overlay_ic_check = 2131231436;
        public static int one_overlay_ic_url = 2131231437;
        public static int one_overlay_interactive_elements_divider = 2131231438;

        private drawable() {
        }
    }

    public static final class id {
        public static int oneOverlayBackground = 2131363976;
        public static int oneOverlayBackgroundImage = 2131363977;
        public static int oneOverlayButton = 2131363978;
        public static int oneOverlayCheckableItem = 2131363979;
        public static int oneOverlayCheckableItemDescription = 2131363980;
        public static int oneOverlayCheckableItemIcon = 2131363981;
        public static int oneOverlayCheckableItemTextContainer = 2131363982;
        public static int oneOverlayCheckableItemUrl = 2131363983;
        public static int oneOverlayCheckableItemsContainer = 2131363984;
        public static int oneOverlayDescription = 2131363985;
        public static int oneOverlayHeadline = 2131363986;
        public static int oneOverlayImage = 2131363987;
        public static int oneOverlayInteractiveElementsContainer = 2131363988;
        public static int oneOverlayScrollView = 2131363989;
        public static int oneOverlayUrlButton = 2131363990;

        private id() {
        }
    }

    public static final class layout {
        public static int one_overlay = 2131558886;
        public static int one_overlay_checkable_item = 2131558887;

        private layout() {
        }
    }

    public static final class string {
        public static int overlay_link_format_checkable_item = 2131953086;
        public static int overlay_link_format_description = 2131953087;

        private string() {
        }
    }

    private R() {
    }
}
