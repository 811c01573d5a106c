/*
 * Builds Android views for form fields received from the network. Editable fields become an
 * inflated TextInputLayout holding an EditText, while TEXT_ONLY and HEADLINE fields become styled
 * OneTextView instances. editableView fills the input from the field's first value, applies
 * keyboard type, masking and a mandatory asterisk, and checks the text against the field's regex
 * once at creation and again each time focus leaves. Both checks call validationOK to show a
 * tinted check icon. styles is resolved lazily from Koin's global context, while secondaryColor is
 * read once when these top-level values are first initialised.
 */
package de.galsator.endiosone.oneWidgetBankData2.presentation.ui.iban.extension

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.TextUtils
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import com.google.android.material.textfield.TextInputLayout
import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.foundation.theme.domain.style.OneStyles
import de.galsator.endiosone.foundation.views.OneTextView
import de.galsator.endiosone.foundation.views.utils.R as UtilsR
import de.galsator.endiosone.oneWidgetBankData2.R
import de.galsator.endiosone.oneWidgetBankData2.data.network.response.FormField
import de.galsator.endiosone.oneWidgetBankData2.databinding.CssBankDataTemplateEdittextBinding
import de.galsator.endiosone.oneWidgetBankData2.presentation.ui.iban.util.KeyboardType
import java.util.regex.Pattern
import org.koin.core.context.GlobalContext

/**
 * Line cap shared by the TEXT_ONLY and headline views.
 */
const val MAX_LINES = 5

/**
 * Type values readableView matches exactly; any other type gets a hidden placeholder view.
 */
const val TYPE_HEADLINE = "HEADLINE"
const val TYPE_TEXT_ONLY = "TEXT_ONLY"

val styles: OneStyles by GlobalContext.get().inject()
/**
 * Captured once, so a later theme change does not alter the check icon tint.
 */
val secondaryColor = ThemeComponent.commonColors.secondary


/**
 * Returns the inflated root together with the EditText's generated id, so a caller can find the
 * input inside the root later.
 */
fun FormField.editableView(context: Context): Pair<View, Int> {
    val layoutInflater = LayoutInflater.from(context)
    val binding = CssBankDataTemplateEdittextBinding.inflate(layoutInflater,null, false)
    val ivEditText = binding.cssBankDataTemplateEdittext
    val ivEditInputLayout = binding.cssBankDataTemplateInputlayout
    // set a unique id as tag and id of the edit text,
    // so that it can be associated with the parent view easily.
    val uniqueId = View.generateViewId()
    ivEditText.tag = uniqueId
    ivEditText.id = uniqueId

    // update views with values
    ivEditText.setText(formFieldValues?.firstOrNull()?.value ?: "")
    ivEditText.isEnabled = !readOnly
    // For example, label "IBAN" with optional == false shows "IBAN*"; a null optional shows no
    // asterisk.
    ivEditInputLayout.hint = if (isNotOptional()) "${label}*" else label // add * if the field is mandatory
    ivEditInputLayout.helperText = tooltip
    ivEditInputLayout.isEnabled = !readOnly

    // set input type
    var inputType = KeyboardType.getInputType(type)
    ivEditText.inputType = inputType
    // The field's type string is also used as the autofill hint.
    ViewCompat.setAutofillHints(ivEditText, type)

    // set the field to masked
    if (masked) {
        ivEditText.transformationMethod = PasswordTransformationMethod()
        ivEditInputLayout.endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
    }else{
        // Unmasked fields have the transformation cleared so the text shows as typed.
        ivEditText.transformationMethod = null
    }

    //isValid check
    var isValid = Pattern.matches(validation.orEmpty(), ivEditText.text.toString()) && ivEditText.text.toString().isNotEmpty()
    val current = formFieldValues?.firstOrNull()?.value
    // At creation only the success icon is set and no error is shown, so an empty field starts
    // without an error.
    if (current?.isNotEmpty() == true && isValid) validationOK(ivEditInputLayout)

    //listener
    ivEditText.setOnFocusChangeListener { v, hasFocus ->
        if(hasFocus)return@setOnFocusChangeListener
        isValid = Pattern.matches(validation.orEmpty(), ivEditText.text.toString()) && ivEditText.text.toString().isNotEmpty()
        // Show error message and icon
        ivEditInputLayout.error = if (!isValid) validationDescription else null
        if (isValid) {
            validationOK(ivEditInputLayout)
        }
        // The error icon is reapplied on every focus loss, whether or not an error is shown.
        ivEditInputLayout.setErrorIconDrawable(R.drawable.css_profile_ic_error)
    }

    return Pair(binding.root, ivEditText.id)
}

fun FormField.readableView(context: Context): View {
    val textView = when {
        type == TYPE_TEXT_ONLY -> OneTextView(context).apply {
            text = formFieldValues?.firstOrNull()?.value ?: ""
            setTextStyle(6)
            setTextColor(Color.BLACK)
            maxLines = MAX_LINES
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).also { layoutParams ->
                layoutParams.setMargins(
                    context.resources.getDimensionPixelSize(UtilsR.dimen.one_grid_unit),
                    context.resources.getDimensionPixelSize(UtilsR.dimen.half_grid_unit),
                    context.resources.getDimensionPixelSize(UtilsR.dimen.one_grid_unit),
                    context.resources.getDimensionPixelSize(UtilsR.dimen.half_grid_unit)
                )
            }
        }
        // Headlines get an asterisk when the field is mandatory.
        type == TYPE_HEADLINE -> context.headlineTextView(formFieldValues?.firstOrNull()?.value ?: "", isNotOptional())

        else -> {
            // An unknown type is logged and a GONE view is still returned, so callers can add it
            // without a null check.
            Log.e("FormField", "FormField.readableView unexpected type!")
            OneTextView(context).apply { visibility = View.GONE }
        }
    }

    return textView
}

/**
 * Headline text is shown in capitals and cut with an ellipsis after MAX_LINES lines.
 */
private fun Context.headlineTextView(textValue: String, mandatory: Boolean) = OneTextView(this).apply {
    setAllCaps(true)
    text = if (mandatory) "$textValue*" else textValue
    maxLines = MAX_LINES
    ellipsize = TextUtils.TruncateAt.END
    gravity = Gravity.START
    setTextStyle(2)

    layoutParams = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.WRAP_CONTENT
    ).also { layoutParams ->
        layoutParams.setMargins(
            resources.getDimensionPixelSize(UtilsR.dimen.one_grid_unit),
            resources.getDimensionPixelSize(UtilsR.dimen.half_grid_unit),
            resources.getDimensionPixelSize(UtilsR.dimen.one_grid_unit),
            resources.getDimensionPixelSize(UtilsR.dimen.half_grid_unit)
        )
    }
}

/**
 * Replaces the end icon with a custom check icon. On a masked field this also replaces the
 * password toggle.
 */
private fun validationOK(inputLayout: TextInputLayout){
    inputLayout.setEndIconDrawable(R.drawable.css_bank_ic_check)
    inputLayout.endIconMode = TextInputLayout.END_ICON_CUSTOM
    inputLayout.setEndIconTintList(ColorStateList.valueOf(secondaryColor))
}

/**
 * Only an explicit false counts as mandatory; null is treated as optional.
 */
fun FormField.isNotOptional() = optional == false
