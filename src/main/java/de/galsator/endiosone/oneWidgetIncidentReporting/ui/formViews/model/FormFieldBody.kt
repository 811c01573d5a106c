/*
 * Request body pairing a field's id and key with its values.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.formViews.model

data class FormFieldBody(
    val id: Int? = null,
    val key: String? = null,
    val formFieldValues: List<FormFieldValueModel> = emptyList()
)
