package de.galsator.endiosone.oneWidgetWindAndSurf;

public final class R {
  private R() {}

  public static final class color {
    public static int almost_black=0x7f06001b;

    public static int divider_color=0x7f060084;

    public static int transparentWhite=0x7f060417;

    private color() {}
  }

  public static final class dimen {
    public static int one_chart_view_graph_stroke_width=0x7f070295;

    public static int one_chart_view_stroke_width=0x7f070296;

    public static int one_chart_view_text_size=0x7f070297;

    public static int text_margin=0x7f0702de;

    private dimen() {}
  }

  public static final class drawable {
    public static int background=0x7f08007a;

    public static int background_info_view=0x7f080083;

    public static int background_marker=0x7f080084;

    public static int chart_gradient=0x7f0800ad;

    public static int header=0x7f080165;

    public static int ic_arrowsvg=0x7f080178;

    public static int ic_cloudy=0x7f080198;

    public static int ic_compass=0x7f08019c;

    public static int ic_fog=0x7f0801d8;

    public static int ic_high_tide=0x7f0801e1;

    public static int ic_low_tide=0x7f08020f;

    public static int ic_mostlysunny=0x7f08021c;

    public static int ic_parking=0x7f080239;

    public static int ic_rain=0x7f08024e;

    public static int ic_snow=0x7f080265;

    public static int ic_sunny=0x7f080267;

    public static int ic_tstorms=0x7f080277;

    public static int ic_water_temperature=0x7f08027e;

    public static int ic_weather=0x7f08027f;

    public static int mock_map=0x7f08029c;

    public static int one_widget_sample_clear=0x7f080398;

    public static int one_widget_sample_list_alt=0x7f080399;

    public static int one_widget_sample_settings=0x7f08039a;

    public static int one_widget_sample_text_background_fade=0x7f08039b;

    public static int one_widget_sample_zoom_in=0x7f08039c;

    public static int one_widget_sample_zoom_out=0x7f08039d;

    private drawable() {}
  }

  public static final class id {
    public static int action_locations_to_details=0x7f0a0068;

    public static int air_temp=0x7f0a00df;

    public static int arrowRight=0x7f0a00f9;

    public static int bottomDetails=0x7f0a016d;

    public static int chartPicker=0x7f0a01c9;

    public static int chartView=0x7f0a01ca;

    public static int compassMock=0x7f0a0203;

    public static int compass_unit=0x7f0a0204;

    public static int compass_value=0x7f0a0205;

    public static int constraintLayout=0x7f0a0214;

    public static int deeplinkContent=0x7f0a02d4;

    public static int deeplinkHeader=0x7f0a02d5;

    public static int fragment_sample_settings_gender_title=0x7f0a0599;

    public static int fragment_sample_settings_name_input_edit_text=0x7f0a059a;

    public static int fragment_sample_settings_name_input_layout=0x7f0a059b;

    public static int fragment_sample_settings_name_title=0x7f0a059c;

    public static int fragment_sample_settings_radio_group=0x7f0a059d;

    public static int fragment_sample_settings_save_button=0x7f0a059e;

    public static int fragment_sample_settings_taste_seekbar=0x7f0a059f;

    public static int fragment_sample_settings_taste_seekbar_description=0x7f0a05a0;

    public static int fragment_sample_settings_taste_seekbar_title=0x7f0a05a1;

    public static int fragment_sample_settings_taste_switch=0x7f0a05a2;

    public static int fragment_sample_settings_taste_title=0x7f0a05a3;

    public static int headerLayout=0x7f0a05e8;

    public static int headerView=0x7f0a05e9;

    public static int icon=0x7f0a0615;

    public static int islandView=0x7f0a0672;

    public static int item_carousel_sample_description=0x7f0a0674;

    public static int item_carousel_sample_divider=0x7f0a0675;

    public static int item_carousel_sample_media_background=0x7f0a0676;

