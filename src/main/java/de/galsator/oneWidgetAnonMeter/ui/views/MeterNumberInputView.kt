/*
 * Lets the user type a meter reading into two text fields: one for the integer part and one for
 * the decimal part. set() fills the caption and both fields from a MeterNumberInput. It then
 * attaches text watchers to both fields, so the listener gets the combined value from
 * getMeterValue on every edit and once right away. getMeterValue joins the two fields with a
 * format string resource under the German locale and parses the result as a Double.
 */
package de.galsator.oneWidgetAnonMeter.ui.views

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import de.galsator.endiosone.foundation.theme.domain.attr.color.contrastingColorForAppBackground
import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.oneWidgetAnonMeter.R
import de.galsator.oneWidgetAnonMeter.databinding.ViewAnonMeterMeterNumberInputBinding
import de.galsator.oneWidgetAnonMeter.ui.screens.manualentering.models.MeterNumberInput
import de.galsator.oneWidgetAnonMeter.ui.unitToCubicMeter
import java.math.BigDecimal
import java.util.Locale

class MeterNumberInputView @JvmOverloads constructor(
    context: Context,
    tintColor: Int? = null,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this view during
     * construction.
     */
    private val binding = ViewAnonMeterMeterNumberInputBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Exposes the integer-part field, not the decimal one.
     */
    val inputValueEditText: EditText

    init {
        if (!isInEditMode) {
            binding.viewAnonMeterManualEnteringCaption.setTextColor(contrastingColorForAppBackground)
            // The decimal field starts at "0" until set() writes a value into it.
            binding.viewAnonMeterManualEnteringValueInputDecimalEditText.setText("0")
            // Only when a tint is given: it colours the decimal field's hint and the integer
            // field's background.
            tintColor?.apply {
                binding.viewAnonMeterManualEnteringValueInputDecimalEditText.setHintTextColor(this)
                binding.viewAnonMeterManualEnteringValueInputEditText.setBackgroundColor(this)
            }
        }
        inputValueEditText = binding.viewAnonMeterManualEnteringValueInputEditText
    }

    /**
     * Each call adds a new pair of watchers and does not remove the ones added by earlier calls.
     */
    fun set(
        input: MeterNumberInput,
        isMultiMeter: Boolean,
        listener: ((meterValue: Double?) -> Unit)? = null,
    ) {
        // Caption
        input.obisLabel?.apply {
            // The caption is shown only when obisLabel is non-null. The multi-meter text includes
            // the label and the unit, while the single-meter text includes only the unit.
            binding.viewAnonMeterManualEnteringCaption.text = if (isMultiMeter) {
                context.getString(
                    R.string.anon_meter_number_input_caption,
                    input.obisLabel,
                    input.unit?.unitToCubicMeter()
                )
            } else {
                context.getString(
                    R.string.anon_meter_number_input_caption_single,
                    input.unit?.unitToCubicMeter()
                )
            }
        } ?: run {
            binding.viewAnonMeterManualEnteringCaption.gone()
        }

        // Value for Editor
        input.value?.apply {
            // Example: 123.45 gives "123" in the integer field. BigDecimal("123.45") minus 123
            // gives "0.45", which becomes "45". Building the BigDecimal from the Double's string
            // form keeps the digits as printed.
            this.toDouble().also { meterValue ->

                val preValue = meterValue.toInt()
                binding.viewAnonMeterManualEnteringValueInputEditText.setText(preValue.toString())

                val postValue =
                    BigDecimal(meterValue.toString()).subtract(BigDecimal.valueOf(preValue.toLong()))
                        .toString()
                binding.viewAnonMeterManualEnteringValueInputDecimalEditText.setText(
                    postValue.removeIntegerPart()
                )
            }
        }

        // handling changes on the edit text.
        binding.viewAnonMeterManualEnteringValueInputEditText.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                listener?.invoke(getMeterValue())
            }
        })
        binding.viewAnonMeterManualEnteringValueInputDecimalEditText.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                listener?.invoke(getMeterValue())
            }
        })
        // Delivers the initial value without waiting for an edit.
        listener?.invoke(getMeterValue())
    }

    internal fun getMeterValue(): Double? {
        // An empty integer field yields null even if the decimal field has text. An empty decimal
        // field with a filled integer field uses "0", so "12" and "" are formatted as 12 with 0.
        val decimalPart = when {
            getIntInputIsFilled() && getDecimalInputIsFilled() ->
                binding.viewAnonMeterManualEnteringValueInputDecimalEditText.text.toString()

            getIntInputIsFilled() && (!getDecimalInputIsFilled()) -> "0"

            else -> null
        }

        return decimalPart?.let {
            String.format(
                Locale.GERMAN,
                resources.getString(R.string.anon_meter_number_input_meter_value_format),
                binding.viewAnonMeterManualEnteringValueInputEditText.text,
                it
            ).toDoubleOrNull()
        }
    }

    private fun getIntInputIsFilled() = !binding.viewAnonMeterManualEnteringValueInputEditText.text.isNullOrEmpty()
    private fun getDecimalInputIsFilled() = !binding.viewAnonMeterManualEnteringValueInputDecimalEditText.text.isNullOrEmpty()

    // Drops the leading "0." of the fractional part
    private fun String.removeIntegerPart() = if (this.length > 2) {
        this.substring(2)
    } else {
        // Strings of two characters or fewer are returned unchanged.
        this
    }
}
