/*
 * Feeds a fixed list of help items to a RecyclerView, where each item carries its own view holder
 * provider and its own view state.
 */
package de.galsator.endiosone.foundation.views.help.list.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.galsator.endiosone.foundation.views.help.list.adapter.viewholder.common.OneHelpViewHolder
import de.galsator.endiosone.foundation.views.help.list.models.OneHelpItem

class HelpListAdapter(
    private val helpItems: List<OneHelpItem<*>>
) : RecyclerView.Adapter<OneHelpViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OneHelpViewHolder {
        // The view type is the position, so it indexes straight into the item list; position 3
        // picks item 3's provider, and a type outside the list throws.
        val provider = helpItems.map { it.viewHolderProvider }.getOrNull(viewType)
            ?: throw IllegalStateException("ViewHolder type is not registered.")
        return provider.createViewHolder(parent)
    }

    override fun onBindViewHolder(holderOne: OneHelpViewHolder, position: Int) {
        val item = helpItems[position]
        // The state is passed untyped, so each holder must check the type itself.
        holderOne.bind(item.itemViewState)
    }

    override fun getItemCount(): Int = helpItems.size

    /**
     * Every row gets its own view type, so holders are reused only for rows at the same position.
     */
    override fun getItemViewType(position: Int): Int = position

    override fun getItemId(position: Int): Long = position.toLong()
}
