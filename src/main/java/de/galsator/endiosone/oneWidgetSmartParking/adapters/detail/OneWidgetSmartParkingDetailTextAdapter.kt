/*
 * Lists AdditionalInformation entries as text rows in a detail screen. Each row inflates the text
 * item layout and passes its entry to a view holder that fills it. Updates arrive as whole lists
 * and are diffed with AdditionalInformationDiffCallback, which is resolved from this package.
 */
package de.galsator.endiosone.oneWidgetSmartParking.adapters.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import de.galsator.endiosone.oneWidgetSmartParking.databinding.OneWidgetSmartParkingItemTextBinding
import de.galsator.endiosone.oneWidgetSmartParking.viewholders.detail.OneWidgetSmartParkingDetailTextViewHolder
import de.galsator.one.contenthublibrary.AdditionalInformation

/**
 * Adapter for binding AdditionalInformation objects to a RecyclerView.
 *
 */

class OneWidgetSmartParkingDetailTextAdapter() :
    ListAdapter<AdditionalInformation, OneWidgetSmartParkingDetailTextViewHolder>(AdditionalInformationDiffCallback()) {

    /**
     * Inflating the layout for ViewHolder items.
     *
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): OneWidgetSmartParkingDetailTextViewHolder {
        // Inflates one binding per holder without attaching it. RecyclerView adds the view to
        // parent later.
        val binding =
            OneWidgetSmartParkingItemTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return OneWidgetSmartParkingDetailTextViewHolder(binding)
    }

    /**
     * Binding data to ViewHolder items.
     *
     */
    override fun onBindViewHolder(holder: OneWidgetSmartParkingDetailTextViewHolder, position: Int) {
        // Forwards the entry at this position unchanged. The adapter keeps no state of its own
        // between binds.
        holder.bindData(getItem(position))
    }
}
