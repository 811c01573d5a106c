package de.galsator.endiosone.foundation.main;

public final class R {
  private R() {
  }

  public static final class id {
    private id() {
    }

    public static int fragment_main_loading_recycler_view = 0x7f0a056f;

    public static int mainBackground = 0x7f0a0750;

    public static int main_content = 0x7f0a0755;

    public static int oneOverlay = 0x7f0a0887;

    public static int recyclerView = 0x7f0a0a93;

    public static int swipeRefresh = 0x7f0a0be6;

    public static int tabLayout = 0x7f0a0c16;

    public static int viewPager = 0x7f0a0d30;
  }

  public static final class layout {
    private layout() {
    }

    public static int activity_main = 0x7f0d002f;

    public static int fragment_main_loading = 0x7f0d011e;

    public static int fragment_main_pager = 0x7f0d011f;

    public static int item_main_loading = 0x7f0d017c;
  }

  public static final class string {
    private string() {
    }

    public static int config_loading_error_try_again = 0x7f1300df;

    public static int email_confirmation_error = 0x7f1301e7;

    public static int email_confirmed_successfully = 0x7f1301e8;
  }
}
