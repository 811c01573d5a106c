/*
 * Feeds a gallery whose items are plain strings, one per image. Each string goes to a view holder
 * that renders it. List changes are diffed with StringDiffCallback, which is resolved from this
 * package.
 */
package de.galsator.endiosone.oneWidgetSmartParking.adapters.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import de.galsator.endiosone.oneWidgetSmartParking.databinding.OneWidgetSmartParkingItemGalleryBinding
import de.galsator.endiosone.oneWidgetSmartParking.viewholders.detail.OneWidgetSmartParkingDetailImageViewHolder

/**
 * Adapter for binding image data (Strings) to a RecyclerView.
 *
 */


class OneWidgetSmartParkingDetailImageAdapter():
    ListAdapter<String, OneWidgetSmartParkingDetailImageViewHolder>(StringDiffCallback()){

    /**
     * Inflating the layout for ViewHolder items.
     *
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): OneWidgetSmartParkingDetailImageViewHolder {
        // Inflates one gallery item layout per holder. It is not attached to parent here because
        // RecyclerView does that when the row is laid out.
        val binding = OneWidgetSmartParkingItemGalleryBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return OneWidgetSmartParkingDetailImageViewHolder(binding)
    }

    /**
     * Binding data to ViewHolder items.
     *
     */
    override fun onBindViewHolder(holder: OneWidgetSmartParkingDetailImageViewHolder, position: Int) {
        // Passes only the string at this position, so everything about showing the image happens
        // in the holder.
        holder.bindData(getItem(position))
    }
}
