/*
 * Names the screen an error came from: the incident map, the data form or the incident detail.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.error.model

enum class ErrorType {
    INCIDENT_MAP,
    DATA_FORM,
    INCIDENT_DETAIL;
}
