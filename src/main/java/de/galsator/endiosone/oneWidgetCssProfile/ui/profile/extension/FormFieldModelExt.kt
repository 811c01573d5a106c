/*
 * Builds Android views for a profile form from FormField descriptions and reads the user's input
 * back out of them. editableView turns text, date, radio and combo fields into an inflated text
 * input layout and returns the layout's root together with the id of its edit text.
 * toggleGroupView builds vertical groups of radio buttons or switches under a headline, and
 * readableView builds read-only text. For radio and combo fields, the edit text's tag holds the
 * chosen key, which getRadioDialog writes. toFormFieldValues walks a map from key to (type, view,
 * view) and turns text, tags, parsed dates and switch states back into FormFieldValue objects.
 */
package de.galsator.endiosone.oneWidgetCssProfile.ui.profile.extension

import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioGroup
import androidx.collection.ArrayMap
import androidx.core.view.ViewCompat
import androidx.core.view.children
import com.google.android.material.textfield.TextInputLayout
import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColor
import de.galsator.endiosone.foundation.theme.domain.attr.color.getViewGroupBackgroundSolidColor
import de.galsator.endiosone.foundation.theme.domain.attr.color.setTextColorForAppBackground
import de.galsator.endiosone.foundation.theme.domain.style.OneStyles
import de.galsator.endiosone.foundation.theme.utils.toSemiTransparentColor
import de.galsator.endiosone.foundation.views.OneDialog
import de.galsator.endiosone.foundation.views.OneRadioButton
import de.galsator.endiosone.foundation.views.OneSwitch
import de.galsator.endiosone.foundation.views.OneTextInputEditText
import de.galsator.endiosone.foundation.views.OneTextInputLayout
import de.galsator.endiosone.foundation.views.OneTextView
import de.galsator.endiosone.oneWidgetCssProfile.R
import de.galsator.endiosone.oneWidgetCssProfile.data.network.model.response.FormField
import de.galsator.endiosone.oneWidgetCssProfile.data.network.model.response.FormFieldValue
import de.galsator.endiosone.oneWidgetCssProfile.databinding.TemplateEdittextCssProfileBinding
import de.galsator.endiosone.oneWidgetCssProfile.ui.profile.util.KeyboardType
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.regex.Pattern
import org.koin.core.context.GlobalContext

/**
 * Shared by the date picker's output and by toFormFieldValues' parsing, so a picked date
 * round-trips to epoch milliseconds on export.
 */
internal val DATE_FORMAT: DateFormat = SimpleDateFormat.getDateInstance(SimpleDateFormat.MEDIUM, Locale.GERMAN)
/**
 * Matches the value List.indexOf returns when an item is missing.
 */
private const val ELEMENT_NOT_FOUND = -1
const val TYPE_TEXT_ONLY = "TEXT_ONLY"
const val TYPE_RADIO = "RADIO"
const val TYPE_TEXT_BOX = "TEXT_BOX"
const val TYPE_COMBO = "COMBO"
const val TYPE_DATE = "DATE"
/**
 * Switch groups are recognised by the type string CHECK_BOX, not by a SWITCH string.
 */
const val TYPE_SWITCH = "CHECK_BOX"
const val TYPE_HEADLINE = "HEADLINE"

/**
 * Lazily injected from the global Koin context, so Koin must be started before any toggle group is
 * first built.
 */
val styles: OneStyles by GlobalContext.get().inject()
/**
 * Read once when this file's top-level state initialises, so later theme changes do not reach the
 * end icons tinted with it.
 */
val secondaryColor = ThemeComponent.commonColors.secondary
/**
 * A getter, so every access recomputes the contrast against the group background's current solid
 * colour.
 */
private val textColor: Int
    get() = ThemeComponent.styles.view.groupBackgroundStyle.attributes.colorsBackground?.solid.getContrastingColor()
