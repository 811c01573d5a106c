/*
 * Offers a single action to the external-links destination, delegating to
 * OneWidgetCssEpcNavGraphDirections so this screen reuses the graph-wide action instead of
 * defining its own id.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.externalLinks;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetEnergyPriceCap.OneWidgetCssEpcNavGraphDirections;

public class ExternalLinksFragmentDirections {
  private ExternalLinksFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionToExternalLinksFragment() {
    return OneWidgetCssEpcNavGraphDirections.actionToExternalLinksFragment();
  }
}
