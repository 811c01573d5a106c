/*
 * Holds one recycled OneItemInfoRowView and passes it the current row state on each bind, so a
 * reused view shows the new item.
 */
package de.galsator.endiosone.foundation.views.pickers.onedialog

import androidx.recyclerview.widget.RecyclerView

import de.galsator.endiosone.foundation.views.row.OneItemInfoRowView
import de.galsator.endiosone.foundation.views.row.viewstate.OneItemInfoRowViewState

internal class OneBottomDialogListViewHolder(private val itemInfoRowView: OneItemInfoRowView) : RecyclerView.ViewHolder(
    itemInfoRowView
) {

    fun bindData(item : OneItemInfoRowViewState) {
        itemInfoRowView.setup(item)
    }
}
