/*
 * Creates the two navigation actions that leave the licence plates screen, one toward payments and
 * one toward adding a licence plate. Neither takes arguments, so each is identified only by its
 * action id.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.ui.fragments.settings;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetDipkoParking.R;

public class LicencePlatesFragmentDirections {
  private LicencePlatesFragmentDirections() {
  }

  public static NavDirections licencePlatesToPayments() {
    return new ActionOnlyNavDirections(R.id.licencePlatesToPayments);
  }

  public static NavDirections licencePlatesToAddLicencePlate() {
    return new ActionOnlyNavDirections(R.id.licencePlatesToAddLicencePlate);
  }
}
