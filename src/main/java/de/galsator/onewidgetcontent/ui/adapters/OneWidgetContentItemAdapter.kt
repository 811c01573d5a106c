/*
 * Displays content items as tiles with a media background, title, subtitle and optional logo, and
 * starts a shared-element transition when one is tapped. ListAdapter keeps the items and diffs
 * each submitted list by id and by full equality, and addData merges new pages into the current
 * list. Each holder loads its media on bind and again when reattached to the window, and releases
 * it on detach. A tap stores the item's detail model with OneDetailService, then passes the item
 * and transition options to contentItemClickHandler.
 */
package de.galsator.onewidgetcontent.ui.adapters

import android.app.Activity
import android.app.ActivityOptions
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import de.galsator.endiosone.foundation.image.ImageLoadingOptions
import de.galsator.endiosone.foundation.image.load
import de.galsator.endiosone.foundation.model.media.MediaSource
import de.galsator.endiosone.foundation.video.view.ResizeMode
import de.galsator.endiosone.foundation.views.media.OneViewMediaBackground
import de.galsator.endiosone.foundation.views.tile.TileView
import de.galsator.endiosone.oneDetailActivity.service.OneDetailService
import de.galsator.onewidgetcontent.databinding.OneWidgetContentListItemBinding
import de.galsator.onewidgetcontent.models.content.OneWidgetContentItem
import de.galsator.onewidgetcontent.models.extensions.toMediaSource

class OneWidgetContentItemAdapter :
        ListAdapter<OneWidgetContentItem, OneWidgetContentItemAdapter.OneWidgetContentItemViewHolder>(
                ContentDiffCallback()) {
    /**
     * Can be replaced from outside. Until it is set, a tap still stores the detail model but
     * nothing else happens.
     */
    var contentItemClickHandler: ((OneWidgetContentItem, options: ActivityOptions) -> Unit) =
            { _, _ ->
                // Default handler, nothing to do
            }

    companion object {
        const val SHARED_ELEMENT_IMAGE_ID = "image"
        const val SHARED_ELEMENT_NAME_ID = "name"
    }

    private class ContentDiffCallback : DiffUtil.ItemCallback<OneWidgetContentItem>() {
        override fun areItemsTheSame(
                oldItem: OneWidgetContentItem,
                newItem: OneWidgetContentItem): Boolean {
            // Identity is the id alone, so an item with the same id but changed fields is redrawn
            // in place rather than removed and inserted.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
                oldItem: OneWidgetContentItem,
                newItem: OneWidgetContentItem
        ): Boolean {
            return oldItem == newItem
        }
    }

    inner class OneWidgetContentItemViewHolder(private val binding: OneWidgetContentListItemBinding) :
            RecyclerView.ViewHolder(binding.root) {
        private val mediaBackground: OneViewMediaBackground =
                binding.contentListItemContentMedia

        init {
            // Set once per holder, because the same media view is reused for every item this
            // holder binds.
            binding.contentListItemContentMedia.setResizeMode(ResizeMode.RESIZE_MODE_ZOOM)
        }

        fun bindData(item: OneWidgetContentItem): TileView {
            with(binding) {
                loadMedia(item.mainMedia?.toMediaSource())
                contentListItemTitleTextView.text = item.name
                contentListItemSubtitleTextView.text = item.subTitle
                contentListItemIconImageView.apply {
                    // A null or blank logo URL hides the icon, but the load call still runs with
                    // the error option.
                    visibility = if (item.logoUrl.isNullOrBlank())
                        View.GONE else View.VISIBLE
                    load(
                            item.logoUrl, ImageLoadingOptions.Builder().withError().build()
                    )
                }
                return root.apply {
                    setOnClickListener {
                        // Stored before the handler is called, so the model is already set by the
                        // time the handler acts on the tap.
                        OneDetailService.setDetailModel(item.detailModel)
                        // The item view's context must be an Activity, or this cast throws. The
                        // media view and the title are paired with the "image" and "name" keys for
                        // the transition.
                        val options = ActivityOptions.makeSceneTransitionAnimation(
                                context as Activity,
                                Pair<View, String>(binding.contentListItemContentMedia,
                                        SHARED_ELEMENT_IMAGE_ID),
                                Pair<View, String>(binding.contentListItemTitleTextView,
                                        SHARED_ELEMENT_NAME_ID)
                        )
                        contentItemClickHandler(item, options)
                    }
                }
            }
        }

        fun onViewDetachedFromWindow() {
            mediaBackground.onDetached()
        }

        fun onViewAttachedToWindow(mediaPath: MediaSource?) {
            loadMedia(mediaPath)
        }

        private fun loadMedia(mediaPath: MediaSource?) {
            mediaBackground.loadMedia(mediaPath)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): OneWidgetContentItemViewHolder {
        return OneWidgetContentItemViewHolder(
                OneWidgetContentListItemBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                )
        )
    }

    fun addData(data: List<OneWidgetContentItem>) {
        // The merged list is deduplicated with equals. For current [A, B] and new [B, C], the
        // result is [A, B, C] when both B items are equal. An item with the same id but different
        // fields stays twice.
        val currentList = currentList.toMutableList()
        currentList.addAll(data)
        submitList(currentList.distinct())
    }

    override fun onBindViewHolder(holder: OneWidgetContentItemViewHolder,
                                  position: Int) {
        val item = getItem(position)
        holder.bindData(item)
    }

    override fun onViewAttachedToWindow(holder: OneWidgetContentItemViewHolder) {
        // Media is reloaded from the item at the holder's position, because detaching released it.
        super.onViewAttachedToWindow(holder)
        currentList.getOrNull(holder.adapterPosition)?.let { item ->
            holder.onViewAttachedToWindow(item.mainMedia.toMediaSource())
        }
    }

    override fun onViewDetachedFromWindow(holder: OneWidgetContentItemViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.onViewDetachedFromWindow()
    }
}
