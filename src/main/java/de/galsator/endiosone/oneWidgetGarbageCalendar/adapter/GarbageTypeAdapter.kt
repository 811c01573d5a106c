/*
 * Shows garbage types in a RecyclerView with one InfoViewHolder per entry, and replace swaps the
 * whole list at once.
 */
package de.galsator.endiosone.oneWidgetGarbageCalendar.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.galsator.endiosone.oneWidgetGarbageCalendar.databinding.OneWidgetGarbageInfoItemBinding
import de.galsator.endiosone.oneWidgetGarbageCalendar.models.GarbageType
import de.galsator.endiosone.oneWidgetGarbageCalendar.viewholder.InfoViewHolder

internal class GarbageTypeAdapter : RecyclerView.Adapter<InfoViewHolder>() {

    val garbageTypes = mutableListOf<GarbageType>()
    /**
     * Read only when a holder is created, so it must be set before the list first lays out. Later
     * assignments never reach holders that already exist.
     */
    var onClick: ((Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InfoViewHolder {
        return InfoViewHolder(
            binding = OneWidgetGarbageInfoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onClick
        )
    }

    override fun getItemCount(): Int {
        return garbageTypes.size
    }

    override fun onBindViewHolder(holder: InfoViewHolder, position: Int) {
        holder.onBind(garbageTypes[position])
    }

    fun replace(newList: List<GarbageType>) {
        garbageTypes.clear()
        garbageTypes.addAll(newList)
        // A full refresh with no per-item animation, since replace gives no hint of which entries
        // changed.
        notifyDataSetChanged()
    }
}
