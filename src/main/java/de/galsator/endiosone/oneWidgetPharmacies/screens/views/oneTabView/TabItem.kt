/*
 * Defines the two tab entries, each pairing a label string resource with its position in the
 * strip.
 */
package de.galsator.endiosone.oneWidgetPharmacies.screens.views.oneTabView

import de.galsator.endiosone.oneWidgetPharmacies.R

sealed class TabItem(val tabResourceId: Int, val index: Int) {
    object EmergencyService : TabItem(R.string.one_widget_pharmacies_title_emergencies, 0)
    object Pharmacies : TabItem(R.string.one_widget_pharmacies_title_pharmacies, 1)
}
