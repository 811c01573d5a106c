/*
 * The item kinds for DepartureModelDetails.itemType, which defaults to STOP.
 */
package de.galsator.endiosone.oneWidgetDepartureMonitor.domain.model.response

enum class DepartureDetailsType {
    STOP,
    EXPANDED,
    COLLAPSED
}
