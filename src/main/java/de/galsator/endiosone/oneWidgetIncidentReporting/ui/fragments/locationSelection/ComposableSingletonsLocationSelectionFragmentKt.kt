/*
 * Holds one composable lambda that draws the my-location drawable as a Material Icon, kept in an
 * object so every use shares that single lambda instance.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.locationSelection

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import de.galsator.endiosone.oneWidgetIncidentReporting.R

internal object ComposableSingletonsLocationSelectionFragmentKt {
  // My-location icon without content description
  internal val myLocationIcon: @Composable () -> Unit = {
    Icon(painter = painterResource(R.drawable.ic_incident_report_my_location), contentDescription = null)
  }
}
