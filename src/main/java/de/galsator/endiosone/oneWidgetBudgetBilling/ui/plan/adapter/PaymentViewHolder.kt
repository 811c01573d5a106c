/*
 * Fills one payment row of a RecyclerView: an oval badge in the shared secondary theme color with
 * a contrasting icon tint, a status icon that passes clicks back to the caller, and the date and
 * price text. Colors come from the root Koin scope and are resolved lazily on first use, so
 * Colors.Common must be registered there before the first row is bound.
 */
package de.galsator.endiosone.oneWidgetBudgetBilling.ui.plan.adapter

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.RecyclerView
import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColor
import de.galsator.endiosone.oneWidgetBudgetBilling.data.network.model.server.Payment
import de.galsator.endiosone.oneWidgetBudgetBilling.databinding.BudgetBillingItemPaymentBinding
import org.koin.core.context.GlobalContext

class PaymentViewHolder(private val binding: BudgetBillingItemPaymentBinding) : RecyclerView.ViewHolder(binding.root) {
    private val colors: Colors.Common by GlobalContext.get().scopeRegistry.rootScope.inject()

    /**
     * These getters run on every access, so each bind reads the current secondary color rather
     * than a copy taken at construction.
     */
    private val interactiveColor get() = colors.secondary

    private val interactiveColorStateList get() = ColorStateList.valueOf(interactiveColor)

    /**
     * Builds a new oval drawable on every access, so each bound row gets its own instance instead
     * of sharing one.
     */
    private val badgeBackground
        get() = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(interactiveColor)
        }

    fun bind(payment: Payment, itemClick: (View, Payment) -> Unit) = with(binding) {
        ivBadge.apply {
            background = badgeBackground
            // Tints the icon with a color that contrasts with the badge fill, so it stays readable
            // on any secondary color.
            imageTintList = ColorStateList.valueOf(interactiveColor.getContrastingColor())
        }


        ivStatus.apply {
            // Keeps its space in the layout when there is no status
            isInvisible = payment.paymentStatus == null

            // A recycled row with no status keeps its old image, but the isInvisible line above
            // hides it.
            payment.paymentStatus?.let { paymentStatus ->
                setImageDrawable(ResourcesCompat.getDrawable(resources, paymentStatus.drawableRes, null))
            }

            imageTintList = interactiveColorStateList
            // The listener is replaced on every bind, so a recycled view reports the payment it
            // currently shows, not an earlier one.
            setOnClickListener { itemClick(it, payment) }

        }

        tvDate.text = payment.formattedDate
        tvPrice.text = payment.formattedPrice
    }

}
