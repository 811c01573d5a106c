package de.galsator.endiosone.oneWidgetDeeplinking;

public final class R {
    private R() {}

    public static final class string {
        public static int one_widget_deeplinking_no_package_name_value = 2131952707;

        private string() {}
    }
}
