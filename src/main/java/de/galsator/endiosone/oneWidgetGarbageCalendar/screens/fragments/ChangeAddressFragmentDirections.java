/*
 * Supplies the navigation action changeAddressToDetail, which carries no arguments, so the
 * returned directions hold only the action ID; the class offers just this static factory and
 * cannot be instantiated.
 */
package de.galsator.endiosone.oneWidgetGarbageCalendar.screens.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetGarbageCalendar.R;

public class ChangeAddressFragmentDirections {
  private ChangeAddressFragmentDirections() {
  }

  @NonNull
  public static NavDirections changeAddressToDetail() {
    return new ActionOnlyNavDirections(R.id.changeAddressToDetail);
  }
}
