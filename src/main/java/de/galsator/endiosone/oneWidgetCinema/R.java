package de.galsator.endiosone.oneWidgetCinema;

public final class R {

    public static final class color {
        public static int white_transparent = 2131100699;

        private color() {
        }
    }

    public static final class dimen {
        public static int one_widget_cinema_poster_corner_text_size = 2131165852;
        public static int one_widget_cinema_title_padding = 2131165853;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int crime_background = 2131230917;
        public static int one_widget_cinema_anim_arrow_to_map = 2131231444;
        public static int one_widget_cinema_anim_arrow_to_settings = 2131231445;
        public static int one_widget_cinema_anim_map_to_settings = 2131231446;
        public static int one_widget_cinema_anim_settings_to_arrow = 2131231447;
        public static int one_widget_cinema_anim_settings_to_map = 2131231448;
        public static int one_widget_cinema_arrow_right = 2131231449;
        public static int one_widget_cinema_calendar = 2131231450;
        public static int one_widget_cinema_camera = 2131231451;
        public static int one_widget_cinema_camera_outline = 2131231452;
        public static int one_widget_cinema_cinema_detail_bg = 2131231453;
        public static int one_widget_cinema_clear = 2131231454;
        public static int one_widget_cinema_filter_background = 2131231455;
        public static int one_widget_cinema_heart = 2131231456;
        public static int one_widget_cinema_heart_outline = 2131231457;
        public static int one_widget_cinema_map = 2131231458;
        public static int one_widget_cinema_map_pin = 2131231459;
        public static int one_widget_cinema_movie_roll = 2131231460;
        public static int one_widget_cinema_movie_roll_outline = 2131231461;
        public static int one_widget_cinema_navigation = 2131231462;
        public static int one_widget_cinema_phone = 2131231463;
        public static int one_widget_cinema_pin_bg = 2131231464;
        public static int one_widget_cinema_play_arrow = 2131231465;
        public static int one_widget_cinema_selector_cinemas = 2131231466;
        public static int one_widget_cinema_selector_favorites = 2131231467;
        public static int one_widget_cinema_selector_movies = 2131231468;
        public static int one_widget_cinema_settings = 2131231469;
        public static int one_widget_cinema_share = 2131231470;
        public static int one_widget_cinema_website = 2131231471;

        private drawable() {
        }
    }

    public static final class id {
        public static int actionCheckBox = 2131361847;
        public static int action_cinemaDetailFragment_to_movieDetailFragment = 2131361884;
        public static int action_movieDetailFragment_to_cinemaDetailFragment = 2131361906;
        public static int addressTextView = 2131362007;
        public static int applySettingsButton = 2131362034;
        public static int arrowView = 2131362042;
        public static int bottomBarrier = 2131362156;
        public static int bottomNavigationView = 2131362160;
        public static int buttonRow = 2131362205;
        public static int castDescription = 2131362231;
        public static int castTextView = 2131362232;
        public static int cinemaDetailFragment = 2131362262;
        public static int cinemaDetailFragmentErrorMessageTextView = 2131362263;
        public static int cinemaDetailFragmentNameView = 2131362264;
        public static int cinemaDetailFragmentOpenDatePicker = 2131362265;
        public static int cinemaDetailFragmentRecyclerView = 2131362266;
        public static int cinemaNameView = 2131362267;
        public static int cinema_nav_host_fragment = 2131362268;
        public static int cinema_overview_nav_host_fragment = 2131362269;
        public static int cityName = 2131362272;
        public static int clMovieItem = 2131362278;
        public static int clOneWidgetCinemaSettings = 2131362279;
        public static int comedyCheckBox = 2131362299;
        public static int container = 2131362344;
        public static int countryDescription = 2131362385;
        public static int countryTextView = 2131362386;
        public static int dateButton = 2131362499;
        public static int dateTextView = 2131362504;
        public static int directorDescription = 2131362561;
        public static int directorTextView = 2131362562;
        public static int distanceTextView = 2131362569;
        public static int distanceView = 2131362570;
        public static int dramaCheckBox = 2131362596;
        public static int durationDescription = 2131362600;
        public static int durationTextView = 2131362601;
        public static int errorMessageTextView = 2131362639;
        public static int fantasyCheckBox = 2131362706;
        public static int favoriteButton = 2131362708;
        public static int flProgress = 2131362745;
        public static int flSettings = 2131362747;
        public static int fskDescriptionView = 2131363245;
        public static int fskSeekBar = 2131363246;
        public static int fskTextView0 = 2131363247;
        public static int fskTextView12 = 2131363248;
        public static int fskTextView16 = 2131363249;
        public static int fskTextView18 = 2131363250;
        public static int fskTextView6 = 2131363251;
        public static int genreDescriptionView = 2131363261;
        public static int genreTextView = 2131363262;
        public static int genreTitleView = 2131363263;
        public static int headerLayout = 2131363304;
        public static int horrorCheckBox = 2131363332;
        public static int imageView = 2131363360;
        public static int kidsCheckBox = 2131363589;
        public static int mapButton = 2131363684;
        public static int mapFragment = 2131363685;
        public static int mapToCinema = 2131363686;
        public static int mapView = 2131363697;
        public static int movieDetailFragment = 2131363785;
        public static int movieDetailToMap = 2131363786;
        public static int movieTitleView = 2131363787;
        public static int navigationButton = 2131363895;
        public static int navigation_cinemas = 2131363903;
        public static int navigation_favorites = 2131363904;
        public static int navigation_movies = 2131363906;
        public static int overviewFragment = 2131364345;
        public static int overviewToCinemaDetail = 2131364346;
        public static int overviewToMap = 2131364347;
        public static int overviewToMovieDetail = 2131364348;
        public static int phoneButton = 2131364395;
        public static int pinIconView = 2131364403;
        public static int pinImage = 2131364404;
        public static int posterCornerView = 2131364433;
        public static int posterImageView = 2131364434;
        public static int progressBar = 2131364445;
        public static int recyclerView = 2131364499;
        public static int refreshOverview = 2131364507;
        public static int separator = 2131364637;
        public static int settingsButton = 2131364638;
        public static int settingsLayout = 2131364644;
        public static int shareButton = 2131364656;
        public static int tabLayout = 2131364886;
        public static int teaserTextView = 2131364901;
        public static int timesHeadlineView = 2131364983;
        public static int timesLinearLayout = 2131364984;
        public static int titleText = 2131364993;
        public static int titleView = 2131364995;
        public static int toolbar = 2131365058;
        public static int trailerButton = 2131365068;
        public static int video_playerView = 2131365166;
        public static int viewPager = 2131365168;
        public static int websiteButton = 2131365325;
        public static int websiteIcon = 2131365326;
        public static int websiteTextView = 2131365327;

