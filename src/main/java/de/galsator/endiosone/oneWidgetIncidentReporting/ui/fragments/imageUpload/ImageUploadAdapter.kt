/*
 * Shows incident images as a RecyclerView list with an "add" tile, and picks the layout for each
 * row from the model's isAddImageItem flag. ListAdapter diffs each submitted list through
 * PhotoItemDiffCallback: rows match by imageId and rebind when their models are not equal. The
 * holders are inner classes, so they read the adapter's secondary colour and its two click
 * handlers. The owner sets those handlers, which default to doing nothing.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.imageUpload

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.foundation.image.load
import de.galsator.endiosone.foundation.views.utils.setBackgroundColorFilter
import de.galsator.endiosone.foundation.views.utils.tintDrawable
import de.galsator.endiosone.oneWidgetIncidentReporting.databinding.IncidentReportingImageAddItemBinding
import de.galsator.endiosone.oneWidgetIncidentReporting.databinding.IncidentReportingImageItemBinding
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.imageUpload.model.ImageViewItemModel

class ImageUploadAdapter: ListAdapter<ImageViewItemModel, ImageUploadAdapter.ViewHolder>(PhotoItemDiffCallback()) {
    /**
     * getItemViewType returns these values. onCreateViewHolder checks only for IMAGE, so any other
     * value inflates the add tile.
     */
    companion object ViewTypes {
        const val IMAGE = 1
        const val ADD = 2
    }

    /**
     * This is read from the theme when the first holder is created, and the same value is then
     * reused for every later holder.
     */
    private val secondaryColor: Int by lazy { ThemeComponent.commonColors.secondary }
    /**
     * The handlers are read when a click happens, so replacing them also affects rows that are
     * already bound.
     */
    var addImageClickHandler: () -> Unit = { }
    var deleteImageClickHandler: (ImageViewItemModel) -> Unit = { }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return if (viewType == IMAGE) {
            val item = IncidentReportingImageItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            ImageViewHolder(item)
        } else {
            val item = IncidentReportingImageAddItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            AddImageViewHolder(item)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun getItemViewType(position: Int): Int {
        // For example, a list of [photo, photo, add item] gives IMAGE, IMAGE, ADD.
        return if (getItem(position).isAddImageItem) ADD else IMAGE
    }

    private class PhotoItemDiffCallback: DiffUtil.ItemCallback<ImageViewItemModel>() {
        override fun areItemsTheSame(oldItem: ImageViewItemModel, newItem: ImageViewItemModel): Boolean {
            // Two items with the same imageId count as the same row, so a duplicate id would
            // confuse the diff.
            return oldItem.imageId == newItem.imageId
        }

        override fun areContentsTheSame(oldItem: ImageViewItemModel, newItem: ImageViewItemModel): Boolean {
            // Equality of the whole model decides whether a matched row is rebound.
            return oldItem == newItem
        }
    }

    abstract inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        /**
         * By default bind does nothing, and the add tile keeps that default because it shows no
         * per-item data.
         */
        open fun bind(imageItem: ImageViewItemModel) {
        }
    }

    inner class ImageViewHolder(private val binding: IncidentReportingImageItemBinding) :
        ViewHolder(binding.root) {
        init {
            // The colour does not depend on the item, so it is set once per holder and not on
            // every bind.
            binding.photoItemDeleteImageView.setBackgroundColorFilter(secondaryColor)
        }

        override fun bind(imageItem: ImageViewItemModel) {
            binding.apply {
                photoItemImageView.load(imageItem.url)
                // The listener is replaced on every bind so that it captures the current item, and
                // a recycled holder deletes the item it now shows.
                photoItemDeleteImageView.setOnClickListener {
                    deleteImageClickHandler.invoke(imageItem)
                }
            }
        }

    }

    inner class AddImageViewHolder(binding: IncidentReportingImageAddItemBinding) :
        ViewHolder(binding.root) {
        init {
            // The styling and the click listener are set once in init because the add tile carries
            // no item data.
            binding.photoItemAddImageView.apply {
                background.setBackgroundColorFilter(secondaryColor)
                tintDrawable(secondaryColor)
                setOnClickListener {
                    addImageClickHandler.invoke()
                }
            }
        }
    }
}
