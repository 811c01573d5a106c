/*
 * Binds a list of MessagesModel items to overview rows and opens the detail screen when a row is
 * tapped. ListAdapter compares each newly submitted list with the previous one using the item
 * callback below. onCreateViewHolder inflates a row, and onBindViewHolder passes the item at that
 * position to ViewHolder.bind. Every row's root view must be an OverviewItemView, because bind
 * casts itemView to it to set the header title. The item decoration later reads that title to
 * reserve space for a header above the row and draw it there.
 */
package de.galsator.endiosone.oneWidgetMessages.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.findNavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import de.galsator.endiosone.foundation.views.utils.gone
import de.galsator.endiosone.oneWidgetMessages.databinding.ItemMessagesOverviewBinding
import de.galsator.endiosone.oneWidgetMessages.domain.model.MessagesModel
import de.galsator.endiosone.oneWidgetMessages.ui.extensions.getDateFormatted
import de.galsator.endiosone.oneWidgetMessages.ui.extensions.loadImageOrPdf
import de.galsator.endiosone.oneWidgetMessages.ui.fragments.OverviewFragmentDirections
import de.galsator.endiosone.oneWidgetMessages.ui.views.OverviewItemView

class MessagesOverviewAdapter : ListAdapter<MessagesModel, MessagesOverviewAdapter.ViewHolder>(
    AutocompleteDiffCallback()
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = ItemMessagesOverviewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val autocomplete: MessagesModel = getItem(position)
        holder.bind(autocomplete)
    }

    private class AutocompleteDiffCallback : DiffUtil.ItemCallback<MessagesModel>() {
        override fun areItemsTheSame(oldItem: MessagesModel, newItem: MessagesModel): Boolean {
            // Identity is the id alone, so a message whose other fields change counts as the same
            // row and is only rebound, not removed and reinserted.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: MessagesModel, newItem: MessagesModel): Boolean {
            // Uses MessagesModel's equals, so any field that equals compares and that differs
            // causes this row to be rebound with the new item.
            return oldItem == newItem
        }
    }

    inner class ViewHolder(private val binding: ItemMessagesOverviewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(message: MessagesModel) {
            with(binding) {
                itemView.also {
                    (it as OverviewItemView).headerTitle = message.headerTitle
                }
                itemMessagesOverviewTitle.text = message.title
                // The date text depends on the item view's resources, so it follows the string
                // resource and formatting in getDateFormatted.
                itemMessagesOverviewDate.text = message.getDateFormatted((itemView as OverviewItemView).context.resources)

                loadImage(message)

                // The listener captures this message and is replaced on every bind; a recycled row
                // therefore always navigates with the message it currently shows.
                root.setOnClickListener {
                    val action = OverviewFragmentDirections.actionOverviewFragmentToDetailFragment(
                        message,
                    )
                    itemView.findNavController().navigate(action)
                }
            }
        }

        /**
         * The image is cleared first, so a recycled row never keeps the previous message's image;
         * only a message with media then gets its image loaded. The progress bar is hidden in
         * both cases.
         */
        private fun ItemMessagesOverviewBinding.loadImage(message: MessagesModel) {
            itemMessagesOverviewMedia.setImageDrawable(null)
            message.media?.let {
                this.itemMessagesOverviewMedia.loadImageOrPdf(it)
            }
            itemMessagesOverviewMediaProgressBar.gone()
        }

    }
}
