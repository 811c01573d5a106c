/*
 * Supplies the navigation directions available from the success screen: one argument-free action,
 * R.id.toPurchasedTickets, carried by an ActionOnlyNavDirections.
 */
package de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.success;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetBadersuite.R;

public class SuccessFragmentDirections {
  private SuccessFragmentDirections() {
  }

  @NonNull
  public static NavDirections toPurchasedTickets() {
    return new ActionOnlyNavDirections(R.id.toPurchasedTickets);
  }
}
