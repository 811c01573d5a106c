/*
 * Binds one dependent user into an item-info row: the user's name becomes the header, a
 * circle-masked profile drawable becomes the icon, and a forward image fills the right-hand slot.
 * A tap on the row passes the bound user to the optional callback, so with no callback the tap
 * does nothing.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.adapters.holders

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import de.galsator.endiosone.foundation.views.info.viewstate.OneHeaderViewState
import de.galsator.endiosone.foundation.views.row.OneItemInfoRowView
import de.galsator.endiosone.foundation.views.row.viewstate.OneItemInfoIconViewState
import de.galsator.endiosone.foundation.views.row.viewstate.OneItemInfoRowViewState
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.endiosone.oneWidgetOffersLarge.R
import de.galsator.endiosone.oneWidgetOffersLarge.models.users.DependentUser
import de.galsator.endiosone.oneWidgetOffersLarge.views.options.OneInfoRowImageForwardView

class DependentUserViewHolder(
    private val localView: OneItemInfoRowView,
    private var onDependentUserClick: ((user: DependentUser) -> Unit)? = null
) : RecyclerView.ViewHolder(localView) {

    /**
     * itemCount is needed only to find the last row; with itemCount 3, positions 0 and 1 get a
     * divider and position 2 does not.
     */
    fun bind(user: DependentUser, itemCount: Int) {
        localView.setup(
            OneItemInfoRowViewState(
                headerState = OneHeaderViewState(user.name.orEmpty()),
                iconViewState = OneItemInfoIconViewState(
                    iconDrawable = ResourcesCompat.getDrawable(localView.resources, R.drawable.one_widget_offers_profile, null),
                    tintIconBackground = true
                ),
                // no divider below the last row
                hasDivider = absoluteAdapterPosition != itemCount - 1
            )
        )

        with(localView.placeholderRight) {
            // Holders are recycled, so the slot is cleared first; without this every rebind would
            // add another forward view.
            removeAllViews()
            addView(OneInfoRowImageForwardView(localView.context))
            visible()
        }

        // The listener is set again on each bind so that it captures the current user and not one
        // from an earlier bind of this recycled view.
        localView.setOnClickListener {
            onDependentUserClick?.invoke(user)
        }
    }
}
