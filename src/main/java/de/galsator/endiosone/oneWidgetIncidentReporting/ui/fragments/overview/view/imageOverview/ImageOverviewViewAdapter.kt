/*
 * Adapts a list of image models to RecyclerView rows that load each image from its URL and report
 * taps through imageClickHandler. ListAdapter diffs each submitted list using the item callback
 * below. Rows are matched by imageId and are rebound only when the old and new models are not
 * equal.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.overview.view.imageOverview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import de.galsator.endiosone.foundation.image.load
import de.galsator.endiosone.oneWidgetIncidentReporting.databinding.IncidentReportingImageOverviewItemBinding
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.imageUpload.model.ImageViewItemModel

class ImageOverviewViewAdapter : ListAdapter<ImageViewItemModel, ImageOverviewViewAdapter.ImageOverviewHolder>(ImageOverviewItemDiffCallback()) {

    /**
     * Defaults to a no-op, so taps made before a handler is assigned do nothing. The holder reads
     * this property when the click happens, so reassigning it also affects rows that are already
     * bound.
     */
    var imageClickHandler: (ImageViewItemModel) -> Unit = {}

    inner class ImageOverviewHolder(
        private val binding: IncidentReportingImageOverviewItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(imageItem: ImageViewItemModel): Unit = with(binding) {
            imageOverviewItemImageView.load(imageItem.url)
            imageOverviewItemImageView.setOnClickListener {
                imageClickHandler.invoke(imageItem)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageOverviewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToParent is false because the RecyclerView attaches holder views itself.
        val binding = IncidentReportingImageOverviewItemBinding.inflate(inflater, parent, false)
        return ImageOverviewHolder(binding)
    }

    override fun onBindViewHolder(holder: ImageOverviewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    private class ImageOverviewItemDiffCallback : DiffUtil.ItemCallback<ImageViewItemModel>() {
        override fun areItemsTheSame(oldItem: ImageViewItemModel, newItem: ImageViewItemModel): Boolean {
            // Matching on imageId lets a changed model for the same image update its row in place
            // instead of being removed and re-added.
            return oldItem.imageId == newItem.imageId
        }

        override fun areContentsTheSame(oldItem: ImageViewItemModel, newItem: ImageViewItemModel): Boolean {
            return oldItem == newItem
        }
    }
}
