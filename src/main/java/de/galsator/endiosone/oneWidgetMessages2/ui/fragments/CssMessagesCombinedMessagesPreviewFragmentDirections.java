/*
 * Supplies the one navigation action leaving the preview screen: actionOffline wraps
 * R.id.actionOffline in an ActionOnlyNavDirections, which passes no arguments.
 */
package de.galsator.endiosone.oneWidgetMessages2.ui.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetMessages2.R;

public class CssMessagesCombinedMessagesPreviewFragmentDirections {
  private CssMessagesCombinedMessagesPreviewFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionOffline() {
    return new ActionOnlyNavDirections(R.id.actionOffline);
  }
}
