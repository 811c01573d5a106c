package de.galsator.endiosone.oneWidgetQR;

public final class R {
  private R() {}

  public static final class id {
    public static int container = 2131362344;

    public static int nav_graph = 2131363849;

    public static int nav_host_fragment = 2131363864;

    public static int oneWidgetQRDetailsFragment = 2131364023;

    public static int oneWidgetQRScannerFragment = 2131364024;

    public static int oneWidgetQRWebViewFragment = 2131364025;

    public static int scannerDescription = 2131364566;

    public static int scannerImage = 2131364568;

    public static int scannerTitle = 2131364569;

    public static int scannerView = 2131364570;

    public static int startScanButton = 2131364798;

    public static int swipeRefresh = 2131364838;

    public static int toolbar = 2131365058;

    public static int webView = 2131365324;

    private id() {}
  }

  public static final class layout {
    public static int one_widget_qr_activity_overview = 2131559081;

    public static int one_widget_qr_details = 2131559082;

    public static int one_widget_qr_scanner = 2131559083;

    public static int one_widget_qr_web_view = 2131559084;

    private layout() {}
  }

  public static final class navigation {
    public static int one_widget_qr_nav_graph = 2131755057;

    private navigation() {}
  }

  public static final class string {
    public static int one_widget_qr_abort = 2131953030;

    public static int one_widget_qr_access_camera_message = 2131953031;

    public static int one_widget_qr_access_camera_title = 2131953032;

    public static int one_widget_qr_close = 2131953033;

    public static int one_widget_qr_do_not_allow = 2131953034;

    public static int one_widget_qr_location_result = 2131953035;

    public static int one_widget_qr_ok = 2131953036;

    public static int one_widget_qr_scanner_start_scan_text = 2131953037;

    public static int one_widget_qr_url_result = 2131953038;

    private string() {}
  }
}
