/*
 * Renders one field of a password-recovery form as a Material text field whose behavior is chosen
 * by the field's type string. The trailing icon comes from iconResource, where an error warning
 * takes priority. A tap on it is dispatched by type: date fields open a date picker, combo and
 * radio fields open a single-choice dialog, and password fields toggle masking. Picked values take
 * the same path as typed input: they write the remembered fieldText state and call
 * textChangeListener. The field's error string drives both the isError flag and a caption under
 * the field, and a preview shows one field of each type.
 */
package de.galsator.endiosone.foundation.auth.external.password.composables

import android.content.Context

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material.icons.outlined.DateRange
import androidx.compose.material.icons.outlined.KeyboardArrowRight
import androidx.compose.material.icons.outlined.Visibility
import androidx.compose.material.icons.outlined.VisibilityOff
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation

import de.galsator.endiosone.foundation.auth.external.data.model.PasswordRecoveryFormField
import de.galsator.endiosone.foundation.auth.external.data.model.PasswordRecoveryFormFieldValue
import de.galsator.endiosone.foundation.compose.utils.OneDimen
import de.galsator.endiosone.foundation.views.OneDialog
import de.galsator.endiosone.foundation.views.pickers.date.OneDatePickerDialog

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Type codes compared with formField.type; TEXT_BOX or any other string gets no trailing icon
 * unless the field has an error.
 */
const val FORM_FIELD_TYPE_COMBO = "COMBO"
const val FORM_FIELD_TYPE_DATE = "DATE"
const val FORM_FIELD_TYPE_PASSWORD = "PASSWORD"
const val FORM_FIELD_TYPE_RADIO = "RADIO"
const val FORM_FIELD_TYPE_TEXT_BOX = "TEXT_BOX"

/**
 * An error always wins, so a failing password field shows the warning instead of the eye icon. A
 * masked password shows Visibility, meaning a tap reveals it, and an unmasked one shows
 * VisibilityOff.
 */
@Composable
private fun PasswordRecoveryFormField.iconResource(isTextMasked: Boolean = true): ImageVector? {
    return if (error != null) {
        Icons.Filled.Warning
    } else when (type) {
        FORM_FIELD_TYPE_DATE -> Icons.Outlined.DateRange
        FORM_FIELD_TYPE_COMBO, FORM_FIELD_TYPE_RADIO -> Icons.Outlined.KeyboardArrowRight
        FORM_FIELD_TYPE_PASSWORD -> if (isTextMasked) Icons.Outlined.Visibility else Icons.Outlined.VisibilityOff
        else -> null
    }
}

/**
 * Draws nothing when iconResource yields null, so plain text fields without an error have no
 * trailing button; the label doubles as the icon's content description.
 */
@Composable
private fun PasswordRecoveryFormField.OneFormFieldTrailingIcon(
    isTextMasked: Boolean = true,
    clickListener: () -> Unit
) {
    iconResource(isTextMasked)?.let { resource ->
        IconButton(onClick = clickListener) {
            Icon(imageVector = resource, contentDescription = label)
        }
    }
}

/**
 * Colors are read from the current MaterialTheme, so they follow theme changes; the trailing icon
 * uses the secondary color.
 */
@Composable
private fun textFieldColors(): TextFieldColors = TextFieldDefaults.textFieldColors(
    backgroundColor = MaterialTheme.colors.surface,
    cursorColor = MaterialTheme.colors.onSurface,
    focusedIndicatorColor = MaterialTheme.colors.secondary,
    unfocusedIndicatorColor = MaterialTheme.colors.onSurface,
    trailingIconColor = MaterialTheme.colors.secondary
)

/**
 * Opens a date dialog preset to today and passes the chosen day to result as dd.MM.yyyy text;
 * Cancel only dismisses, so result is not called.
 */
@Suppress("MagicNumber")
private fun showDatePicker(context: Context, result: (String) -> Unit) {
    Calendar.getInstance().let { calendar ->
        OneDatePickerDialog(
            context,
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH]
        ).apply {
            setPositiveButton(context.getString(android.R.string.ok)) { year, month, dayOfMonth ->
                calendar[Calendar.YEAR] = year
                calendar[Calendar.MONTH] = month
                calendar[Calendar.DAY_OF_MONTH] = dayOfMonth
                // The pattern pads with zeros, so day 5 becomes "05".
                SimpleDateFormat("dd.MM.yyyy", Locale.GERMANY)
                    .format(calendar.time).also(result)
            }
            setNegativeButton(context.getString(android.R.string.cancel)) { dismiss() }
            show()
        }
    }
}

/**
 * Offers the field's option values in a single-choice dialog and reports the one confirmed with
 * OK. Options whose value is null are dropped, so indexes refer to the filtered list.
 */
private fun PasswordRecoveryFormField.showRadioDialog(context: Context, result: (String) -> Unit) {
    var selected: Int
    (formFieldValues?.mapNotNull { it.value } ?: emptyList()).let { values ->
        selected = values.indexOf(value ?: 0)
        OneDialog(context).apply {
            setTitle(label)
            // Tapping an item only updates the local index; result waits for OK.
            setSingleChoiceItems(values, selected) { selected = it }
            setPositiveButton(context.getString(android.R.string.ok)) {
                // nothing is selected while the index is negative
                if (selected >= 0 && values.size > selected) {
                    result.invoke(values[selected])
                }
            }
            // Cancel discards the tapped choice without calling result.
            setNegativeButton(context.getString(android.R.string.cancel)) { }
            show()
        }
    }
}

