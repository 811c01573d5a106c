package de.galsator.oneWidgetAnonMeter.ui.composables.dynamicForm.model

/**
 * Data class representing a dynamic form field model.
 *
 * @property id The identifier for the form field (optional).
 * @property objectHash The hash associated with the form field.
 * @property key A key used for identifying the form field.
 * @property type The type of the form field, based on the [FormFieldType] enum.
 * @property label The label or display name for the form field.
 * @property tooltip A tooltip providing additional information about the form field.
 * @property selectionType The selection type for the form field, if applicable (based on [FormFieldSelectionType] enum).
 * @property order The order of the form field.
 * @property validation The validation rule for the form field value.
 * @property validationDescription A description of the validation rules for the form field.
 * @property defaultValues A list of default values for the form field.
 * @property formFieldValues A list of values associated with the form field.
 * @property isOptional Flag indicating if the form field is optional.
 * @property isEnabled Flag indicating if the form field is enabled.
 * @property isMasked Flag indicating if the form field values should be masked.
 * @property group The group to which the form field belongs, if applicable.
 * @property isVisible Flag indicating if the form field is visible in the form.
 * @property hasInputError Flag indicating if the field has an input error.
 * @property values A list of currently entered or selected values for the form field.
 */
data class DynamicFormFieldModel(
    val id: Int? = null,
    val objectHash: String = "",
    val key: String = "",
    val type: FormFieldType? = FormFieldType.TEXT_BOX,
    val label: String = "",
    val tooltip: String = "",
    val selectionType: FormFieldSelectionType? = null,
    val order: Int = 0,
    val validation: String? = null,
    val validationDescription: String? = null,
    val defaultValues: List<String> = emptyList(),
    val formFieldValues: List<FormFieldValueModel>? = null,
    val isOptional: Boolean = false,
    val isEnabled: Boolean = false,
    val isMasked: Boolean = false,
    val group: String? = null,
    val isVisible: Boolean = true,
    var hasInputError: Boolean = false,
    var values: List<FormFieldValueModel> = emptyList()
)
