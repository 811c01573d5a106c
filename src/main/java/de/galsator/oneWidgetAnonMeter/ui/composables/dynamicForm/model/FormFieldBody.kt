/*
 * Carries a field's identifiers and values, with a default for every property.
 */
package de.galsator.oneWidgetAnonMeter.ui.composables.dynamicForm.model

data class FormFieldBody(
    val objectHash: String = "",
    val id: Int? = null,
    val key: String? = null,
    var formFieldValues: List<FormFieldValueModel> = emptyList()
)
