/*
 * Wraps the list of filled form fields sent as createIncident's request body.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.data.model.newIncident

import de.galsator.endiosone.oneWidgetIncidentReporting.ui.formViews.model.FormFieldBody

data class NewIncidentBody(
    val formFields: List<FormFieldBody>
)
