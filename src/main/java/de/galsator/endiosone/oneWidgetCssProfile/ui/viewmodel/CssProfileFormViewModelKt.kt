/*
 * Decides whether one submitted value is valid for its field's type and stores the result under
 * the value's key. Combo, checkbox and radio fields need a non-blank value, date fields need a
 * value that parses as a Long, and every other type must match the field's regex.
 */
@file:JvmName("CssProfileFormViewModelKt")

package de.galsator.endiosone.oneWidgetCssProfile.ui.viewmodel

import de.galsator.endiosone.oneWidgetCssProfile.data.network.model.response.FormField
import de.galsator.endiosone.oneWidgetCssProfile.data.network.model.response.FormFieldValue

import java.util.regex.Pattern

internal fun handleNeedsValidation(
    inputKey: String,
    userInput: FormFieldValue,
    formField: FormField,
    validationsMap: MutableMap<String, Boolean>,
) {
    when (formField.type) {
        "COMBO" -> validationsMap[inputKey] =
            !userInput.value.isNullOrBlank()

        "CHECK_BOX" -> validationsMap[inputKey] =
            !userInput.value.isNullOrBlank()

        "RADIO" -> validationsMap[inputKey] =
            !userInput.value.isNullOrBlank()

        "DATE" -> validationsMap[inputKey] = isLong(userInput)

        else -> validationsMap[inputKey] = userInputMatches(userInput, formField)
    }
}

private fun isLong(userInput: FormFieldValue): Boolean {
    // For example "12345" passes while "12-34" fails.
    val value = userInput.value?.toLongOrNull()
    return value != null
}

private fun userInputMatches(userInput: FormFieldValue, formField: FormField): Boolean {
    val userInputString = userInput.value ?: ""
    // Pattern.matches needs the whole string to match, so "ab1" fails "[a-z]+"; a null value is
    // tested as an empty string.
    val validation = formField.validation ?: ".+"
    return Pattern.matches(validation, userInputString) &&
            userInputString.isNotBlank()
}
