/*
 * Validates edited profile form values against their field definitions and publishes per-field
 * results for the view to observe. doValidation matches each value to its field by key, records a
 * result through handleNeedsValidation or an emptiness check, and posts a KeyValidationObject for
 * each validated field.
 */
package de.galsator.endiosone.oneWidgetCssProfile.ui.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneWidgetCssProfile.data.network.model.response.FormField
import de.galsator.endiosone.oneWidgetCssProfile.data.network.model.response.FormFieldValue
import de.galsator.endiosone.oneWidgetCssProfile.domain.model.KeyValidationObject

internal class CssProfileFormViewModel(
    application: Application,
) : StatefulViewModel<Unit>(galsatorApplication = application) {
    private val _keyValidationObject = MutableLiveData<KeyValidationObject>()
    internal val keyValidationObject: LiveData<KeyValidationObject> get() = _keyValidationObject
    val fieldValidate = MutableLiveData<ViewAction.ProfileValidate>()

    fun doValidation(
        fields: List<FormField>,
        updatedFormFieldsValues: List<FormFieldValue>,
    ): Boolean {
        val validationsMap = mutableMapOf<String, Boolean>()

        updatedFormFieldsValues.forEach { userInput ->
            val userValuesFormfield = fields.firstOrNull { formField ->
                formField.hasKey(userInput.key ?: "")
            }
            if (userValuesFormfield != null) {
                val inputKey = userInput.key ?: ""
                if (userValuesFormfield.needsValidation) {
                    handleNeedsValidation(inputKey, userInput, userValuesFormfield, validationsMap)
                     // Setting the value directly delivers each field's result to observers.
                     _keyValidationObject.value =
                        KeyValidationObject(
                            validationsMap[inputKey],
                            inputKey,
                            userValuesFormfield.validationDescription
                        )
                } else if (userValuesFormfield.isNotOptional) {
                    // Fields that are optional and need no validation never enter the map, so they
                    // always pass.
                    validationsMap[userInput.key ?: ""] =
                        userInput.value?.toString().orEmpty().isNotEmpty()
                }
            }
        }
        // One false entry fails the whole form; an empty value list returns true.
        return !validationsMap.containsValue(false)
    }
    var initialFormFields: List<FormFieldValue> = listOf()
}
