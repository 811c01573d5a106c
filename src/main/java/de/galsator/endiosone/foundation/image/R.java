package de.galsator.endiosone.foundation.image;

public final class R {
  private R() {
  }

  public static final class drawable {
    private drawable() {
    }

    public static int default_image = 0x7f080102;
  }
}
