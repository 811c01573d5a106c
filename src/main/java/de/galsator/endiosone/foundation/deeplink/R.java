package de.galsator.endiosone.foundation.deeplink;

public final class R {
  private R() {
  }

  public static final class drawable {
    private drawable() {
    }

    public static int widget_deeplink_icon_css_bank_data = 0x7f0803d0;

    public static int widget_deeplink_icon_css_budget_billing = 0x7f0803d1;

    public static int widget_deeplink_icon_css_consumption = 0x7f0803d2;

    public static int widget_deeplink_icon_css_contracts = 0x7f0803d3;

    public static int widget_deeplink_icon_css_invoices = 0x7f0803d4;

    public static int widget_deeplink_icon_css_messages = 0x7f0803d5;

    public static int widget_deeplink_icon_css_meter_reading = 0x7f0803d6;

    public static int widget_deeplink_icon_css_profile = 0x7f0803d7;
  }

  public static final class string {
    private string() {
    }

    public static int widget_deeplink_title_css_banking = 0x7f130716;

    public static int widget_deeplink_title_css_budget_billing = 0x7f130717;

    public static int widget_deeplink_title_css_consumption = 0x7f130718;

    public static int widget_deeplink_title_css_contract = 0x7f130719;

    public static int widget_deeplink_title_css_invoice = 0x7f13071a;

    public static int widget_deeplink_title_css_messages = 0x7f13071b;

    public static int widget_deeplink_title_css_meter_reading = 0x7f13071c;

    public static int widget_deeplink_title_css_profile = 0x7f13071d;
  }
}