/**
 * The returned id is the edit text's generated id, which is also stored as its initial tag. The
 * three callbacks default to no-ops. Which of them can fire depends on the type: radio and combo
 * fields call onTextChangedListener after a dialog choice, date fields also call onOpenDatePicker,
 * and all other types call both text and focus callbacks.
 */
internal fun FormField.editableView(
    context: Context,
    onOpenDatePicker: () -> Unit = {},
    onFocusChangeListener: () -> Unit = {},
    onTextChangedListener: () -> Unit = {},
): Pair<View, Int> {
    val binding = TemplateEdittextCssProfileBinding.inflate(LayoutInflater.from(context))
    val editText = binding.cssProfileTemplateEdittext
    val inputLayout = binding.cssProfileTemplateInputlayout


    // A fresh id per field lets several copies of the same template sit in one parent without
    // clashing ids.
    val viewId = View.generateViewId()

    // Radio and combo fields overwrite this tag with a default value or a key later. Until then,
    // toFormFieldValues would export this numeric id as their value.
    editText.tag = viewId
    editText.id = viewId
    editText.isEnabled = !readOnly
    // A trailing asterisk marks required fields; the same rule is used by the headline helpers.
    inputLayout.hint = if (isNotOptional) "$label*" else label
    inputLayout.helperText = tooltip
    inputLayout.isEnabled = !readOnly
    when (type) {
        TYPE_RADIO -> {
            inputLayout.toCombo()
            // Only the first default is used. The tag is set to the default's text here, and it
            // becomes a key only once getRadioDialog finds a value matching that text.
            defaultValues?.firstOrNull()?.let {
                editText.tag = it
                editText.setText(it)
            }
            // The field is not focusable, so a tap goes straight to the click listener and no
            // keyboard or cursor appears.
            editText.hideCursor()
            editText.setOnClickListener {
                editText.hideKeyboard()
                getRadioDialog(this, context, editText, onTextChangedListener).show()
            }


        }

        TYPE_COMBO -> {
            inputLayout.toCombo()
            editText.hideCursor()
            defaultValues?.firstOrNull()?.let {
                editText.tag = it
                editText.setText(it)
            }
            editText.setOnClickListener {
                editText.hideKeyboard()
                getRadioDialog(this, context, editText, onTextChangedListener).show()
            }
        }

        TYPE_DATE -> {
            inputLayout.toDate()
            // The stored value is epoch milliseconds as a string. A non-numeric value such as
            // "abc" gives null from toLongOrNull, so the field stays empty.
            formFieldValues?.firstOrNull()?.value?.toLongOrNull()?.let { longValue ->
                editText.setText(SimpleDateFormat("dd.MM.yyyy", Locale.GERMAN).format(longValue))
            }
            editText.hideCursor()
            editText.setOnClickListener {
                it.hideKeyboard()
                val c = Calendar.getInstance()
                val text = editText.text.toString()
                // The picker starts at the field's current date when its text parses. With empty
                // or unparsable text it opens at today, and a parse failure is only logged.
                if (text.isNotEmpty()) {
                    try {
                        val date = SimpleDateFormat.getDateInstance(
                            SimpleDateFormat.MEDIUM,
                            Locale.GERMAN
                        ).parse(text)
                        date?.let { c.time = it }
                    } catch (e: ParseException) {
                        Log.e("FormField", "Could not parse date", e)
                    }
                }
                getDatePickerDialog(context, editText, c, onTextChangedListener).show()
                // Runs right after the dialog is shown, not when a date is picked.
                onOpenDatePicker()
            }
        }

        else -> {
            // Free-text path: the first stored value is prefilled, or an empty string when there
            // is none.
            val data = formFieldValues?.firstOrNull()?.value ?: ""
            editText.setText(data)
            editText.inputType = KeyboardType.getInputType(type)
            // The raw field type string is passed as the autofill hint.
            ViewCompat.setAutofillHints(editText, type)

            // Masked fields get hidden characters plus a visibility toggle icon. Clearing the
            // transformation otherwise keeps a reused view from staying masked.
            if (masked) {
                editText.transformationMethod = PasswordTransformationMethod()
                inputLayout.endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
            } else {
                editText.transformationMethod = null
            }

            // Validation runs only when focus is lost, not when it is gained, so a field is not
            // flagged red as soon as the user enters it.
            editText.onFocusChangeListener =
                View.OnFocusChangeListener { _, hasFocus: Boolean ->
                    if (hasFocus) return@OnFocusChangeListener
                    inputLayout.validateEditableView(this, editText)
                    onFocusChangeListener.invoke()
                }

            // Added after the initial setText, so prefilled text is not validated until the user
            // edits the field or leaves it.
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun afterTextChanged(p0: Editable?) {
                    inputLayout.validateEditableView(editable = this@editableView, editText)
                    onTextChangedListener.invoke()
                }
            })
        }
    }
    return Pair(binding.root, editText.id)
}

