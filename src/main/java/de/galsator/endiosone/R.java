package de.galsator.endiosone;

public final class R {

	private R() { }

	public static final class color {

		private color() { }

		public static int ic_launcher_background = 2131099799;
		public static int splash_colorPrimary = 2131100680;
	}

	public static final class drawable {

		private drawable() { }

		public static int ic_launcher_background = 2131231240;
		public static int ic_launcher_foreground = 2131231241;
		public static int ic_notification = 2131231272;
	}

	public static final class font {

		private font() { }

		public static int bold = 2131296256;
		public static int regular = 2131296257;
	}

	public static final class mipmap {

		private mipmap() { }

		public static int ic_launcher = 2131689472;
		public static int ic_launcher_round = 2131689473;
	}

	public static final class string {

		private string() { }

		public static int app_name = 2131951746;
		public static int com_google_firebase_crashlytics_mapping_file_id = 2131951820;
		public static int default_notification_channel_id = 2131952042;
		public static int default_web_client_id = 2131952045;
		public static int firebase_database_url = 2131952243;
		public static int gcm_defaultSenderId = 2131952290;
		public static int google_api_key = 2131952295;
		public static int google_app_id = 2131952296;
		public static int google_crash_reporting_api_key = 2131952297;
		public static int google_storage_bucket = 2131952298;
		public static int project_id = 2131953143;
	}

	public static final class style {

		private style() { }

		public static int MainTheme = 2132017482;
		public static int SplashTheme = 2132017596;
		public static int Theme_App_Starting = 2132017733;
	}

	public static final class xml {

		private xml() { }

		public static int file_paths = 2132148224;
		public static int network_security_config = 2132148226;
	}
}