        private id() {
        }
    }

    public static final class layout {
        public static int one_widget_cinema_activity_main = 2131558923;
        public static int one_widget_cinema_activity_video = 2131558924;
        public static int one_widget_cinema_autocomplete_item = 2131558925;
        public static int one_widget_cinema_cinema_detail_button_row = 2131558926;
        public static int one_widget_cinema_cinema_detail_movie_item = 2131558927;
        public static int one_widget_cinema_cinema_item = 2131558928;
        public static int one_widget_cinema_fragment_cinema_detail = 2131558929;
        public static int one_widget_cinema_fragment_list = 2131558930;
        public static int one_widget_cinema_fragment_map = 2131558931;
        public static int one_widget_cinema_fragment_movie_detail = 2131558932;
        public static int one_widget_cinema_fragment_overview = 2131558933;
        public static int one_widget_cinema_movie_detail_cinema_item = 2131558934;
        public static int one_widget_cinema_movie_detail_cinemas_fragment = 2131558935;
        public static int one_widget_cinema_movie_detail_description_fragment = 2131558936;
        public static int one_widget_cinema_movie_item = 2131558937;
        public static int one_widget_cinema_settings = 2131558938;

        private layout() {
        }
    }

    public static final class menu {
        public static int navigation = 2131623965;

        private menu() {
        }
    }

    public static final class navigation {
        public static int cinema_nav_graph_main = 2131755015;
        public static int cinema_nav_graph_overview = 2131755016;

        private navigation() {
        }
    }

    public static final class raw {
        public static int cinema_detail = 2131886081;
        public static int cinemas = 2131886082;
        public static int cinemas_for_movie = 2131886083;
        public static int movie_detail = 2131886093;
        public static int movies = 2131886094;
        public static int movies_for_cinema = 2131886095;

        private raw() {
        }
    }

    public static final class string {
        public static int dialog_message_no_cinemas_for_date = 2131952055;
        public static int dialog_message_no_cinemas_for_location = 2131952056;
        public static int dialog_message_no_favorites = 2131952057;
        public static int dialog_message_no_movies = 2131952058;
        public static int dialog_message_week = 2131952059;
        public static int distance_string = 2131952062;
        public static int duration_string = 2131952074;
        public static int gallery_tile_view_holder_kino = 2131952289;
        public static int info = 2131952357;
        public static int ok = 2131952556;
        public static int one_widget_cinema_action = 2131952645;
        public static int one_widget_cinema_description_viewings = 2131952646;
        public static int one_widget_cinema_drama = 2131952647;
        public static int one_widget_cinema_einstellungen_speichern = 2131952648;
        public static int one_widget_cinema_fantasy = 2131952649;
        public static int one_widget_cinema_filme_anzeigen_bis = 2131952650;
        public static int one_widget_cinema_fsk_0 = 2131952651;
        public static int one_widget_cinema_fsk_12 = 2131952652;
        public static int one_widget_cinema_fsk_16 = 2131952653;
        public static int one_widget_cinema_fsk_18 = 2131952654;
        public static int one_widget_cinema_fsk_6 = 2131952655;
        public static int one_widget_cinema_genre = 2131952656;
        public static int one_widget_cinema_horror_amp_thriller = 2131952657;
        public static int one_widget_cinema_imagination = 2131952658;
        public static int one_widget_cinema_kinder_amp_abenteuer = 2131952659;
        public static int one_widget_cinema_kom_die = 2131952660;
        public static int one_widget_cinema_no_cinemas_found = 2131952661;
        public static int one_widget_cinema_no_entry_found_for_prefix = 2131952662;
        public static int one_widget_cinema_no_films_found = 2131952663;
        public static int one_widget_cinema_no_show_times_found = 2131952664;
        public static int one_widget_cinema_overview_title_date = 2131952665;
        public static int one_widget_cinema_storyline_trailer = 2131952666;
        public static int one_widget_cinema_title_cinema_detail = 2131952667;
        public static int one_widget_cinema_title_map = 2131952668;
        public static int one_widget_cinema_title_movie_detail = 2131952669;
        public static int something_went_wrong = 2131953332;
        public static int title_cinemas = 2131953384;
        public static int title_favorites = 2131953385;
        public static int title_movies = 2131953387;

        private string() {
        }
    }

    public static final class style {
        public static int custom_check_box = 2132018300;

        private style() {
        }
    }

    private R() {
    }
}
