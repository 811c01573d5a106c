/*
 * Safe Args for the unavailable screen: the required config (texts, image, optional time block).
 */
package de.galsator.oneWidgetLottery.ui.screens.unavailable;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import de.galsator.oneWidgetLottery.ui.config.SingleScreenConfig;

/**
 * One reader serves the bundles of both StatusFragmentDirections.ToUnavailable and
 * PersonalDataFragmentDirections.PersonalDataToUnavailable, because both write the config under
 * "config".
 */
public class UnavailableFragmentArgs implements NavArgs {
  private final SingleScreenConfig config;

  private UnavailableFragmentArgs(@NonNull SingleScreenConfig config) {
    this.config = config;
  }

  @NonNull
  @SuppressWarnings("deprecation")
  public static UnavailableFragmentArgs fromBundle(@NonNull Bundle bundle) {
    // A Bundle that has been unparcelled needs a class loader that can find SingleScreenConfig
    // before the Parcelable under "config" can be read.
    bundle.setClassLoader(UnavailableFragmentArgs.class.getClassLoader());
    if (!bundle.containsKey("config")) {
      throw new IllegalArgumentException("Required argument \"config\" is missing and does not have an android:defaultValue");
    }
    // The untyped get is why the method suppresses deprecation warnings. If "config" held a value
    // of another type, this cast would throw ClassCastException instead of
    // IllegalArgumentException.
    SingleScreenConfig config = (SingleScreenConfig) bundle.get("config");
    if (config == null) {
      throw new IllegalArgumentException("Argument \"config\" is marked as non-null but was passed a null value.");
    }
    // Only a non-null config gets this far, so getConfig never returns null.
    return new UnavailableFragmentArgs(config);
  }

  @NonNull
  public SingleScreenConfig getConfig() {
    return config;
  }
}
