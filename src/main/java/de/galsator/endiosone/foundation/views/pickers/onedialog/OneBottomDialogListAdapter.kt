/*
 * Feeds a list of row view states into a RecyclerView. Each holder gets its own new
 * OneItemInfoRowView, and each bind hands that view the state for its position. The diff callback
 * given to ListAdapter decides which rows change when a new list is submitted.
 */
package de.galsator.endiosone.foundation.views.pickers.onedialog

import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.ListAdapter

import de.galsator.endiosone.foundation.views.row.OneItemInfoRowView
import de.galsator.endiosone.foundation.views.row.viewstate.OneItemInfoRowViewState

internal class OneBottomDialogListAdapter : ListAdapter<OneItemInfoRowViewState, OneBottomDialogListViewHolder>(
    OneItemInfoRowViewStateDiffCallback()
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OneBottomDialogListViewHolder {
        val context = parent.context
        val itemInfoRowView = OneItemInfoRowView(context)

        // Rows span the list's full width and take only the height their content needs.
        itemInfoRowView.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        return OneBottomDialogListViewHolder(itemInfoRowView)
    }

    override fun onBindViewHolder(holder: OneBottomDialogListViewHolder, position: Int) {
        // getItem reads from the list last submitted to the adapter, so position must be below
        // that list's size.
        val item = getItem(position)
        holder.bindData(item)
    }

}
