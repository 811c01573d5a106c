/*
 * Composable lambdas for the map fragment's location and plus buttons, each drawing a drawable
 * resource as an Icon.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.map

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import de.galsator.endiosone.oneWidgetIncidentReporting.R

/**
 * The null content description leaves the icon unlabeled for accessibility services.
 */
val mapLocationIcon: @Composable () -> Unit = {
    Icon(painter = painterResource(id = R.drawable.ic_incident_report_my_location), null)
}

val mapPlusIcon: @Composable () -> Unit = {
    Icon(painterResource(id = R.drawable.ic_incident_report_plus), null)
}