/**
 * Sets either the check icon or an error on the layout from the field's flags and the current
 * text. Note that no branch removes a check icon that was set earlier.
 */
private fun OneTextInputLayout.validateEditableView(
    editable: FormField,
    editText: OneTextInputEditText,
) {
    // Valid only when the text is non-empty and matches the field's pattern (any text by default)
    val patternIsValid =
        Pattern.matches(editable.validation ?: ".+", editText.text.toString())
                && editText.text.toString().isNotEmpty()
    val hasText = editText.text?.isNotEmpty()

    // Branch order matters because the first match wins. Optional fields never show an error.
    // Required fields whose text matches the pattern get the check icon, for example pattern
    // "[0-9]{5}" with "12345". Any text at all clears the error when validationIsNotValid is set.
    // Everything else shows the error.
    when {
        editable.optional -> setError(null)
        editable.needsValidation && patternIsValid -> {
            validationOK()
            setError(null)
        }

        editable.validationIsNotValid && hasText == true -> setError(null)
        else -> {
            // A single space stands in for a missing description, so the layout still goes into
            // its error state, without a message.
            setError(editable.validationDescription ?: " ")
            setErrorIconDrawable(R.drawable.css_profile_ic_error)
        }
    }
}

/**
 * For radio fields the returned id is that of the inner RadioGroup; for switch groups it is the
 * outer LinearLayout's id. Only switches get onCheckedChanged attached. Any other type yields a
 * hidden view with an unused id.
 */
