/*
 * Fills one order row with the pool name, tariff name, long German date and, for multi-ticket
 * orders, the ticket amount. The Koin-injected common colors are read once per holder to tint the
 * call-to-action icon. bind can run many times per holder as rows are recycled.
 */
package de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.purchasedtickets.adapter

import android.content.res.ColorStateList

import androidx.recyclerview.widget.RecyclerView

import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.endiosone.foundation.views.utils.setTextOrGone
import de.galsator.endiosone.oneWidgetBadersuite.R
import de.galsator.endiosone.oneWidgetBadersuite.data.network.model.responses.BadersuiteOrder
import de.galsator.endiosone.oneWidgetBadersuite.databinding.BadersuiteViewOrderBinding
import de.galsator.endiosone.oneWidgetBadersuite.ui.extensions.LONG_GERMAN_DATE_FORMAT

import java.text.NumberFormat
import java.util.Locale

import org.koin.core.context.GlobalContext

class OrderViewHolder(
    private val binding: BadersuiteViewOrderBinding,
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * This is injected lazily but first read in init, so Koin must be ready when the holder is
     * constructed.
     */
    private val colors: Colors.Common by GlobalContext.get().inject()

    init {
        binding.badersuiteViewOrderCtaIcon.imageTintList = ColorStateList.valueOf(colors.secondary)
    }

    /**
     * Every field is reassigned on each bind, so values from a recycled row never remain.
     */
    fun bind(order: BadersuiteOrder) = with(binding) {
        badersuiteViewOrderPoolName.text = order.location
        badersuiteViewOrderTariffName.text = order.productName
        // A null dateTimeFrom sets the text to null.
        badersuiteViewOrderDate.text = order.dateTimeFrom?.let { LONG_GERMAN_DATE_FORMAT.format(it) }
        // The amount is only shown for orders with more than one ticket
        badersuiteViewOrderAmount.setTextOrGone(
            order.amount
                ?.takeIf { it > 1 }?.let {
                    // Traced example: amount 3 is formatted as "3" and inserted into
                    // badersuite_order_amount. A German grouping turns 1500 into "1.500". An
                    // amount of 1 or null passes null to setTextOrGone.
                    binding.root.context.getString(
                        R.string.badersuite_order_amount,
                        NumberFormat.getInstance(Locale.GERMAN).format(it)
                    )
                }
        )
    }
}
