/*
 * Shows incident summaries in a RecyclerView. Each row gets an icon loaded from a URL, plus
 * description, category and status text, all on the injected group background style. Lists arrive
 * through ListAdapter's submitList and are diffed by incident id and then by equality. A tap
 * anywhere on a row passes that incident's id to itemClickHandler.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import de.galsator.endiosone.foundation.image.load
import de.galsator.endiosone.foundation.theme.domain.style.OneStyles
import de.galsator.endiosone.oneWidgetIncidentReporting.data.model.incidentList.IncidentResponse
import de.galsator.endiosone.oneWidgetIncidentReporting.databinding.IncidentReportingIncidentItemBinding
import org.koin.core.context.GlobalContext

/**
 * Adapter class for the incident list RecyclerView
 */
class IncidentListAdapter : ListAdapter<IncidentResponse, IncidentListAdapter.IncidentItemViewHolder>(IncidentItemDiffCallback()) {


    /**
     * Defaults to a no-op, so taps do nothing until a caller assigns a handler. Click listeners
     * read this property when tapped, so reassigning it also affects rows already bound.
     */
    var itemClickHandler: (incidentId: Int) -> Unit = {}

    /**
     * Resolved lazily from the global Koin container on first access, so Koin must be started
     * before the first row binds.
     */
    val styles: OneStyles by GlobalContext.get().inject()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IncidentItemViewHolder {
        val binding = IncidentReportingIncidentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return IncidentItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: IncidentItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class IncidentItemViewHolder(private val binding: IncidentReportingIncidentItemBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Binds a [IncidentResponse] to the view.
         */
        fun bind(item: IncidentResponse) {
            // Each bind reapplies every value and the listener, so a recycled row never shows data
            // or reports the id of its previous item.
            styles.view.groupBackgroundStyle.applyTo(binding.incidentItemRowParent)
            binding.incidentItemIconImageView.load(item.iconURL)
            binding.incidentItemDescriptionTextView.text = item.description
            binding.incidentItemCategoryTextView.text = item.category
            binding.incidentItemStatusTextView.text = item.statusText
            //Make whole container clickable
            binding.root.setOnClickListener {
                itemClickHandler.invoke(item.id)
            }
        }
    }

    private class IncidentItemDiffCallback : DiffUtil.ItemCallback<IncidentResponse>() {
        override fun areItemsTheSame(oldItem: IncidentResponse, newItem: IncidentResponse): Boolean {
            // Matching ids mark the same incident, so a changed status updates that row instead of
            // removing and reinserting it.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: IncidentResponse, newItem: IncidentResponse): Boolean {
            // Any difference in equals makes DiffUtil rebind the row.
            return oldItem == newItem
        }
    }
}