internal fun FormField.toggleGroupView(
    context: Context,
    onCheckedChanged: CompoundButton.OnCheckedChangeListener,
): Pair<View, Int> {
    return when (type) {
        TYPE_RADIO -> {
            val radioGroupLayout = LinearLayout(context).apply {
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                params.setMargins(
                    0,
                    context.resources.getDimensionPixelSize(de.galsator.endiosone.foundation.views.utils.R.dimen.half_grid_unit),
                    0,
                    context.resources.getDimensionPixelSize(de.galsator.endiosone.foundation.views.utils.R.dimen.half_grid_unit)
                )
                layoutParams = params
                orientation = LinearLayout.VERTICAL
            }
            val radioGroupId = View.generateViewId()
            val radioGroup = RadioGroup(context).apply {
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                params.setMargins(
                    context.resources.getDimensionPixelSize(de.galsator.endiosone.foundation.views.utils.R.dimen.one_grid_unit),
                    context.resources.getDimensionPixelSize(de.galsator.endiosone.foundation.views.utils.R.dimen.half_grid_unit),
                    context.resources.getDimensionPixelSize(de.galsator.endiosone.foundation.views.utils.R.dimen.one_grid_unit),
                    context.resources.getDimensionPixelSize(de.galsator.endiosone.foundation.views.utils.R.dimen.half_grid_unit)
                )
                layoutParams = params
                id = radioGroupId
            }
            // Each value becomes a radio button that shows value.value and carries value.key in
            // its tag. A button is pre-checked when any default equals its value, ignoring case.
            formFieldValues?.forEach {
                val rb = OneRadioButton(context)
                val isSelected = defaultValues?.any { value ->
                    value.equals(it.value, ignoreCase = true)
                } ?: false
                rb.id = View.generateViewId()
                rb.text = it.value
                rb.setTextColor(textColor)
                rb.tag = it.key
                rb.isSelected = isSelected
                radioGroup.addView(rb)
                if (isSelected) {
                    // Checking through the group keeps single selection. If several buttons match
                    // a default, the last one checked wins.
                    radioGroup.check(rb.id)
                }
                rb.isEnabled = !readOnly
            }
            // The headline goes in before the group so it sits on top, starred when validation is
            // needed.
            radioGroupLayout.addView(headlineTextView(context, label ?: "", needsValidation))
            radioGroupLayout.addView(radioGroup)
            styles.view.groupBackgroundStyle.applyTo(radioGroupLayout)
            Pair(radioGroupLayout, radioGroupId)
        }

        TYPE_SWITCH -> {
            val toggleGroupViewId = View.generateViewId()

            val switchesGroupLayout = LinearLayout(context).apply {
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                params.setMargins(
                    0,
                    context.resources.getDimensionPixelSize(de.galsator.endiosone.foundation.views.utils.R.dimen.half_grid_unit),
                    0,
                    context.resources.getDimensionPixelSize(de.galsator.endiosone.foundation.views.utils.R.dimen.half_grid_unit)
                )
                layoutParams = params
                orientation = LinearLayout.VERTICAL
                // The id is set on the outer layout, so a caller can find this layout again and
                // toFormFieldValues can walk its switches.
                id = toggleGroupViewId
            }
            // Child order is the headline, then a switch and a separator for each value.
            // toFormFieldValues skips everything but OneSwitch children.
            switchesGroupLayout.addView(
                headlineTextViewToSwitchGroup(
                    context,
                    label ?: "",
                    needsValidation
                )
            )
            formFieldValues?.forEach {
                val switchButton = OneSwitch(context).apply {
                    val oneSwitch = this
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        setMargins(
                            context.resources.getDimensionPixelSize(de.galsator.endiosone.foundation.views.utils.R.dimen.one_grid_unit),
                            context.resources.getDimensionPixelSize(de.galsator.endiosone.foundation.views.utils.R.dimen.half_grid_unit),
                            context.resources.getDimensionPixelSize(de.galsator.endiosone.foundation.views.utils.R.dimen.one_grid_unit),
                            context.resources.getDimensionPixelSize(de.galsator.endiosone.foundation.views.utils.R.dimen.half_grid_unit)
                        )
                    }
                    styles.switch.applyTo(oneSwitch)
                }
                val isSelected = defaultValues?.any { value ->
                    value.equals(it.value, ignoreCase = true)
                } ?: false
                switchButton.id = View.generateViewId()
                switchButton.text = it.value
                switchButton.setTextColor(textColor)
                // Each switch's tag holds its value's key, which toFormFieldValues exports as a
                // separate FormFieldValue under the group's key while the switch is checked.
                switchButton.tag = it.key
                switchButton.isChecked = isSelected
                switchButton.isEnabled = !readOnly
                switchButton.setOnCheckedChangeListener(onCheckedChanged)

                // Thin divider below each switch
                val separator = LinearLayout(context).apply {
                    visibility = View.VISIBLE
                    layoutParams = LinearLayout.LayoutParams(
                        context.resources.getDimensionPixelSize(de.galsator.endiosone.foundation.views.utils.R.dimen.zero_grid_unit),
                        context.resources.getDimensionPixelSize(de.galsator.endiosone.foundation.views.utils.R.dimen.quarter_grid_unit)
                    ).apply {
                        marginStart = context.resources.getDimensionPixelSize(de.galsator.endiosone.foundation.views.utils.R.dimen.two_grid_unit)
                    }
                    // The divider takes a semi-transparent copy of the group background colour and
                    // keeps no background when that colour is null.
                    getViewGroupBackgroundSolidColor()?.let {
                        setBackgroundColor(it.toSemiTransparentColor())
                    }
                    orientation = LinearLayout.VERTICAL
                }

                switchesGroupLayout.addView(switchButton)
                switchesGroupLayout.addView(separator)
            }
            styles.view.groupBackgroundStyle.applyTo(switchesGroupLayout)
            Pair(switchesGroupLayout, toggleGroupViewId)
        }

        else -> {
            // A hidden placeholder keeps callers working with a Pair for unsupported types.
            Log.e("FormField", "FormField.toggleGroupView unexpected type!")
            val view = View(context).apply {
                visibility = View.GONE
            }
            Pair(view, View.generateViewId())
        }
    }
}

