package de.galsator.endiosone.oneWidgetHeimweglotse;

public final class R {
  private R() {
  }

  public static final class string {
    private string() {
    }

    public static int app_name = 0x7f130082;

    public static int one_widget_heimweglotse_abort = 0x7f1304da;

    public static int one_widget_heimweglotse_access_camera_message = 0x7f1304db;

    public static int one_widget_heimweglotse_access_camera_title = 0x7f1304dc;

    public static int one_widget_heimweglotse_access_location_message = 0x7f1304dd;

    public static int one_widget_heimweglotse_access_location_title = 0x7f1304de;

    public static int one_widget_heimweglotse_close = 0x7f1304df;

    public static int one_widget_heimweglotse_details_title = 0x7f1304e0;

    public static int one_widget_heimweglotse_do_not_allow = 0x7f1304e1;

    public static int one_widget_heimweglotse_location_result = 0x7f1304e2;

    public static int one_widget_heimweglotse_map_location_template = 0x7f1304e3;

    public static int one_widget_heimweglotse_ok = 0x7f1304e4;

    public static int one_widget_heimweglotse_qr_code_could_not_be_read = 0x7f1304e5;

    public static int one_widget_heimweglotse_scanner_start_scan_text = 0x7f1304e6;

    public static int one_widget_heimweglotse_scanner_title = 0x7f1304e7;

    public static int one_widget_heimweglotse_url_result = 0x7f1304e8;
  }

  public static final class layout {
    private layout() {
    }

    public static int one_widget_heimweglotse_activity_overview = 0x7f0d025f;

    public static int one_widget_heimweglotse_details = 0x7f0d0260;

    public static int one_widget_heimweglotse_scanner = 0x7f0d0261;
  }

  public static final class navigation {
    private navigation() {
    }

    public static int one_widget_heimweglotse_nav_graph = 0x7f10002b;
  }

  public static final class id {
    private id() {
    }

    public static int container = 0x7f0a0228;

    public static int detailsFragment = 0x7f0a02f4;

    public static int nav_host_fragment = 0x7f0a0818;

    public static int one_widget_heimweglotse_nav_graph = 0x7f0a0999;

    public static int scannerDescription = 0x7f0a0ad6;

    public static int scannerFragment = 0x7f0a0ad7;

    public static int scannerImage = 0x7f0a0ad8;

    public static int scannerTitle = 0x7f0a0ad9;

    public static int scannerView = 0x7f0a0ada;

    public static int startScanButton = 0x7f0a0bbe;

    public static int toolbar = 0x7f0a0cc2;
  }
}
