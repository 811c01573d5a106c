/*
 * Models one form field from a network response, with its type, order, validation and display
 * settings. The value property picks where the current value lives, based on the field's type.
 */
package de.galsator.oneWidgetLottery.data.network.model

data class FormField(
    val key: String?,
    val type: String,
    val selectionType: String?,
    val order: Int,
    val optional: Boolean,
    val masked: Boolean,
    val validation: String?,
    val validationDescription: String?,
    val label: String?,
    val tooltip: String?,
    val readOnly: Boolean,
    val defaultValues: List<String>?,
    val formFieldValues: List<FormFieldValue>?
) {
    companion object {
        const val TYPE_COMBO = "COMBO"
        const val TYPE_RADIO = "RADIO"
    }

    // Helper to get the value directly
    val value: String?
        get() = when (type) {
            // Combo and radio fields read their first default value, and all other types read the
            // first formFieldValues entry. An empty or null list gives null, and the type match is
            // case-sensitive.
            TYPE_COMBO, TYPE_RADIO -> defaultValues?.firstOrNull()
            else -> formFieldValues?.firstOrNull()?.value
        }
}