/**
 * Builds display-only views. TEXT_ONLY and HEADLINE show the first stored value, and other types
 * get a hidden text view.
 */
internal fun FormField.readableView(context: Context): View {
    return when (type) {
        TYPE_TEXT_ONLY -> {
            OneTextView(context).apply {
                // Only the first stored value is shown; a null or empty list falls back to the
                // empty string.
                text = formFieldValues?.firstOrNull()?.value ?: ""
                setTextStyle(6)
                setTextColorForAppBackground()
                maxLines = 5
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                params.setMargins(
                    context.resources.getDimensionPixelSize(de.galsator.endiosone.foundation.views.utils.R.dimen.one_grid_unit),
                    context.resources.getDimensionPixelSize(de.galsator.endiosone.foundation.views.utils.R.dimen.half_grid_unit),
                    context.resources.getDimensionPixelSize(de.galsator.endiosone.foundation.views.utils.R.dimen.one_grid_unit),
                    context.resources.getDimensionPixelSize(de.galsator.endiosone.foundation.views.utils.R.dimen.half_grid_unit)
                )
                layoutParams = params
            }
        }

        TYPE_HEADLINE -> {
            headlineTextView(context, formFieldValues?.firstOrNull()?.value ?: "", needsValidation)
        }

        else -> {
            Log.e("FormField", "FormField.readableView unexpected type!")
            OneTextView(context).apply {
                visibility = View.GONE
            }
        }
    }
}

/**
 * Shows the field's values as a single-choice list and writes the chosen text into editText. Its
 * key goes into the tag.
 */
private fun getRadioDialog(
    field: FormField,
    context: Context,
    editText: EditText,
    onTextChangedListener: () -> Unit,
): OneDialog {
    val dialogContent = mutableListOf<String>()
    // Null values are listed as empty strings, so list positions stay aligned with
    // formFieldValues.
    field.formFieldValues?.forEach { dialogContent.add(it.value ?: "") }
    val dialog = OneDialog(context).apply {
        setTitle(field.label)
    }
    val selectedId = editText.text?.toString()
    // The current text picks the preselected row. For values ["Herr", "Frau"], the text "Frau"
    // preselects row 1, and empty text preselects row 0.
    var selectedPosition = dialogContent.indexOf(selectedId).takeIf { it != ELEMENT_NOT_FOUND } ?: 0
    // Opening the dialog already swaps a default text tag for the matching key, matched ignoring
    // case. Without a match the old tag is kept.
    val currentTag =
        field.formFieldValues?.find { it.value.equals(selectedId, true) }?.key ?: editText.tag
    editText.tag = currentTag
    dialog.setSingleChoiceItems(dialogContent, selectedPosition) { which ->
        selectedPosition = which
    }
    dialog.setPositiveButton(
        context.getString(R.string.css_profile_button_ok)
    ) {
        // Guards against an empty value list, where the default position 0 would be out of range.
        if (dialogContent.size > selectedPosition) {
            editText.setText(dialogContent[selectedPosition])
            // The listener runs before the tag is updated, so a listener reading the tag at this
            // point sees the previous key.
            onTextChangedListener()
            val newTag =
                field.formFieldValues?.find { it.value.equals(dialogContent[selectedPosition], true) }?.key
                    ?: editText.tag
            editText.tag = newTag
        }
    }
    dialog.setNegativeButton(context.getString(R.string.css_profile_button_cancel)) {}
    return dialog
}

