package de.galsator.endiosone.foundation.autocomplete;

public final class R {
  private R() {
  }

  public static final class id {
    public static int activity_autocomplete_clear_button = 2131361946;

    public static int activity_autocomplete_edit_text = 2131361947;

    public static int activity_autocomplete_recycler_view = 2131361948;

    public static int activity_autocomplete_toolbar = 2131361949;

    public static int view_autocomplete_city = 2131365222;

    public static int view_autocomplete_street = 2131365223;

    private id() {
    }
  }

  public static final class layout {
    public static int activity_autocomplete = 2131558432;

    public static int view_autocomplete = 2131559167;

    private layout() {
    }
  }

  public static final class string {
    public static int activity_autocomplete_clear_icon_description = 2131951643;

    public static int activity_autocomplete_edit_text_hint = 2131951644;

    private string() {
    }
  }
}
