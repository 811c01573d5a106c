package de.galsator.endiosone.foundation.components;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String BUILD_TYPE = "release";

  public static final String BUILD_DATE = "21.03.2025 15:47:38";

  public static final String VERSION = "5.0.25";

  public static final String LIBRARY_PACKAGE_NAME = "de.galsator.endiosone.foundation.components";
}
