/*
 * Safe Args for leaving the blocked-card screen: back to the welcome screen.
 */
package de.galsator.endiosone.oneWidgetSyrcon.ui.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetSyrcon.R;

public class CardBlockedFragmentDirections {
  private CardBlockedFragmentDirections() {
  }

  @NonNull
  public static NavDirections toWelcome() {
    return new ActionOnlyNavDirections(R.id.toWelcome);
  }
}