    public static int item_carousel_sample_title=0x7f0a0677;

    public static int item_overview_sample_media_background=0x7f0a06a4;

    public static int item_overview_sample_media_description=0x7f0a06a5;

    public static int item_overview_sample_media_name=0x7f0a06a6;

    public static int location_tide_container=0x7f0a0742;

    public static int locationsContainer=0x7f0a0743;

    public static int markerBackground=0x7f0a077c;

    public static int nav_graph_wind_and_surf_main=0x7f0a0816;

    public static int number=0x7f0a0876;

    public static int one_widget_wind_surf_action_island_locations=0x7f0a09ea;

    public static int one_widget_wind_surf_details=0x7f0a09eb;

    public static int progressView=0x7f0a0a5e;

    public static int separator=0x7f0a0b1d;

    public static int tide_container=0x7f0a0c66;

    public static int time=0x7f0a0c70;

    public static int timePicker=0x7f0a0c71;

    public static int title=0x7f0a0c7b;

    public static int toolbar=0x7f0a0cc2;

    public static int topDetails=0x7f0a0cc4;

    public static int water_temp=0x7f0a0dc9;

    public static int windArrow=0x7f0a0de0;

    public static int wind_and_surf_nav_host_fragment=0x7f0a0de1;

    private id() {}
  }

  public static final class layout {
    public static int activity_wind_and_surf_deeplink=0x7f0d003d;

    public static int activity_wind_and_surf_main=0x7f0d003e;

    public static int fragment_island_locations=0x7f0d0115;

    public static int fragment_location_details=0x7f0d0117;

    public static int fragment_sample_settings=0x7f0d0132;

    public static int item_region=0x7f0d0184;

    public static int item_sample_carousel=0x7f0d018a;

    public static int item_sample_overview=0x7f0d018b;

    public static int item_tide=0x7f0d018e;

    private layout() {}
  }

  public static final class navigation {
    public static int wind_and_surf_nav_graph_main=0x7f100039;

    private navigation() {}
  }

  public static final class string {
    public static int app_name=0x7f130082;

    public static int heute=0x7f1302b2;

    public static int main_list_title=0x7f130346;

    public static int morgen=0x7f130374;

    public static int region_foehr_sued=0x7f130608;

    public static int region_foehr_wyk=0x7f130609;

    public static int region_sylt_hoernum=0x7f13060a;

    public static int region_sylt_list=0x7f13060b;

    public static int region_sylt_westerland=0x7f13060c;

    public static int sample_deeplink_action=0x7f130667;

    public static int sample_deeplink_success=0x7f130668;

    public static int sample_list_menu_title_settings=0x7f13066a;

    public static int sample_settings_gender_female=0x7f13066b;

    public static int sample_settings_gender_male=0x7f13066c;

    public static int sample_settings_gender_non_binary=0x7f13066d;

    public static int sample_settings_gender_title=0x7f13066e;

    public static int sample_settings_name_hint=0x7f13066f;

    public static int sample_settings_name_title=0x7f130670;

    public static int sample_settings_save=0x7f130671;

    public static int sample_settings_taste_seekbar_description=0x7f130672;

    public static int sample_settings_taste_seekbar_value=0x7f130673;

    public static int sample_settings_taste_switch_description=0x7f130674;

    public static int sample_settings_taste_title=0x7f130675;

    public static int sample_settings_toast_save_error=0x7f130676;

    public static int sample_settings_toast_save_success=0x7f130677;

    public static int temperature_celsius=0x7f1306d6;

    public static int ubermorgen=0x7f1306fe;

    public static int wave_height_unit=0x7f130711;

    public static int wellenhohe=0x7f130715;

    public static int wind_speed_unit=0x7f130721;

    public static int windgeschwindigkeit=0x7f130722;

    public static int windstarke=0x7f130723;

    private string() {}
  }

  public static final class style {
    public static int NonCapsAppearance=0x7f14015e;

    private style() {}
  }
}
