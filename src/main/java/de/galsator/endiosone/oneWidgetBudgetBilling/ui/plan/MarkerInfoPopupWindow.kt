/*
 * A popup window whose content is a single themed text view, used as a tooltip for a payment
 * status. Its background is tinted with the shared tertiary colour, and the text gets a colour
 * that contrasts with it. Callers set the text with setData and then read popupWidth and
 * popupHeight to place it, because both sizes are measured from the current content each time they
 * are read.
 */
package de.galsator.endiosone.oneWidgetBudgetBilling.ui.plan

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColor
import de.galsator.endiosone.oneWidgetBudgetBilling.databinding.BudgetBillingItemPaymentInfoBinding
import org.koin.core.context.GlobalContext

class MarkerInfoPopupWindow(context: Context) : PopupWindow() {

    private val binding = BudgetBillingItemPaymentInfoBinding.inflate(LayoutInflater.from(context), null, false)

    /**
     * Measures the content again on every read, so it should be read after setData for the size to
     * match the current text.
     */
    val popupHeight: Int
        get() = with(binding.root) {
            measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            measuredHeight
        }

    val popupWidth: Int
        get() = with(binding.root) {
            measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            measuredWidth
        }

    /**
     * Resolved from the global Koin container; it is first used in init, so the container must be
     * started before a popup is built.
     */
    private val colors: Colors.Common by GlobalContext.get().inject()

    init {
        contentView = binding.root
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        binding.root.run {
            backgroundTintList = ColorStateList.valueOf(colors.tertiary)
            setTextColor(getContrastingColor(colors.tertiary))
        }
    }

    fun setData(message: String) {
        // The root of the inflated layout is itself the text view.
        binding.root.text = message
    }
}
