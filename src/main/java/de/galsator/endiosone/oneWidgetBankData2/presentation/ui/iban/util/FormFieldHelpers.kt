package de.galsator.endiosone.oneWidgetBankData2.presentation.ui.iban.util

import de.galsator.endiosone.oneWidgetBankData2.data.network.response.FormField
import de.galsator.endiosone.oneWidgetBankData2.domain.models.FormFieldValue

object FormFieldHelpers {
    /**
     * Converts domain key/value pairs into network models, one per input in the same order; an
     * empty list gives an empty list.
     */
    internal fun formFieldToNetworkField(
        list: List<FormFieldValue>
    ): List<de.galsator.endiosone.oneWidgetBankData2.data.network.response.FormFieldValue> {
        return list.map { it.toNetworkModel() }
    }

    /**
     * Only called from the FormField mapping below, to turn each field's nested network values
     * back into domain values.
     */
    private fun formFieldToModelField(
        list: List<de.galsator.endiosone.oneWidgetBankData2.data.network.response.FormFieldValue>
    ): List<FormFieldValue> {
        return list.map { it.toDomainModel() }
    }

    internal fun accountHolderToModel(list: List<FormField>?): List<de.galsator.endiosone.oneWidgetBankData2.domain.models.FormField> {
        // A null list from the network becomes an empty list, so callers never receive null.
        return list?.map { it.toDomainModel() } ?: listOf()
    }

    private fun FormFieldValue.toNetworkModel(): de.galsator.endiosone.oneWidgetBankData2.data.network.response.FormFieldValue {
        return de.galsator.endiosone.oneWidgetBankData2.data.network.response.FormFieldValue(key = this.key, value = this.value)
    }

    private fun de.galsator.endiosone.oneWidgetBankData2.data.network.response.FormFieldValue.toDomainModel(): FormFieldValue {
        return FormFieldValue(key = this.key, value = this.value)
    }

    private fun FormField.toDomainModel(): de.galsator.endiosone.oneWidgetBankData2.domain.models.FormField {
        // Arguments are passed by position, so their order must match the domain constructor's
        // parameter order. Nested formFieldValues stay null when the network field has none,
        // rather than becoming an empty list.
        return de.galsator.endiosone.oneWidgetBankData2.domain.models.FormField(
            key,
            objectHash,
            type,
            selectionType,
            order,
            optional,
            masked,
            validation,
            validationDescription,
            label,
            tooltip,
            readOnly,
            defaultValues,
            formFieldValues?.let { formFieldToModelField(it) }
        )
    }
}
