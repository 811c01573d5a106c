/*
 * Shows each latest reading in a list as a styled card with two rows: one with the formatted
 * reading date and one with the reading value, its unit and the obisLabel beneath. The list and
 * the unit are fixed when the adapter is built, so the set of items never changes.
 * onCreateViewHolder inflates and styles the card, and onBindViewHolder hands the item at that
 * position to the inner holder, which fills both rows.
 */
package de.galsator.oneWidgetCssMeter.ui.screens.manualentering.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import de.galsator.endiosone.details.R
import de.galsator.endiosone.foundation.theme.domain.style.OneStyles
import de.galsator.endiosone.foundation.views.info.viewstate.OneHeaderViewState
import de.galsator.endiosone.foundation.views.row.viewstate.OneItemInfoIconViewState
import de.galsator.endiosone.foundation.views.row.viewstate.OneItemInfoRowViewState
import de.galsator.oneWidgetCssMeter.databinding.ViewCssMeterManualEnteringLatestReadingsBinding
import de.galsator.oneWidgetCssMeter.ui.formattedDate
import org.koin.core.context.GlobalContext

class LatestReadingsAdapter(
    private val latestReadings: List<LatestReading>,
    private val readingUnit: String
) : RecyclerView.Adapter<LatestReadingsAdapter.LatestReadingsViewHolder>() {

    // Resolved lazily from the root scope of the global Koin instance
    private val styles: OneStyles by GlobalContext.get().inject()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LatestReadingsViewHolder = ViewCssMeterManualEnteringLatestReadingsBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    ).apply {
        // The group background is applied once when a card is created, not on every bind, so a
        // recycled card keeps its style without being styled again.
        styles.view.groupBackgroundStyle.applyTo(root)
    }.let(::LatestReadingsViewHolder)

    override fun onBindViewHolder(holder: LatestReadingsViewHolder, position: Int) {
        // Position comes from RecyclerView and stays below getItemCount, so indexing the list
        // directly cannot go out of range.
        holder.bind(latestReadings[position])
    }

    /**
     * The count is the size of the list given at construction; that list is never changed here, so
     * no change notifications are needed.
     */
    override fun getItemCount(): Int = latestReadings.size

    /**
     * Declared inner so bind can read the outer readingUnit.
     */
    inner class LatestReadingsViewHolder(
        private val binding: ViewCssMeterManualEnteringLatestReadingsBinding,
    ): RecyclerView.ViewHolder(binding.root) {
        fun bind(latestReading: LatestReading) {
            // The date row's header is the reading date as formatted by formattedDate, with a
            // tinted drawable as its end content.
            binding.viewCssMeterManualEnteringLatestReadingsDateRow.setup(
                OneItemInfoRowViewState(
                    headerState = OneHeaderViewState(latestReading.reading.readingDate.formattedDate),
                    iconViewState = OneItemInfoIconViewState(
                        iconDrawable = ContextCompat.getDrawable(itemView.context, R.drawable.ic_event),
                    )
                )
            )

            // The reading value and readingUnit fill the string resource's format arguments in
            // that order, for example value 1234.5 and unit kWh. The divider is turned off because
            // this is the card's bottom row.
            binding.viewCssMeterManualEnteringLatestReadingsReadingRow.setup(
                OneItemInfoRowViewState(
                    headerState = OneHeaderViewState(
                        header = itemView.context.getString(de.galsator.oneWidgetCssMeter.R.string.css_meter_reading_latest_reading_reading_title, latestReading.reading.readingValue, readingUnit),
                        subHeader = latestReading.obisLabel,
                    ),
                    iconViewState = OneItemInfoIconViewState(
                        iconDrawable = ContextCompat.getDrawable(itemView.context, de.galsator.oneWidgetAnylineShared.R.drawable.ic_meter_reading),
                    ),
                    hasDivider = false,
                )
            )
        }
    }
}
