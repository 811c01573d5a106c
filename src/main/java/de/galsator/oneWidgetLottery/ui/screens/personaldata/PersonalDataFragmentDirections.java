/*
 * Safe Args for leaving the personal data: to an agreement text (toolbar title, title, description),
 * or to the unavailable screen with the finish config once the entry is sent.
 */
package de.galsator.oneWidgetLottery.ui.screens.personaldata;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetLottery.R;
import de.galsator.oneWidgetLottery.ui.config.SingleScreenConfig;

/**
 * Only static factories live here, and the private constructor keeps the class from being
 * instantiated. Each returned object pairs a navigation action id with the arguments that action
 * carries.
 */
public class PersonalDataFragmentDirections {
  private PersonalDataFragmentDirections() {
  }

  /**
   * The constructor checks the arguments, so a null throws IllegalArgumentException here, before
   * any navigation starts.
   */
  @NonNull
  public static PersonlaToAgreement personlaToAgreement(@NonNull String toolbarTitle,
      @NonNull String title, @NonNull String description) {
    return new PersonlaToAgreement(toolbarTitle, title, description);
  }

  @NonNull
  public static PersonalDataToUnavailable personalDataToUnavailable(@NonNull SingleScreenConfig config) {
    return new PersonalDataToUnavailable(config);
  }

  /**
   * getArguments writes the keys "toolbarTitle", "title" and "description".
   * ConfigurableAgreementFragmentArgs.fromBundle reads the same keys, so renaming one on either
   * side makes the agreement screen throw when it opens.
   */
  public static class PersonlaToAgreement implements NavDirections {
    private final String toolbarTitle;
    private final String title;
    private final String description;

    private PersonlaToAgreement(@NonNull String toolbarTitle, @NonNull String title,
        @NonNull String description) {
      // @NonNull is only an annotation, so Java callers can still pass null. This check rejects
      // the null at construction instead of letting it reach the Bundle.
      if (toolbarTitle == null || title == null || description == null) {
        throw new IllegalArgumentException("Arguments \"toolbarTitle\", \"title\" and \"description\" are marked as non-null but were passed a null value.");
      }
      this.toolbarTitle = toolbarTitle;
      this.title = title;
      this.description = description;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      // Each call builds a new Bundle from the final fields, so repeated calls give equal
      // contents.
      Bundle __result = new Bundle();
      __result.putString("toolbarTitle", toolbarTitle);
      __result.putString("title", title);
      __result.putString("description", description);
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.personlaToAgreement;
    }
  }

  /**
   * The config travels as a Parcelable under "config", the key UnavailableFragmentArgs.fromBundle
   * reads back. StatusFragmentDirections.ToUnavailable uses the same key under another action id.
   */
  public static class PersonalDataToUnavailable implements NavDirections {
    private final SingleScreenConfig config;

    private PersonalDataToUnavailable(@NonNull SingleScreenConfig config) {
      if (config == null) {
        throw new IllegalArgumentException("Argument \"config\" is marked as non-null but was passed a null value.");
      }
      this.config = config;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      __result.putParcelable("config", config);
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.personalDataToUnavailable;
    }
  }
}
