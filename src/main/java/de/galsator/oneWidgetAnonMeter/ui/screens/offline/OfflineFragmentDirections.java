/*
 * Lists the actions the offline screen can take: to the final or implausible screen without
 * arguments, and to the menu through the graph-level directions.
 */
package de.galsator.oneWidgetAnonMeter.ui.screens.offline;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.galsator.oneWidgetAnonMeter.AnonMeterMainNavGraphDirections;
import de.galsator.oneWidgetAnonMeter.R;

public class OfflineFragmentDirections {
  /**
   * Not instantiable; callers use only the static factories.
   */
  private OfflineFragmentDirections() {
  }

  @NonNull
  public static NavDirections offlineToFinal() {
    return new ActionOnlyNavDirections(R.id.offlineToFinal);
  }

  @NonNull
  public static NavDirections offlineToImplausible() {
    return new ActionOnlyNavDirections(R.id.offlineToImplausible);
  }

  @NonNull
  public static NavDirections actionToMenuFragment() {
    return AnonMeterMainNavGraphDirections.actionToMenuFragment();
  }
}
