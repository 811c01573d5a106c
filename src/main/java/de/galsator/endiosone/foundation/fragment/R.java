package de.galsator.endiosone.foundation.fragment;

public final class R {
  private R() {
  }

  public static final class drawable {
    private drawable() {
    }

    public static int ic_back = 0x7f08017b;

    public static int ic_close = 0x7f080197;
  }

  public static final class string {
    private string() {
    }

    public static int message_empty = 0x7f130361;

    public static int message_generic_error = 0x7f130362;

    public static int message_no_connection = 0x7f130363;

    public static int message_server_error = 0x7f130364;

    public static int title_generic_error = 0x7f1306ea;

    public static int title_no_connection = 0x7f1306ec;

    public static int title_server_error = 0x7f1306ed;
  }

  public static final class style {
    private style() {
    }

    public static int BaseStyle = 0x7f140115;
  }
}
