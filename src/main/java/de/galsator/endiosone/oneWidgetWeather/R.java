package de.galsator.endiosone.oneWidgetWeather;

public final class R {
    private R() {}

    public static final class attr {
        public static int degrees = 2130968961;
        public static int graphFillColor = 2130969121;
        public static int graphLineColor = 2130969122;
        public static int maxTempOffset = 2130969378;
        public static int textStyle = 2130969757;

        private attr() {}
    }

    public static final class color {
        public static int one_widget_weather_detail_list_item_background = 2131100297;
        public static int one_widget_weather_tile_background_tint_black_40_alpha = 2131100298;
        public static int one_widget_weather_white_30 = 2131100299;

        private color() {}
    }

    public static final class drawable {
        public static int one_widget_weather_chance_of_rain = 2131231649;
        public static int one_widget_weather_detail_item_background_rounded = 2131231650;
        public static int one_widget_weather_icon_clouds_basic = 2131231651;
        public static int one_widget_weather_temperature = 2131231652;
        public static int one_widget_weather_windspeed = 2131231653;

        private drawable() {}
    }

    public static final class id {
        public static int activity_weather_error_txt = 2131361980;
        public static int activity_weather_recyclerView = 2131361981;
        public static int activity_weather_toolbar = 2131361982;
        public static int description_view = 2131362539;
        public static int image_view = 2131363378;
        public static int one_widget_weather_detail_activity_layout_background = 2131364304;
        public static int one_widget_weather_detail_activity_temperature_text = 2131364305;
        public static int one_widget_weather_detail_item_custom_graph = 2131364306;
        public static int one_widget_weather_detail_item_icon_condition = 2131364307;
        public static int one_widget_weather_detail_item_icon_condition_image = 2131364308;
        public static int one_widget_weather_detail_item_rain = 2131364309;
        public static int one_widget_weather_detail_item_time = 2131364310;
        public static int one_widget_weather_detail_item_wind = 2131364311;
        public static int one_widget_weather_detail_list_item_background_cell = 2131364312;
        public static int one_widget_weather_detail_view_list = 2131364313;
        public static int one_widget_weather_detail_view_toolbar = 2131364314;
        public static int one_widget_weather_tile_strip_background = 2131364315;
        public static int one_widget_weather_tile_strip_subtitle_text = 2131364316;
        public static int one_widget_weather_tile_strip_temp_max = 2131364317;
        public static int one_widget_weather_tile_strip_title_text = 2131364318;
        public static int one_widget_weather_tile_stripe_icon = 2131364319;
        public static int one_widget_weather_tile_today_arrow = 2131364320;
        public static int one_widget_weather_tile_today_image_background = 2131364321;
        public static int one_widget_weather_tile_today_layout = 2131364322;
        public static int one_widget_weather_tile_today_text_date_header = 2131364323;
        public static int one_widget_weather_tile_today_text_precipitation = 2131364324;
        public static int one_widget_weather_tile_today_text_temperature = 2131364325;
        public static int one_widget_weather_tile_today_text_temperature_max = 2131364326;
        public static int one_widget_weather_tile_today_text_weatherstate = 2131364327;
        public static int one_widget_weather_tile_today_text_windspeed = 2131364328;
        public static int one_widget_weather_top_helper = 2131364329;
        public static int parentLayout = 2131364358;
        public static int textLayout = 2131364914;
        public static int title_view = 2131364997;

        private id() {}
    }

    public static final class layout {
        public static int one_widget_weather_activity_detail = 2131559107;
        public static int one_widget_weather_activity_overview = 2131559108;
        public static int one_widget_weather_detail_view_list_item = 2131559109;
        public static int one_widget_weather_tile_basic_content = 2131559110;
        public static int one_widget_weather_tile_strip = 2131559111;
        public static int one_widget_weather_tile_today = 2131559112;

        private layout() {}
    }

    public static final class string {
        public static int one_widget_weather__detail_view_wind_and_windspeed = 2131953066;
        public static int one_widget_weather_access_location_do_not_allow = 2131953067;
        public static int one_widget_weather_app_name = 2131953068;
        public static int one_widget_weather_content_basic_string = 2131953069;
        public static int one_widget_weather_detail_view_current_hour_text = 2131953070;
        public static int one_widget_weather_detail_view_precipitation_and_rain_display = 2131953071;
        public static int one_widget_weather_detail_view_temperature_and_status = 2131953072;
        public static int one_widget_weather_dialog_location_permission_massage = 2131953073;
        public static int one_widget_weather_dialog_location_permission_title = 2131953074;
        public static int one_widget_weather_dialog_ok = 2131953075;
        public static int one_widget_weather_max_temp_format = 2131953076;
        public static int one_widget_weather_overview_item_max = 2131953077;
        public static int one_widget_weather_rain_precipitation_format = 2131953078;
        public static int one_widget_weather_temperature_1f_format = 2131953079;
        public static int one_widget_weather_temperature_ui_display = 2131953080;
        public static int one_widget_weather_today_title = 2131953081;
        public static int one_widget_weather_wind_speed = 2131953082;
        public static int there_are_currently_no_news_available = 2131953372;

        private string() {}
    }

    public static final class styleable {
        public static int OneWidgetWeatherGraphView_degrees;
        public static int OneWidgetWeatherGraphView_graphFillColor = 1;
        public static int OneWidgetWeatherGraphView_graphLineColor = 2;
        public static int OneWidgetWeatherGraphView_maxTempOffset = 3;
        public static int OneWidgetWeatherGraphView_textStyle = 4;
        public static int[] OneWidgetWeatherGraphView = {2130968961, 2130969121, 2130969122, 2130969378, 2130969757};

        private styleable() {}
    }
}