@Composable
fun PasswordRecoveryFormField(formField: PasswordRecoveryFormField, textChangeListener: (String) -> Unit = {}) {
    // Captured here because the dialogs are classic views that need a Context when the icon is
    // tapped, outside composition.
    val context = LocalContext.current
    Column {
        // Keyed on nothing, so this text survives recomposition with a new formField and resets
        // only when the composable leaves composition.
        var fieldText by remember {
            // multiple form field values are not supported, therefore we default to the first value
            mutableStateOf(formField.formFieldValues?.firstOrNull()?.value ?: "")
        }
        val isMasked = (formField.masked == true)
        // Starts masked only when masked is true, so a password field with masked unset, like the
        // first preview entry, begins in clear text. A change of the flag resets any user toggle.
        var maskText by remember(isMasked) {
            mutableStateOf(formField.masked == true)
        }
        // Read-only for readOnly fields and for whatever isNonTextType reports, so picker-driven
        // fields change only through the icon. The IME key is Done when isLast is true and Next
        // otherwise.
        TextField(
            modifier = Modifier.fillMaxWidth(),
            readOnly = formField.readOnly == true || formField.isNonTextType(),
            value = fieldText,
            onValueChange = {
                fieldText = it
                textChangeListener.invoke(fieldText)
            },
            label = {
                formField.label?.let { label ->
                    FormFieldErrorLabel(label)
                }
            },
            textStyle = MaterialTheme.typography.body1.copy(color = MaterialTheme.colors.onSurface),
            isError = formField.error != null,
            trailingIcon = {
                formField.OneFormFieldTrailingIcon(
                    isTextMasked = maskText
                ) {
                    // Dispatch goes by type, not by the icon shown. A password field with the
                    // error warning still toggles masking on tap, and a text box with an error
                    // gets a warning button whose tap does nothing.
                    when (formField.type) {
                        FORM_FIELD_TYPE_DATE -> showDatePicker(context) {
                            fieldText = it
                            textChangeListener.invoke(it)
                        }

                        FORM_FIELD_TYPE_COMBO, FORM_FIELD_TYPE_RADIO -> formField.showRadioDialog(context) {
                            fieldText = it
                            textChangeListener.invoke(it)
                        }

                        FORM_FIELD_TYPE_PASSWORD -> {
                            maskText = !maskText
                        }
                    }
                }
            },
            visualTransformation = if (maskText) {
                PasswordVisualTransformation()
            } else {
                VisualTransformation.None
            },
            keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = if (formField.type == FORM_FIELD_TYPE_PASSWORD) {
                    KeyboardType.Password
                } else {
                    KeyboardType.Text
                },
                imeAction = if (formField.isLast) ImeAction.Done else ImeAction.Next
            ),
            colors = textFieldColors()
        )
        // Shown only when error is non-null, the same condition that sets isError above.
        formField.error?.let { error ->
            FormFieldErrorText(error)
        }
    }
}

/**
 * Renders the field's label as a caption with top padding, in onBackground color whatever the
 * error state.
 */
@Composable
private fun FormFieldErrorLabel(label: String) {
    Text(
        modifier = Modifier
            .padding(top = OneDimen.twoGridUnits),
        text = label,
        color = MaterialTheme.colors.onBackground,
        style = MaterialTheme.typography.caption,
    )
}

/**
 * Shows the error message in the theme's error color, padded to sit under the field.
 */
@Composable
private fun FormFieldErrorText(error: String) {
    Text(
        modifier = Modifier
            .padding(
                horizontal = OneDimen.twoGridUnits,
                vertical = OneDimen.oneAndAHalfGridUnits
            ),
        text = error,
        color = MaterialTheme.colors.error,
        style = MaterialTheme.typography.caption
    )
}

/**
 * One sample per type, with two password entries that differ only in masked so both initial mask
 * states appear.
 */
private val previewFormFields =
    listOf(
        PasswordRecoveryFormField(
            type = FORM_FIELD_TYPE_PASSWORD,
            label = "Passwort",
            formFieldValues =
                listOf(
                    PasswordRecoveryFormFieldValue(
                        value = "123456"
                    )
                )
        ),
        PasswordRecoveryFormField(
            type = FORM_FIELD_TYPE_PASSWORD,
            label = "Passwort versteckt",
            masked = true,
            formFieldValues =
                listOf(
                    PasswordRecoveryFormFieldValue(
                        value = "123456"
                    )
                )
        ),
        PasswordRecoveryFormField(
            type = FORM_FIELD_TYPE_DATE,
            label = "Datum",
        ),
        PasswordRecoveryFormField(
            type = FORM_FIELD_TYPE_COMBO,
            label = "Combo",
        ),
        PasswordRecoveryFormField(
            type = FORM_FIELD_TYPE_RADIO,
            label = "Radio",
        ),
        PasswordRecoveryFormField(
            type = FORM_FIELD_TYPE_TEXT_BOX,
            label = "Text",
        )
    )

/**
 * Stacks every sample field one grid unit apart, each with the default no-op listener.
 */
@Composable
fun PasswordRecoveryFormFieldPreview() {
    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(space = OneDimen.oneGridUnits)
    ) {
        previewFormFields.forEach { PasswordRecoveryFormField(it) }
    }

}
