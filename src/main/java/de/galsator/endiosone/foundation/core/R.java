package de.galsator.endiosone.foundation.core;

public final class R {
  private R() {
  }

  public static final class string {
    private string() {
    }

    public static int eighteenth = 0x7f1301e3;

    public static int eighth = 0x7f1301e4;

    public static int eleventh = 0x7f1301e5;

    public static int fifteenth = 0x7f13025b;

    public static int fifth = 0x7f13025c;

    public static int first = 0x7f130274;

    public static int fourteenth = 0x7f130291;

    public static int fourth = 0x7f130292;

    public static int nineteenth = 0x7f1303a0;

    public static int ninth = 0x7f1303a1;

    public static int second = 0x7f13067b;

    public static int seventeenth = 0x7f130683;

    public static int seventh = 0x7f130684;

    public static int sixteenth = 0x7f130694;

    public static int sixth = 0x7f130695;

    public static int tenth = 0x7f1306d8;

    public static int third = 0x7f1306dd;

    public static int thirteenth = 0x7f1306de;

    public static int thirtieth = 0x7f1306df;

    public static int thirty_first = 0x7f1306e0;

    public static int twelfth = 0x7f1306f3;

    public static int twentieth = 0x7f1306f4;

    public static int twenty_eighth = 0x7f1306f5;

    public static int twenty_fifth = 0x7f1306f6;

    public static int twenty_first = 0x7f1306f7;

    public static int twenty_fourth = 0x7f1306f8;

    public static int twenty_ninth = 0x7f1306f9;

    public static int twenty_second = 0x7f1306fa;

    public static int twenty_seventh = 0x7f1306fb;

    public static int twenty_sixth = 0x7f1306fc;

    public static int twenty_third = 0x7f1306fd;

    public static int until = 0x7f130702;
  }
}
