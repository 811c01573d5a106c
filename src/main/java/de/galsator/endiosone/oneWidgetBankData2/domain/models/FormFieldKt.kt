/*
 * Converts a domain FormField into the network response FormField, passing each field in
 * constructor order. Nested values go through FormFieldHelpers.formFieldToNetworkField only when
 * present, so a null list stays null.
 */
@file:JvmName("FormFieldKt")

package de.galsator.endiosone.oneWidgetBankData2.domain.models

import de.galsator.endiosone.oneWidgetBankData2.presentation.ui.iban.util.FormFieldHelpers

fun FormField.toNetworkModel(): de.galsator.endiosone.oneWidgetBankData2.data.network.response.FormField {
    val networkFormFieldValues = formFieldValues?.let {
        FormFieldHelpers.formFieldToNetworkField(it)
    }
    return de.galsator.endiosone.oneWidgetBankData2.data.network.response.FormField(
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
        networkFormFieldValues
    )
}
