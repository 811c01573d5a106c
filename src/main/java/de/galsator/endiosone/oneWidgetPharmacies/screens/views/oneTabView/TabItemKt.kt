/*
 * Adds a shorthand check for whether a tab is the emergency entry.
 */
package de.galsator.endiosone.oneWidgetPharmacies.screens.views.oneTabView

val TabItem.isEmergencyService
    get() = this == TabItem.EmergencyService
