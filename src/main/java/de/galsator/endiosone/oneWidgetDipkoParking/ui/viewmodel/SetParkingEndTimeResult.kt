/*
 * Outcomes of setting a parking end time: accepted, capped at maximum duration, or rejected as
 * past.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.ui.viewmodel

enum class SetParkingEndTimeResult {
    SUCCESS, SUCCESS_CORRECTED_EXCEED_MAX_DURATION, FAILED_END_TIME_IN_THE_PAST
}
