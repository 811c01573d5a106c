/*
 * Safe Args for the agreement text screen: its toolbar title, title and description.
 */
package de.galsator.oneWidgetLottery.ui.screens.personaldata.agreement;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

/**
 * This is the receiving side of PersonlaToAgreement: it reads back the three strings that
 * getArguments wrote under the same keys.
 */
public class ConfigurableAgreementFragmentArgs implements NavArgs {
  private final String toolbarTitle;
  private final String title;
  private final String description;

  /**
   * The constructor is private, so fromBundle is the only way in, and every instance therefore
   * holds three non-null strings.
   */
  private ConfigurableAgreementFragmentArgs(@NonNull String toolbarTitle, @NonNull String title,
      @NonNull String description) {
    this.toolbarTitle = toolbarTitle;
    this.title = title;
    this.description = description;
  }

  @NonNull
  public static ConfigurableAgreementFragmentArgs fromBundle(@NonNull Bundle bundle) {
    bundle.setClassLoader(ConfigurableAgreementFragmentArgs.class.getClassLoader());
    // The keys are read in the order toolbarTitle, title, description, so only the first missing
    // or null one is reported.
    return new ConfigurableAgreementFragmentArgs(required(bundle, "toolbarTitle"),
        required(bundle, "title"), required(bundle, "description"));
  }

  /**
   * Tells a missing key apart from a key stored with null, and both throw
   * IllegalArgumentException. For example, with "title" absent the message says it is missing,
   * while with "title" put as null it says it was passed a null value.
   */
  private static String required(Bundle bundle, String name) {
    if (!bundle.containsKey(name)) {
      throw new IllegalArgumentException("Required argument \"" + name + "\" is missing and does not have an android:defaultValue");
    }
    String value = bundle.getString(name);
    if (value == null) {
      throw new IllegalArgumentException("Argument \"" + name + "\" is marked as non-null but was passed a null value.");
    }
    return value;
  }

  @NonNull
  public String getToolbarTitle() {
    return toolbarTitle;
  }

  @NonNull
  public String getTitle() {
    return title;
  }

  @NonNull
  public String getDescription() {
    return description;
  }
}
