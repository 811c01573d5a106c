/*
 * One profile form field defined by the server, with derived flags that decide validation and
 * interactivity.
 */
package de.galsator.endiosone.oneWidgetCssProfile.data.network.model.response

data class FormField(
    val key: String?,
    val objectHash: String?,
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
    val formFieldValues: List<FormFieldValue>?,
) {
    val isNotOptional
        get() = !optional

    val validationIsNotValid
        get() = validation == null || validation.isBlank()

    /**
     * True only for a required field whose validation string is non-blank; optional fields and
     * null or blank validation skip it.
     */
    val needsValidation
        get() = isNotOptional && !validationIsNotValid


    /**
     * Every type except HEADLINE and TEXT_ONLY counts as interactive.
     */
    val isInteractive
        get() = type != "HEADLINE" && type != "TEXT_ONLY"

    val hasValues
        get() = formFieldValues?.filter { !it.value.isNullOrBlank() }?.isNotEmpty() ?: false

    /**
     * Matches the field's own key or any value's key; with no argument it matches null keys.
     */
    fun hasKey(key: String? = null): Boolean =
        this.key == key ||
            (formFieldValues?.takeIf { it.isNotEmpty() }?.any { it.key == key } ?: false)
}
