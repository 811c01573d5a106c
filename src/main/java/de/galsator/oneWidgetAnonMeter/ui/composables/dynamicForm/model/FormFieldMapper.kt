/*
 * Converts form field descriptions parsed from JSON into the UI field models, and turns those
 * models back into request bodies that carry each field's identity and current values.
 */
package de.galsator.oneWidgetAnonMeter.ui.composables.dynamicForm.model

/**
 * Maps one field to one model, keeping list order. A required field gets an asterisk on its label:
 * label "Name" with optional false becomes "Name*". Missing default values become an empty list.
 */
fun List<FormFieldNetworkModel>.toDynamicFormFieldModels(): List<DynamicFormFieldModel> {
    return this.map {
        DynamicFormFieldModel(
            id = it.id,
            objectHash = it.objectHash,
            key = it.key,
            type = it.type,
            label = if (it.optional) it.label else "${it.label}*",
            tooltip = it.tooltip,
            selectionType = it.selectionType,
            order = it.order,
            validation = it.validation,
            validationDescription = it.validationDescription,
            defaultValues = it.defaultValues ?: listOf(),
            formFieldValues = it.formFieldValues,
            isOptional = it.optional,
            isEnabled = !it.readOnly,
            isMasked = it.masked,
            group = it.group,
            isVisible = it.visible
        )
    }
}

/**
 * Keeps only the identity fields and the current values, so edited values are sent back under the
 * same objectHash, id and key.
 */
fun List<DynamicFormFieldModel>.toFormFieldBodies(): List<FormFieldBody> {
    return this.map {
        FormFieldBody(
            objectHash = it.objectHash,
            id = it.id,
            key = it.key,
            formFieldValues = it.values
        )
    }
}
