/*
 * Displays push history entries in a RecyclerView list, diffing submitted lists first by entry id
 * and then by full view-state equality. Each row shows the date and message text plus a title. The
 * title is plain, or wrapped entirely in a clickable URL span when the entry carries a web link.
 * Row taps are forwarded to an optional callback set by the owner.
 */
package de.galsator.endiosone.oneWidgetPushHistory.ui.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import de.galsator.endiosone.oneWidgetPushHistory.databinding.ItemPushHistoryMessageBinding
import de.galsator.endiosone.oneWidgetPushHistory.ui.viewState.PushMessageViewState

class PushHistoryListAdapter : ListAdapter<PushMessageViewState, PushHistoryListAdapter.ViewHolder>(AutocompleteDiffCallback()) {

    private class AutocompleteDiffCallback : DiffUtil.ItemCallback<PushMessageViewState>() {
        /**
         * Same id means the same row, so only changed entries are rebound; equality of the whole
         * view state decides whether that is needed.
         */
        override fun areItemsTheSame(oldItem: PushMessageViewState, newItem: PushMessageViewState) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: PushMessageViewState, newItem: PushMessageViewState) = oldItem == newItem
    }

    /**
     * Read at tap time, so it may be assigned after rows are bound; while it is null, taps do
     * nothing.
     */
    var listenerItemClick: ((PushMessageViewState) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding: ItemPushHistoryMessageBinding = ItemPushHistoryMessageBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    inner class ViewHolder(private val binding: ItemPushHistoryMessageBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(message: PushMessageViewState) {
            // A present link replaces the plain title with a spanned one; otherwise the plain text
            // is set.
            when (message.linkWebUrl) {
                null -> binding.itemPushHistoryTitle.setText(message.title)
                else -> setupLink(message)
            }
            binding.itemPushHistoryDate.setText(message.dateFormatted)
            binding.itemPushHistoryMessage.setText(message.message)
            binding.root.setOnClickListener {
                listenerItemClick?.invoke(message)
            }
        }

        private fun setupLink(message: PushMessageViewState) {
            binding.itemPushHistoryTitle.text = SpannableString(message.title).apply {
                // If the link object has no url, the span gets an empty string.
                val urlSpan = URLSpan(message.linkWebUrl?.url.orEmpty())
                // The span runs from 0 to length, so the whole title is the link; exclusive ends
                // keep any text later inserted at either edge outside it.
                setSpan(urlSpan, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }
}
