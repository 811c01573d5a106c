/*
 * Displays a fixed list of MeterInfo items in a RecyclerView, one card per meter, with the
 * delivery address and the meter number each shown as an icon row. onCreateViewHolder inflates the
 * card layout and styles its background. onBindViewHolder passes the item at the given position to
 * the holder, and the holder fills both rows from it. The list is set at construction, and nothing
 * here changes it or signals that it changed.
 */
package de.galsator.oneWidgetAnonMeter.ui.screens.manualentering.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import de.galsator.endiosone.foundation.theme.domain.style.OneStyles
import de.galsator.endiosone.foundation.views.info.viewstate.OneHeaderViewState
import de.galsator.endiosone.foundation.views.row.viewstate.OneItemInfoIconViewState
import de.galsator.endiosone.foundation.views.row.viewstate.OneItemInfoRowViewState
import de.galsator.oneWidgetAnonMeter.R
import de.galsator.oneWidgetAnonMeter.databinding.ViewAnonMeterManualEnteringMeterInfoBinding
import org.koin.core.context.GlobalContext

class MeterInfoAdapter(
    private val meterInfo: List<MeterInfo>
) : RecyclerView.Adapter<MeterInfoAdapter.MeterInfoViewHolder>() {

    /**
     * Koin's global container resolves this lazily on first use, so Koin must be started before
     * the first view holder is created.
     */
    private val styles: OneStyles by GlobalContext.get().inject()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MeterInfoViewHolder {
        val binding = ViewAnonMeterManualEnteringMeterInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The background is styled once per inflated view, not on every bind, so a recycled holder
        // keeps the style it already has.
        styles.view.groupBackgroundStyle.applyTo(binding.root)

        return MeterInfoViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MeterInfoViewHolder, position: Int) {
        // The position comes from RecyclerView and stays below getItemCount, which is the list
        // size.
        holder.bind(meterInfo[position])
    }

    override fun getItemCount(): Int = meterInfo.size

    inner class MeterInfoViewHolder(
        private val binding: ViewAnonMeterManualEnteringMeterInfoBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(meterInfo: MeterInfo) {
            // The first row shows the delivery address under the address title, with a tinted home
            // icon.
            binding.viewAnonMeterManualEnteringAddressRow.setup(
                OneItemInfoRowViewState(
                    headerState = OneHeaderViewState(
                        header = itemView.context.getString(R.string.anon_meter_latest_reading_address_title),
                        subHeader = meterInfo.deliveryAddress
                    ),
                    iconViewState = OneItemInfoIconViewState(
                        iconDrawable = ContextCompat.getDrawable(
                            itemView.context,
                            R.drawable.anon_meter_ic_home
                        )
                    )
                )
            )
            // The second row shows the meter number. Its icon comes from the shared module's
            // resources rather than this module's R, and its divider is switched off.
            binding.viewAnonMeterManualEnteringMeterInfoRow.setup(
                OneItemInfoRowViewState(
                    headerState = OneHeaderViewState(
                        header = itemView.context.getString(R.string.anon_meter_latest_reading_meter_title),
                        subHeader = meterInfo.meterNumber
                    ),
                    iconViewState = OneItemInfoIconViewState(
                        iconDrawable = ContextCompat.getDrawable(
                            itemView.context,
                            de.galsator.oneWidgetAnylineShared.R.drawable.ic_meter_reading
                        )
                    ),
                    hasDivider = false
                )
            )
        }
    }
}
