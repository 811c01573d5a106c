package de.galsator.endiosone.foundation.views;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int dotColor = 2130968979;
        public static int dotCount = 2130968980;
        public static int dotRadius = 2130968981;
        public static int dotSeparation = 2130968982;
        public static int dynamicColor = 2130969002;
        public static int fadingDotCount = 2130969057;
        public static int one_button_background_color_disabled = 2130969448;
        public static int one_button_background_color_enabled = 2130969449;
        public static int one_button_corner_radius = 2130969450;
        public static int one_button_style = 2130969451;
        public static int one_checkbox_style = 2130969452;
        public static int one_edit_text_background_color = 2130969453;
        public static int one_edit_text_clear_drawable = 2130969454;
        public static int one_edit_text_corner_radius = 2130969455;
        public static int one_edit_text_icon_tint = 2130969456;
        public static int one_radio_button_style = 2130969457;
        public static int one_tab_layout_style = 2130969458;
        public static int selectedDotColor = 2130969565;
        public static int selectedDotRadius = 2130969566;
        public static int supportRTL = 2130969655;
        public static int textStyle = 2130969757;
        public static int verticalSupport = 2130969849;
        public static int buttonTextStyle = 2130968730;
        public static int maxHeight = 2130969375;

        private attr() {
        }
    }

    public static final class dimen {
        public static int bar_height = 2131165273;
        public static int corner_radius_small = 2131165307;
        public static int stroke_width = 2131165903;
        public static int text_size = 2131165920;
        public static int toolbar_height = 2131165927;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int centered_dialog_button_divider = 2131230892;
        public static int ic_avatar_20dp = 2131231098;
        public static int ic_baseline_chevron_right_24 = 2131231103;
        public static int ic_clear_btn_bg = 2131231124;
        public static int ic_cross = 2131231138;
        public static int ic_warning_24dp = 2131231355;

        private drawable() {
        }
    }

    public static final class id {
        public static int background = 2131362059;
        public static int body = 2131362153;
        public static int box = 2131362177;
        public static int buttonClose = 2131362200;
        public static int buttonFlow = 2131362202;
        public static int buttonPrimary = 2131362204;
        public static int buttonSecondary = 2131362206;
        public static int checkboxContainer = 2131362253;
        public static int checkboxDeselectAll = 2131362254;
        public static int descriptionTextView = 2131362536;
        public static int editTextView = 2131362615;
        public static int empty = 2131362624;
        public static int error = 2131362636;
        public static int fill_rounded_corners = 2131362718;
        public static int headline1 = 2131363307;
        public static int headline2 = 2131363308;
        public static int headline3 = 2131363309;
        public static int headline4 = 2131363310;
        public static int icon = 2131363349;
        public static int image = 2131363359;
        public static int imageViewWarning = 2131363361;
        public static int indicator = 2131363404;
        public static int label = 2131363591;
        public static int link = 2131363627;
        public static int loadingMessage = 2131363648;
        public static int messageTextView = 2131363751;
        public static int negativeButton = 2131363911;
        public static int neutralButton = 2131363914;
        public static int none = 2131363944;
        public static int note = 2131363947;
        public static int positiveButton = 2131364431;
        public static int progressBar = 2131364445;
        public static int radioButton = 2131364485;
        public static int radioGroup = 2131364486;
        public static int scrollViewContainer = 2131364578;
        public static int segmented_control = 2131364605;
        public static int standard = 2131364795;
        public static int stroke_round = 2131364812;
        public static int stroke_rounded_corners = 2131364813;
        public static int subline1 = 2131364816;
        public static int subline2 = 2131364817;
        public static int textInputLayout = 2131364913;
        public static int textViewMessage = 2131364919;
        public static int textViewTitle = 2131364920;
        public static int tile = 2131364970;
        public static int titleTextView = 2131364994;
        public static int transparent = 2131365076;

        private id() {
        }
    }

    public static final class layout {
        public static int one_centered_dialog = 2131558878;
        public static int one_dialog = 2131558879;
        public static int one_item_radio_button = 2131558884;
        public static int one_spinner_item = 2131558897;
        public static int one_tab_layout_custom_view = 2131558899;

        private layout() {
        }
    }

    public static final class string {
        public static int content_description_close = 2131951882;
        public static int one_dialog_checkbox_desellect_all = 2131952585;
        public static int one_tab_layout_custom_view_content_description = 2131952603;

        private string() {
        }
    }

    public static final class style {
        public static int body = 2132018299;
        public static int empty = 2132018301;
        public static int error = 2132018302;
        public static int headline1 = 2132018303;
        public static int headline2 = 2132018304;
        public static int headline3 = 2132018305;
        public static int headline4 = 2132018306;
        public static int link = 2132018307;
        public static int note = 2132018308;
        public static int subline1 = 2132018311;
        public static int subline2 = 2132018312;

        private style() {
        }
    }

    public static final class styleable {
        public static int OneButton_buttonTextStyle = 0;
        public static int OneButton_one_button_background_color_disabled = 1;
        public static int OneButton_one_button_background_color_enabled = 2;
        public static int OneButton_one_button_corner_radius = 3;
        public static int OneButton_one_button_style = 4;
        public static int OneCheckBox_one_checkbox_style = 0;
        public static int OneEditText_android_drawableBottom = 1;
        public static int OneEditText_android_drawableEnd = 5;
        public static int OneEditText_android_drawableLeft = 2;
        public static int OneEditText_android_drawableRight = 3;
        public static int OneEditText_android_drawableStart = 4;
        public static int OneEditText_android_drawableTop = 0;
        public static int OneEditText_one_edit_text_background_color = 6;
        public static int OneEditText_one_edit_text_clear_drawable = 7;
        public static int OneEditText_one_edit_text_corner_radius = 8;
        public static int OneEditText_one_edit_text_icon_tint = 9;
        public static int OneIndefinitePagerIndicator_dotColor = 0;
        public static int OneIndefinitePagerIndicator_dotCount = 1;
        public static int OneIndefinitePagerIndicator_dotRadius = 2;
        public static int OneIndefinitePagerIndicator_dotSeparation = 3;
        public static int OneIndefinitePagerIndicator_fadingDotCount = 4;
        public static int OneIndefinitePagerIndicator_selectedDotColor = 5;
        public static int OneIndefinitePagerIndicator_selectedDotRadius = 6;
        public static int OneIndefinitePagerIndicator_supportRTL = 7;
        public static int OneIndefinitePagerIndicator_verticalSupport = 8;
        public static int OneRadioButton_one_radio_button_style = 0;
        public static int OneScrollView_maxHeight = 0;
        public static int OneSpinner_android_textColor = 0;
        public static int OneTabLayout_one_tab_layout_style = 0;
        public static int OneTextView_dynamicColor = 0;
        public static int OneTextView_textStyle = 1;

        public static int[] OneButton = {2130968730, 2130969448, 2130969449, 2130969450, 2130969451};
        public static int[] OneCheckBox = {2130969452};
        public static int[] OneEditText = {16843117, 16843118, 16843119, 16843120, 16843666, 16843667, 2130969453, 2130969454, 2130969455, 2130969456};
        public static int[] OneIndefinitePagerIndicator = {2130968979, 2130968980, 2130968981, 2130968982, 2130969057, 2130969565, 2130969566, 2130969655, 2130969849};
        public static int[] OneRadioButton = {2130969457};
        public static int[] OneScrollView = {2130969375};
        public static int[] OneSpinner = {16842904};
        public static int[] OneTabLayout = {2130969458};
        public static int[] OneTextView = {2130969002, 2130969757};

        private styleable() {
        }
    }
}
