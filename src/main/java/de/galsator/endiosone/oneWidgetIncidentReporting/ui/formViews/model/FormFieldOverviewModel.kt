/*
 * Pairs a field label with its FormFieldBody, optionally grouped and ordered.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.formViews.model

data class FormFieldOverviewModel(val label: String, val body: FormFieldBody, val group: String? = null, val order: Int  = 0)
