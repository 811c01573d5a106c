/*
 * Supplies the two navigation actions that leave the add-card screen, neither with arguments: each
 * method wraps one action id in an ActionOnlyNavDirections for a NavController to follow.
 */
package de.galsator.endiosone.oneWidgetSmartLoyalty.ui.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetSmartLoyalty.R;

public class AddCardFragmentDirections {
  private AddCardFragmentDirections() {
  }

  @NonNull
  public static NavDirections toAddCardManually() {
    return new ActionOnlyNavDirections(R.id.toAddCardManually);
  }

  @NonNull
  public static NavDirections toScanCard() {
    return new ActionOnlyNavDirections(R.id.toScanCard);
  }
}
