/*
 * Builds the screen with a header, one input row per form field, an optional loading overlay and a
 * submit button underneath. The button's enabled flag starts from each field's first preset value,
 * then follows the fields' typed values on every edit. Those edits are written straight into the
 * shared field objects. Clicking the button shows the loader before the caller's listener runs.
 */
package de.galsator.endiosone.foundation.auth.external.password.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import de.galsator.endiosone.foundation.auth.external.data.model.PasswordRecoveryFormField
import de.galsator.endiosone.foundation.auth.external.data.model.PasswordRecoveryFormFieldValue
import de.galsator.endiosone.foundation.compose.utils.OneDimen

@Composable
fun PasswordAuthenticationFragmentContent(
    headline: String,
    description: String,
    buttonText: String,
    formFields: List<PasswordRecoveryFormField>,
    buttonClickListener: () -> Unit = {}
) {

    PasswordRecoveryMainColumn {
        /*
        Whether every field comes with a non-blank first value. It is recomputed when the fields change
        and resets the button state below.
        */
        val isInitialButtonEnabled = remember(formFields) {
            // With the preview's fields, each first value is "man", so the button starts enabled.
            // For an empty list, all() is vacuously true, so the isNotEmpty check is what keeps it
            // disabled.
            mutableStateOf(formFields.all { it.formFieldValues?.firstOrNull()?.value?.isNotBlank() == true } && formFields.isNotEmpty())
        }
        // This value represents the current state of the button and can be changed at any time

        var isButtonEnabled by remember(isInitialButtonEnabled.value) {
            // The key is the Boolean itself, not the list. A new field list with the same starting
            // result keeps whatever state the user's edits produced, while a changed result
            // replaces it.
            mutableStateOf(isInitialButtonEnabled.value)
        }


        // Loading is shown while there are no fields. When the list becomes non-empty, the key
        // flips and the indicator is reset to hidden.
        var isLoading by remember(formFields.isEmpty()) {
            mutableStateOf(formFields.isEmpty())
        }


        // Weight with fill false lets this scrolling column take only the height it needs, up to
        // the space left, so the button below stays on screen.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f, false)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            PasswordRecoveryHeader(headline, description)
            Box(
                contentAlignment = Alignment.Center
            ) {

                Column (
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(OneDimen.twoGridUnits),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Each edit stores the text on the field object and re-checks every field's
                    // value. Editing one row therefore enables the button only once all rows hold
                    // non-blank text.
                    formFields.forEach { formField ->
                        PasswordRecoveryFormField(
                            formField = formField,
                            textChangeListener = { changedString ->
                                formField.value = changedString
                                isButtonEnabled = formFields.all { it.value?.isNotBlank() == true }
                            }
                        )
                    }
                }
                // The indicator is drawn after the fields in the centered Box, so it sits on top
                // of them.
                if(isLoading){
                    PasswordRecoveryLoadingIndicator()
                }
            }
        }
        // The click sets loading first and nothing here clears it, so the indicator stays until
        // the field list's emptiness changes.
        PasswordRecoveryButton(
            text = buttonText,
            enabled = isButtonEnabled,
            clickListener = {
                isLoading = true
                buttonClickListener()
            }
        )
    }
}

/**
 * Sample field for the preview. The error text is set after construction, so the preview also
 * shows the error state.
 */
private val previewFormField = PasswordRecoveryFormField(
    key = "salutation",
    type = "COMBO",
    optional = true,
    validation = "<your RegEx here>",
    validationDescription = "You have to choose one of the choices",
    label = "Salutation",
    tooltip = "Please choose your salutation",
    defaultValues = listOf("Divers"),
    formFieldValues = listOf(
        PasswordRecoveryFormFieldValue(
            key = "man",
            value = "Herr"
        ),
        PasswordRecoveryFormFieldValue(
            key = "woman",
            value = "Frau"
        ),
        PasswordRecoveryFormFieldValue(
            key = "divers",
            value = "Divers"
        )
    ),
).apply { error = "This is an error" }

@Preview
@Composable
fun PasswordAuthenticationFragmentPreview() {
    // The same field instance appears twice, so both rows share one value object.
    PasswordAuthenticationFragmentContent(
        headline = "Verifizierung",
        description = "Bitte geben Sie Ihre Daten ein",
        buttonText = "Weiter",
        formFields = listOf(
            previewFormField,
            previewFormField
        )
    )
}
