/*
 * The two kinds of button for the location selection bottom view: alternative or navigation.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.locationSelection.model

enum class LocationSelectionBottomViewButtonType {
    ALTERNATIVE,
    NAVIGATION
}
