/*
 * Shows a list of selectable category items and reports taps on them to the callback passed in at
 * construction. Items arrive through addData and are kept in an internal list, and each bound row
 * gets a click listener that hands its own item back to that callback.
 */
package de.galsator.onewidgetcontent.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import de.galsator.onewidgetcontent.databinding.OneWidgetCategoryListItemBinding
import de.galsator.onewidgetcontent.models.categories.OneWidgetContentSelectItem
import de.galsator.onewidgetcontent.viewholders.OneWidgetContentCategoryItemViewHolder

class OneWidgetContentCategoryAdapter(private val onCategoryClick: (item: OneWidgetContentSelectItem) -> Unit) :
        RecyclerView.Adapter<OneWidgetContentCategoryItemViewHolder>() {

    private val data = ArrayList<OneWidgetContentSelectItem>()

    fun addData(items: List<OneWidgetContentSelectItem>) {
        // Appends without removing duplicates or earlier items, then redraws every row because no
        // changed range is given.
        data.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OneWidgetContentCategoryItemViewHolder {
        return OneWidgetContentCategoryItemViewHolder(OneWidgetCategoryListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
        ))
    }

    override fun onBindViewHolder(holder: OneWidgetContentCategoryItemViewHolder,
                                  position: Int) {
        val item = data[position]
        holder.bindData(item)
        holder.itemView.setOnClickListener { onCategoryClick(item) }
    }
}
