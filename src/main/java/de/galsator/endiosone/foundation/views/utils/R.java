package de.galsator.endiosone.foundation.views.utils;

public final class R {
    private R() {}

    public static final class color {
        public static int black = 0x7f060028;
        public static int black_transparent = 0x7f06002c;
        public static int black_very_transparent = 0x7f06002d;
        public static int colorAccent = 0x7f060043;
        public static int colorPrimary = 0x7f060046;
        public static int colorPrimaryDark = 0x7f060047;
        public static int colorSecondary = 0x7f060048;
        public static int colorTertiary = 0x7f060049;
        public static int color_debug_path = 0x7f06004a;
        public static int grey_333 = 0x7f060093;
        public static int grey_transparent = 0x7f060094;
        public static int md_grey_500 = 0x7f060243;
        public static int md_grey_600 = 0x7f060244;
        public static int md_grey_900 = 0x7f060245;
        public static int transparent = 0x7f060415;
        public static int white = 0x7f06041a;
        public static int white_transparent = 0x7f06041b;
        public static int white_very_transparent = 0x7f06041c;

        private color() {}
    }

    public static final class dimen {
        public static int eight_grid_unit = 0x7f0700b8;
        public static int eighteen_grid_unit = 0x7f0700b9;
        public static int eighth_grid_unit = 0x7f0700ba;
        public static int eleven_grid_unit = 0x7f0700bb;
        public static int fifteen_grid_unit = 0x7f0700e2;
        public static int five_grid_unit = 0x7f0700e4;
        public static int four_grid_unit = 0x7f0700e5;
        public static int fourteen_grid_unit = 0x7f0700e6;
        public static int half_grid_unit = 0x7f0700e7;
        public static int nine_grid_unit = 0x7f070280;
        public static int nineteen_grid_unit = 0x7f070281;
        public static int one_and_a_half_grid_unit = 0x7f070293;
        public static int one_and_a_quarter_grid_unit = 0x7f070294;
        public static int one_grid_unit = 0x7f070299;
        public static int padding_big = 0x7f0702a6;
        public static int padding_huge = 0x7f0702a7;
        public static int padding_medium = 0x7f0702a8;
        public static int padding_small = 0x7f0702a9;
        public static int padding_three_grid_unit = 0x7f0702aa;
        public static int quarter_grid_unit = 0x7f0702c0;
        public static int seven_grid_unit = 0x7f0702c4;
        public static int seventeen_grid_unit = 0x7f0702c5;
        public static int six_grid_unit = 0x7f0702c6;
        public static int sixteen_grid_unit = 0x7f0702c7;
        public static int ten_grid_unit = 0x7f0702d0;
        public static int thirteen_grid_unit = 0x7f0702e2;
        public static int thirty_grid_unit = 0x7f0702e3;
        public static int three_and_a_half_grid_unit = 0x7f0702e4;
        public static int three_grid_unit = 0x7f0702e5;
        public static int three_quarters_grid_unit = 0x7f0702e6;
        public static int twelve_grid_unit = 0x7f0702f4;
        public static int twenty_eight_grid_unit = 0x7f0702f5;
        public static int twenty_five_grid_unit = 0x7f0702f6;
        public static int twenty_four_grid_unit = 0x7f0702f7;
        public static int twenty_grid_unit = 0x7f0702f8;
        public static int twenty_nine_grid_unit = 0x7f0702f9;
        public static int twenty_one_grid_unit = 0x7f0702fa;
        public static int twenty_seven_grid_unit = 0x7f0702fb;
        public static int twenty_six_grid_unit = 0x7f0702fc;
        public static int twenty_three_grid_unit = 0x7f0702fd;
        public static int twenty_two_grid_unit = 0x7f0702fe;
        public static int two_and_a_half_grid_unit = 0x7f0702ff;
        public static int two_grid_unit = 0x7f070300;
        public static int zero_grid_unit = 0x7f070301;

        private dimen() {}
    }
}