/**
 * Headline for radio groups and read-only fields, in upper case and cut with an ellipsis after
 * five lines.
 */
private fun headlineTextView(
    context: Context,
    textValue: String,
    mandatory: Boolean,
): OneTextView {
    return OneTextView(context).apply {
        isAllCaps = true
        text = if (mandatory) "$textValue*" else textValue
        maxLines = 5
        ellipsize = TextUtils.TruncateAt.END
        setGravity(Gravity.START)
        setTextStyle(2)
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        params.setMargins(
            context.resources.getDimensionPixelSize(de.galsator.endiosone.foundation.views.utils.R.dimen.one_grid_unit),
            context.resources.getDimensionPixelSize(de.galsator.endiosone.foundation.views.utils.R.dimen.half_grid_unit),
            context.resources.getDimensionPixelSize(de.galsator.endiosone.foundation.views.utils.R.dimen.one_grid_unit),
            context.resources.getDimensionPixelSize(de.galsator.endiosone.foundation.views.utils.R.dimen.half_grid_unit)
        )
        layoutParams = params
    }
}

/**
 * Like headlineTextView, but not upper-cased, with another text style and a colour that contrasts
 * with the app background.
 */
private fun headlineTextViewToSwitchGroup(
    context: Context,
    textValue: String,
    mandatory: Boolean,
): OneTextView {
    return OneTextView(context).apply {
        text = if (mandatory) "$textValue*" else textValue
        maxLines = 5
        ellipsize = TextUtils.TruncateAt.END
        setGravity(Gravity.START)
        setTextStyle(5)
        setTextColorForAppBackground()
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        params.setMargins(
            context.resources.getDimensionPixelSize(de.galsator.endiosone.foundation.views.utils.R.dimen.one_grid_unit),
            context.resources.getDimensionPixelSize(de.galsator.endiosone.foundation.views.utils.R.dimen.half_grid_unit),
            context.resources.getDimensionPixelSize(de.galsator.endiosone.foundation.views.utils.R.dimen.one_grid_unit),
            context.resources.getDimensionPixelSize(de.galsator.endiosone.foundation.views.utils.R.dimen.half_grid_unit)
        )
        layoutParams = params
    }
}

/**
 * The picker opens at the Calendar's year, month and day. OK writes the date through DATE_FORMAT
 * and then notifies the caller, and cancel does nothing.
 */
private fun getDatePickerDialog(
    context: Context,
    editText: EditText,
    c: Calendar,
    onTextChangedListener: () -> Unit,
): de.galsator.endiosone.foundation.views.pickers.date.OneDatePickerDialog {
    val dialog = de.galsator.endiosone.foundation.views.pickers.date.OneDatePickerDialog(
        context,
        c[Calendar.YEAR],
        c[Calendar.MONTH],
        c[Calendar.DAY_OF_MONTH],
        false, false
    )
    dialog.setPositiveButton(
        context.getString(R.string.css_profile_button_ok)
    ) { year, month, dayOfMonth ->
        editText.setText(DATE_FORMAT.format(getDate(year, month, dayOfMonth).time))
        onTextChangedListener()
    }
    dialog.setNegativeButton(context.getString(R.string.css_profile_button_cancel)) {}
    return dialog
}

/**
 * Starts from the current instant and replaces only the date, so the time of day is kept and the
 * exported milliseconds include it. The month is zero-based, as in Calendar.
 */
private fun getDate(year: Int, month: Int, day: Int): Calendar {
    val calendar = Calendar.getInstance()
    calendar[Calendar.YEAR] = year
    calendar[Calendar.MONTH] = month
    calendar[Calendar.DAY_OF_MONTH] = day
    return calendar
}

private fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Flag 0 requests hiding with no extra conditions, using this view's window token.
    imm.hideSoftInputFromWindow(windowToken, 0)
}

private fun EditText.hideCursor() {
    isFocusable = false
    isCursorVisible = false
}

/**
 * Radio and combo fields show a custom chevron end icon tinted with secondaryColor.
 */
private fun TextInputLayout.toCombo() {
    endIconMode = TextInputLayout.END_ICON_CUSTOM
    setEndIconDrawable(R.drawable.css_profile_ic_chevron_right)
    setEndIconTintList(ColorStateList.valueOf(secondaryColor))
}

/**
 * Replaces the end icon with a check mark tinted with secondaryColor once the text passes
 * validation.
 */
private fun TextInputLayout.validationOK() {
    setEndIconDrawable(R.drawable.css_profile_ic_check)
    endIconMode = TextInputLayout.END_ICON_CUSTOM
    setEndIconTintList(ColorStateList.valueOf(secondaryColor))
}

private fun TextInputLayout.toDate() {
    setEndIconDrawable(R.drawable.css_profile_ic_calendar)
    endIconMode = TextInputLayout.END_ICON_CUSTOM
    setEndIconTintList(ColorStateList.valueOf(secondaryColor))
}

/**
 * Entries whose type has no branch yield an empty string. Switch groups are dropped and replaced
 * by one value per switch, added at the end of the list.
 */
internal fun ArrayMap<String, Triple<String, View, View?>>.toFormFieldValues(): List<FormFieldValue> {
    val result = this.entries.map {
        val data = when (it.value.first) {
            TYPE_TEXT_BOX -> {
                val editText = it.value.second as EditText
                editText.text.toString()
            }

            // Dates are exported as epoch milliseconds. Empty or unparsable text is logged and
            // exported as "0".
            TYPE_DATE -> {
                try {
                    val editText = it.value.second as EditText
                    (DATE_FORMAT.parse(editText.text.toString())?.time ?: 0L).toString()
                } catch (e: ParseException) {
                    val logger: OneLogger by GlobalContext.get().inject()
                    logger.e(ArrayMap::class.java.simpleName, "exception: " + e.message, e)
                    "0"
                }
            }

            // Combo and radio fields export the tag, which holds the selected key once a dialog
            // choice or an opened dialog has mapped it.
            TYPE_COMBO -> {
                val editText = it.value.second as EditText
                editText.tag.toString()
            }

            TYPE_RADIO -> {
                val editText = it.value.second as EditText
                editText.tag.toString()
            }

            else -> {
                ""
            }
        }
        FormFieldValue(key = it.key, value = data)
    }.toMutableList()
    // Each switch of a group becomes its own value, replacing the group's entry
    val switchesResult = mutableListOf<FormFieldValue>()
    this.entries.map {
        if (it.value.first == TYPE_SWITCH) {
            val switchesLayout = it.value.second as LinearLayout
            // Only OneSwitch children count. A checked switch exports the key in its tag (an empty
            // string when the tag is null) and an unchecked one an empty string, each under the
            // group's key, by which updateProfile picks the field's values.
            switchesLayout.children.forEach { element ->
                if (element is OneSwitch) {
                    val data = if (element.isChecked) {
                        element.tag?.toString() ?: ""
                    } else {
                        ""
                    }
                    switchesResult += FormFieldValue(key = it.key, value = data)
                    Log.d(
                        ArrayMap::class.java.simpleName,
                        "toFormFieldValues-TYPE_SWITCH-children-$switchesResult"
                    )
                }
            }
        }
    }

    // Collects the map keys of switch groups, so their empty placeholder entries from the first
    // pass can be removed.
    val toRemove = this.entries.map {
        if (it.value.first == TYPE_SWITCH) {
            it.key
        } else {
            null
        }
    }.filterNotNull()
    result.removeAll() { formFieldValue -> toRemove.contains(formFieldValue.key) }

    // Per-switch values go at the end, after the values of all other fields.
    result += switchesResult

    return result
}
