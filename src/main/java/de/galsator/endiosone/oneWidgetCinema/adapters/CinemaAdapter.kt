/*
 * A RecyclerView list adapter for cinema rows that gives each CinemaViewHolder a theme colour
 * taken from the Koin root scope. It forwards the distance flag and the click callback on every
 * bind, and new lists arrive through swapData.
 */
package de.galsator.endiosone.oneWidgetCinema.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.endiosone.oneWidgetCinema.databinding.OneWidgetCinemaCinemaItemBinding
import de.galsator.endiosone.oneWidgetCinema.models.CinemaModel
import de.galsator.endiosone.oneWidgetCinema.viewholder.CinemaViewHolder

import org.koin.core.context.GlobalContext
import org.koin.mp.KoinPlatformTools

class CinemaAdapter(
    private val showDistance: Boolean = true,
    private val clickListener: (Int, CinemaModel) -> Unit
) : ListAdapter<CinemaModel, CinemaViewHolder>(CinemaDiffCallback()) {

    /**
     * The colour set is resolved lazily, on first access in onCreateViewHolder, so Koin must be
     * started before the first row is created.
     */
    private val colors: Colors.Common by GlobalContext.get().scopeRegistry.rootScope
        .inject(mode = KoinPlatformTools.defaultLazyMode())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CinemaViewHolder {
        val binding = OneWidgetCinemaCinemaItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return CinemaViewHolder(binding, colors.secondary)
    }

    override fun onBindViewHolder(holder: CinemaViewHolder, position: Int) {
        val item = getItem(position)

        // The view holder wires the (Int, CinemaModel) callback, so the adapter does not set click
        // handling itself.
        holder.bindData(item, showDistance, clickListener)
    }

    fun swapData(data: List<CinemaModel>) {
        // The copy gives submitList a new list instance. ListAdapter ignores a resubmission of the
        // same instance, so in-place edits to the caller's list would otherwise never be diffed.
        submitList(data.toMutableList())
    }
}
