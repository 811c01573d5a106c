/*
 * Inflates the edit-payment layout into this frame and exposes its input field and its decrease
 * and increase texts. It also tracks whether the entered amount is in error. setInErrorState
 * drives the input layout's error display, and on leaving the error state it parses the field's
 * text into newPaymentValue. Construction enters the error state without showing the message.
 */
package de.galsator.endiosone.oneWidgetBudgetBilling.ui.editPayment

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.foundation.theme.domain.attr.color.setIconTintForAppBackground
import de.galsator.endiosone.foundation.views.OneTextInputEditText
import de.galsator.endiosone.foundation.views.OneTextView
import de.galsator.endiosone.foundation.views.utils.getString
import de.galsator.endiosone.oneWidgetBudgetBilling.R
import de.galsator.endiosone.oneWidgetBudgetBilling.databinding.BudgetBillingViewEditPaymentBinding

class EditPaymentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with attachToParent false, so the root is added explicitly in init.
     */
    private val binding = BudgetBillingViewEditPaymentBinding.inflate(
        LayoutInflater.from(context),
        this,
        false
    )

    /**
     * Becomes true after the first entry into the error state; from then on, entering it shows the
     * error message.
     */
    var pastInitialState: Boolean = false

    var newPaymentInputText: OneTextInputEditText = binding.newPaymentInputText
    var ediPaymentDecreaseText: OneTextView = binding.editPaymentDecreaseText
    var editPaymentIncreaseText: OneTextView = binding.editPaymentIncreaseText
    private var isInErrorState: Boolean = DEFAULT_ERROR_STATE
    var newPaymentValue: Float = PAYMENT_DEFAULT_VALUE

    fun isInErrorState() = isInErrorState

    fun setInErrorState(errorState: Boolean) {
        this.isInErrorState = errorState
        binding.newPaymentInputLayout.apply {
            isErrorEnabled = errorState
            if (errorState) {
                // The error text is suppressed the first time the error state is entered
                if (pastInitialState) error = getString(R.string.one_widget_budget_billing_new_payment_error)
                else {
                    error = null
                    pastInitialState = true
                }
            }
            else {
                error = null
                // Relies on the field holding a parseable number, since toFloat throws
                // NumberFormatException for text such as an empty field.
                newPaymentValue = newPaymentInputText.text.toString().toFloat()
            }
            refreshDrawableState()
        }
    }

    init {
        addView(binding.root)
        binding.infoIcon.setColorFilter(ThemeComponent.styles.text.subline2.attributes.font?.textColor ?: Color.WHITE)

        // The first setInErrorState call below clears this message right away, because
        // pastInitialState is still false.
        binding.newPaymentInputLayout.error = getString(R.string.one_widget_budget_billing_new_payment_error)
        binding.infoIcon.setIconTintForAppBackground()
        setInErrorState(errorState = true)
    }

    private companion object {
        const val DEFAULT_ERROR_STATE = true
        const val PAYMENT_DEFAULT_VALUE = 0f
    }
}
