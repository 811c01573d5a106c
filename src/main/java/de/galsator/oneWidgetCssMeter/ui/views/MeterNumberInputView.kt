/*
 * Shows a meter reading split into an integer field and a decimal-digits field, fills them from a
 * MeterNumberInput, and reports the combined value as a Double to an optional callback. The fields
 * are prefilled before the text watchers are attached, so prefilling does not fire the callback.
 * The watchers fire the callback on every edit. set then fires it once more, so the caller gets
 * the starting value at once. Every reported value is rebuilt from the current text of both fields
 * by meterValue.
 */
package de.galsator.oneWidgetCssMeter.ui.views

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColorForAppBackground
import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.oneWidgetCssMeter.R
import de.galsator.oneWidgetCssMeter.databinding.ViewCssMeterMeterNumberInputBinding
import de.galsator.oneWidgetCssMeter.ui.screens.manualentering.models.MeterNumberInput
import de.galsator.oneWidgetCssMeter.ui.unitToCubicMeter
import java.math.BigDecimal
import java.util.Locale

class MeterNumberInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding =
        ViewCssMeterMeterNumberInputBinding.inflate(LayoutInflater.from(context), this, true)

    val inputValueEditText: EditText = binding.viewCssMeterManualEnteringValueInputEditText

    init {
        // Theme colour lookups are skipped in the layout editor preview; outside it, the decimal
        // field starts at "0".
        if (!isInEditMode) {
            binding.apply {
                viewCssMeterManualEnteringCaption.setTextColor(getContrastingColorForAppBackground())
                viewCssMeterManualEnteringValueInputDecimalEditText.setText("0")
            }
        }
    }

    fun set(input: MeterNumberInput, isMultiMeter: Boolean, listener: ((Double?) -> Unit)? = null) {
        binding.apply {
            // A null obisLabel hides the caption; otherwise multi-meters show the label and unit
            // and single meters show only the unit.
            input.obisLabel?.let {
                viewCssMeterManualEnteringCaption.text = if (isMultiMeter) context.getString(
                    R.string.css_meter_number_input_caption,
                    input.obisLabel,
                    input.unit?.unitToCubicMeter()
                ) else context.getString(
                    R.string.css_meter_number_input_caption_single,
                    input.unit?.unitToCubicMeter()
                )
            } ?: viewCssMeterManualEnteringCaption.gone()

            // Splits the value into two parts, e.g. 12.25: the integer field gets "12", then
            // BigDecimal("12.25") minus 12 gives "0.25", which becomes "25" for the decimal field.
            // BigDecimal keeps the digits exactly as Double.toString wrote them, so 12.0 gives
            // "0.0", which becomes "0".
            input.value?.let {
                val intPart = it.toInt()
                viewCssMeterManualEnteringValueInputEditText.setText(intPart.toString())

                val decimalInput = BigDecimal(it.toString())
                val intInput = BigDecimal.valueOf(intPart.toLong())
                val decimalPart = decimalInput.subtract(intInput)

                val res = removeIntegerPart(decimalPart.toString())
                viewCssMeterManualEnteringValueInputDecimalEditText.setText(res)
            }

            viewCssMeterManualEnteringValueInputEditText.addTextChangedListener(object :
                TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    listener?.invoke(meterValue)
                }
            })

            viewCssMeterManualEnteringValueInputDecimalEditText.addTextChangedListener(object :
                TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    listener?.invoke(meterValue)
                }
            })

            // Reports the starting value even if the user never edits a field.
            listener?.invoke(meterValue)
        }
    }

    /**
     * Works on the plain string of a fraction below one, so the first two characters are "0.".
     */
    private fun removeIntegerPart(floatString: String): String {
        // Drop the leading two characters (e.g. "0.") when the string is longer than that
        return if (floatString.length > 2) floatString.substring(2) else floatString
    }

    private val meterValue: Double?
        get() {
            val decimalNumber =
                when {
                    intInputIsFilled && decimalInputIsFilled -> binding.viewCssMeterManualEnteringValueInputDecimalEditText.text.toString()
                    intInputIsFilled && !decimalInputIsFilled -> "0"
                    else -> null
                }

            return decimalNumber?.let {
                String.format(
                    Locale.GERMAN,
                    resources.getString(R.string.css_meter_number_input_meter_value_format),
                    binding.viewCssMeterManualEnteringValueInputEditText.text,
                    it
                ).toDoubleOrNull()
            }
        }

    private val intInputIsFilled: Boolean
        get() {
            return !binding.viewCssMeterManualEnteringValueInputEditText.text.isNullOrEmpty()
        }

    private val decimalInputIsFilled: Boolean
        get() {
            return !binding.viewCssMeterManualEnteringValueInputDecimalEditText.text.isNullOrEmpty()
        }
}
