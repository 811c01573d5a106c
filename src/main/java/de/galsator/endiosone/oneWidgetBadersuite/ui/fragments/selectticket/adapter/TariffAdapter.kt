/*
 * Shows tariffs as styled rows in a RecyclerView list, diffed by BadersuiteTariffDiffCallback.
 * When a row reports a change, the adapter totals price and ticket count across the whole list and
 * passes them to listener. The two tracking callbacks go straight to each row.
 */
package de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.selectticket.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import de.galsator.endiosone.foundation.theme.domain.style.OneStyles
import de.galsator.endiosone.oneWidgetBadersuite.data.network.model.responses.BadersuiteTariff
import de.galsator.endiosone.oneWidgetBadersuite.databinding.BadersuiteViewTariffBinding

import org.koin.core.context.GlobalContext

internal class TariffAdapter(
    private val listener: (amount: Double, tickets: Int) -> Unit,
    private val trackEventTicketPicker: () -> Unit,
    private val trackEventShowInfo: () -> Unit
) :
    ListAdapter<BadersuiteTariff, TariffViewHolder>(BadersuiteTariffDiffCallback()) {
    /**
     * Resolved lazily from the global Koin context on first use, so Koin must be started before
     * the first row is created.
     */
    private val styles by GlobalContext.get().inject<OneStyles>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TariffViewHolder(
            BadersuiteViewTariffBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).apply {
                styles.view.groupBackgroundStyle.applyTo(root)
            },
            {
                // Totals cover every current item, not just the changed row: tariffs of 5.0 × 2
                // and 3.5 × 1 give listener(13.5, 3).
                val tariffs = (0 until itemCount).map { getItem(it) }
                listener(tariffs.sumOf { it.priceGross * it.selectedTickets }, tariffs.sumOf { it.selectedTickets })
            },
            trackEventTicketPicker,
            trackEventShowInfo
        )

    override fun onBindViewHolder(holder: TariffViewHolder, position: Int) {
        // Binding reads the item at this position from the list last submitted to the adapter.
        holder.bind(getItem(position))
    }
}
