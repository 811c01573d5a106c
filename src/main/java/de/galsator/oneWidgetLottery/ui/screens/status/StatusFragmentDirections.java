/*
 * Safe Args for leaving the status screen: to the unavailable screen with its config, or to the prizes.
 */
package de.galsator.oneWidgetLottery.ui.screens.status;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetLottery.R;
import de.galsator.oneWidgetLottery.ui.config.SingleScreenConfig;

/**
 * Two ways out of the status screen. toUnavailable carries the screen config, while
 * toPrizesOverview carries no arguments.
 */
public class StatusFragmentDirections {
  private StatusFragmentDirections() {
  }

  @NonNull
  public static ToUnavailable toUnavailable(@NonNull SingleScreenConfig config) {
    return new ToUnavailable(config);
  }

  @NonNull
  public static NavDirections toPrizesOverview() {
    // This action has an empty argument Bundle, so the prizes overview receives nothing from here.
    return new ActionOnlyNavDirections(R.id.toPrizesOverview);
  }

  /**
   * The config is written under "config", the same key as PersonalDataToUnavailable. That lets
   * UnavailableFragmentArgs read either action's bundle, although the two action ids differ.
   */
  public static class ToUnavailable implements NavDirections {
    private final SingleScreenConfig config;

    private ToUnavailable(@NonNull SingleScreenConfig config) {
      // A null config from a Java caller is rejected here instead of being put into the Bundle.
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
      return R.id.toUnavailable;
    }
  }
}
