/*
 * Builds Android input views for form fields from CredentialModel data. getView returns a
 * BooleanFormFieldView for Boolean fields and otherwise calls getEditText, which wraps a
 * OneTextInputEditText in a OneTextInputLayout and configures it by type and key. Combo fields and
 * the birthday field become read-only dropdowns: a tap hides the keyboard and opens a
 * single-choice dialog or a date picker, and that dialog's OK handler writes its result back into
 * the same edit text. All other fields get a keyboard type, an autofill hint and optional password
 * masking.
 */
package de.galsator.endiosone.foundation.auth.ui.extensions

import android.content.Context
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import com.google.android.material.textfield.TextInputLayout
import de.galsator.endiosone.foundation.auth.R
import de.galsator.endiosone.foundation.auth.ui.customViews.BooleanFormFieldView
import de.galsator.endiosone.foundation.auth.ui.enums.KeyboardType
import de.galsator.endiosone.foundation.auth.ui.register.BIRTHDAY_DATE_FORMAT
import de.galsator.endiosone.foundation.user.domain.model.CredentialModel
import de.galsator.endiosone.foundation.views.OneDialog
import de.galsator.endiosone.foundation.views.OneTextInputEditText
import de.galsator.endiosone.foundation.views.OneTextInputLayout
import de.galsator.endiosone.foundation.views.pickers.date.OneDatePickerDialog
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * A single params object, full width and content height, is shared by every layout and edit text
 * built here.
 */
private val inputLayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

fun CredentialModel.getView(context: Context): View {
    return if (type == "Boolean") {
        BooleanFormFieldView(context, caption, key)
    } else {
        this.getEditText(context)
    }
}

fun CredentialModel.getEditText(context: Context): TextInputLayout {
    val inputLayout = OneTextInputLayout(context)
    inputLayout.hint =
        when {
            // Required fields are marked by appending an asterisk, so the caption Email becomes
            // Email*.
            needValidation -> "$caption*"
            else -> caption
        }
    inputLayout.layoutParams = inputLayoutParams
    inputLayout.background = null
    inputLayout.setPadding(0,0,0, context.resources.getDimensionPixelSize(de.galsator.endiosone.foundation.views.utils.R.dimen.two_grid_unit))

    val editText =
        OneTextInputEditText(inputLayout.context).apply {
            background = null
            layoutParams = inputLayoutParams
            tag = key
        }
    inputLayout.addView(editText)

    // Branch order matters: a Combo type is checked before the birthday key, so a birthday
    // credential of type Combo gets the choice dialog, not the date picker.
    when {
        type == "Combo" -> {
            inputLayout.toCombo()
            editText.hideCursor()
            editText.setOnClickListener {
                it.hideKeyboard()
                createRadioDialog(this, context, editText).show()
            }
        }

        key == "birthday" -> {
            inputLayout.toCombo()
            editText.hideCursor()
            editText.setOnClickListener {
                it.hideKeyboard()
                val date = Calendar.getInstance()
                val currentValue = editText.text.toString()
                // The picker opens on today's date unless the field already holds text that parses
                // as a German medium date such as 01.02.1990; unparseable text is logged and today
                // is kept.
                if (currentValue.isNotEmpty()) {
                    try {
                        SimpleDateFormat.getDateInstance(DateFormat.MEDIUM, Locale.GERMAN).parse(currentValue)?.let {
                            date.time = it
                        }
                    } catch (e: ParseException) {
                        Log.e(CredentialModel::class.java.simpleName, "Could not parse date", e)
                    }
                }
                createDatePickerDialog(context, editText, date).show()
            }
        }
        else -> {
            // Unknown or null types fall back to plain text input, and the raw type string is also
            // passed on as the autofill hint.
            editText.inputType = KeyboardType.getInputType(type)
            ViewCompat.setAutofillHints(editText, type)

            if (masked) {
                editText.transformationMethod = PasswordTransformationMethod()
                inputLayout.endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
            } else {
                editText.transformationMethod = null
            }
        }
    }

    return inputLayout
}

private fun createRadioDialog(
    formModel: CredentialModel,
    context: Context,
    dest: EditText
): OneDialog {
    // A new dialog is built on every tap, so the preselected item is always the first one, not the
    // value currently in the field.
    var selectedIndex = 0
    return OneDialog(context).apply {
        setTitle(formModel.caption)
        setSingleChoiceItems(formModel.values ?: emptyList(), selectedIndex) { selectedIndex = it }
        setPositiveButton(context.getString(android.R.string.ok)) {
            formModel.values?.let {
                // Pressing OK without touching the list writes the first value; the size check
                // skips writing when the list is empty.
                if (it.size > selectedIndex) dest.setText(it[selectedIndex])
            }
        }
        setNegativeButton(context.getString(R.string.register_cancel_dialog_button_cancel)) { }
    }
}

private fun createDatePickerDialog(
    context: Context,
    dest: EditText,
    date: Calendar
): OneDatePickerDialog {
    return OneDatePickerDialog(
        context,
        date.get(Calendar.YEAR),
        date.get(Calendar.MONTH),
        date.get(Calendar.DAY_OF_MONTH),
        false,
        true
    ).apply {
        // The chosen day is formatted with BIRTHDAY_DATE_FORMAT and written into the field, while
        // Cancel leaves the field unchanged.
        setPositiveButton(context.getString(android.R.string.ok)) { year, month, day ->
            dest.setText(BIRTHDAY_DATE_FORMAT.format(getDate(year, month, day).time))
        }
        setNegativeButton(context.getString(R.string.register_cancel_dialog_button_cancel)) { }
    }
}

private fun getDate(year: Int, month: Int, dayOfMonth: Int) = Calendar.getInstance().apply {
    set(Calendar.YEAR, year)

    // Calendar months are zero-based
    set(Calendar.MONTH, month)

    set(Calendar.DAY_OF_MONTH, dayOfMonth)
}

private fun View.hideKeyboard() {
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Making the field non-focusable keeps the soft keyboard and the text cursor from appearing, so a
 * tap only reaches the click listener that opens the picker.
 */
private fun EditText.hideCursor() {
    isFocusable = false
    isCursorVisible = false
}
