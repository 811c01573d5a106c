package de.galsator.endiosone.foundation.css;

public final class R {
  private R() {
  }

  public static final class drawable {
    private drawable() {
    }

    public static int css_selectcontract_chevron_right = 0x7f0800ff;
  }

  public static final class string {
    private string() {
    }

    public static int css_selectcontract_context_description_chevron_right = 0x7f1301a3;
  }
}
