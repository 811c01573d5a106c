/*
 * Shows a list of groups as tappable rows and reports the tapped group to the callback given at
 * construction. The adapter keeps its own private list, which addData replaces as a whole.
 * onCreateViewHolder inflates one row binding per holder, and onBindViewHolder fills the reused
 * holder from its position and re-attaches the click handler.
 */
package de.galsator.endiosone.oneWidgetBankData2.presentation.ui.groups

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import de.galsator.endiosone.oneWidgetBankData2.databinding.CssBankDataViewGroupListItemBinding
import de.galsator.endiosone.oneWidgetBankData2.domain.models.GroupModel

class GetGroupsAdapter(
    private val onGroupClick: (GroupModel) -> Unit
) : RecyclerView.Adapter<GetGroupsItemViewHolder>() {

    private val data = ArrayList<GroupModel>()

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GetGroupsItemViewHolder {
        val binding = CssBankDataViewGroupListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GetGroupsItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GetGroupsItemViewHolder, position: Int) {
        val model = data[position]
        holder.bindData(model)
        holder.itemView.setOnClickListener {
            onGroupClick(model)
        }
    }

    /**
     * Clears before adding, so each call replaces the rows instead of appending. Calling it twice
     * with three groups leaves three rows, not six, and every visible row is then redrawn.
     */
    fun addData(items: List<GroupModel>) {
        data.clear()
        data.addAll(items)
        notifyDataSetChanged()
    }
}
