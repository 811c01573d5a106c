/*
 * Renders a fixed list of MeterReadingDetail entries as rows. Each row is a header text with the
 * title and an info row that shows the value with an icon. Styling happens once per inflated row
 * in onCreateViewHolder, using OneStyles from Koin's global context. Binding fills in the title,
 * value and icon for each position, and the rows are not clickable.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.consumption.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import de.galsator.endiosone.foundation.theme.domain.attr.color.setTextColorForAppBackground
import de.galsator.endiosone.foundation.theme.domain.style.OneStyles
import de.galsator.endiosone.foundation.views.info.viewstate.OneHeaderViewState
import de.galsator.endiosone.foundation.views.row.viewstate.OneItemInfoIconViewState
import de.galsator.endiosone.foundation.views.row.viewstate.OneItemInfoRowViewState
import de.galsator.endiosone.oneWidgetConsumption.css.databinding.ItemCssConsumptionMeterDetailBinding
import org.koin.core.context.GlobalContext

class MeterReadingDetailAdapter(
    private val details: List<MeterReadingDetail> = emptyList()
) : RecyclerView.Adapter<MeterReadingDetailAdapter.MeterReadingDetailViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MeterReadingDetailViewHolder {
        val binding = ItemCssConsumptionMeterDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Styles are resolved lazily from the global Koin root scope
        val styles: OneStyles by GlobalContext.get().inject()
        styles.view.groupBackgroundStyle.applyTo(binding.consumptionDetailMeterHistoryItemRowView)
        binding.consumptionDetailMeterHistoryHeaderTextView.setTextColorForAppBackground()
        return MeterReadingDetailViewHolder(binding)
    }

    override fun getItemCount(): Int = details.size

    override fun onBindViewHolder(holder: MeterReadingDetailViewHolder, position: Int) {
        holder.bind(details[position])
    }

    class MeterReadingDetailViewHolder(
        private val binding: ItemCssConsumptionMeterDetailBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(detail: MeterReadingDetail) {
            // The title is resolved from its resource id on every bind, using the row's context.
            binding.consumptionDetailMeterHistoryHeaderTextView.text = binding.root.context.getString(detail.titleResId)
            binding.consumptionDetailMeterHistoryItemRowView.setup(
                OneItemInfoRowViewState(
                    headerState = OneHeaderViewState(detail.value).apply {
                        // The flag is cleared so the value header is not colored for the app
                        // background, unlike the title text, which gets
                        // setTextColorForAppBackground in onCreateViewHolder.
                        colorHeaderForAppBackground = false
                    },
                    iconViewState = OneItemInfoIconViewState(
                        iconDrawable = ResourcesCompat.getDrawable(binding.root.resources, detail.icon, null),
                        tintIconBackground = true,
                    ),
                )
            )
        }
    }
}
