package de.galsator.endiosone.foundation.main;

public final class BuildConfig {
  public static final String BUILD_TYPE = "release";

  public static final boolean DISPLAY_UNKNOWN_WIDGETS = false;

  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "de.galsator.endiosone.foundation.main";
}
