/*
 * Supplies the one route out of the data overview screen, to the submit screen, as an
 * argument-free direction identified only by R.id.navToSubmitDataFragment.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.overview;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import de.galsator.endiosone.oneWidgetIncidentReporting.R;

@SuppressWarnings("unused")
public class DataOverviewFragmentDirections {
  private DataOverviewFragmentDirections() {
  }

  @NonNull
  public static NavDirections navToSubmitDataFragment() {
    return new ActionOnlyNavDirections(R.id.navToSubmitDataFragment);
  }
}
