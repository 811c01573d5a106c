/*
 * Turns the top placeholder state into the row view states shown in the list. Each item's existing
 * row state is changed in place, setting its divider and trailing action, so the returned list
 * holds the same objects as the items.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.info

import android.content.Context
import android.content.res.ColorStateList
import androidx.appcompat.widget.AppCompatImageView
import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.foundation.views.row.viewstate.OneItemInfoActionViewState
import de.galsator.endiosone.foundation.views.row.viewstate.OneItemInfoRowViewState
import de.galsator.endiosone.oneWidgetEnergyPriceCap.R
import de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.info.model.OneInfoPlaceholderTopState

internal fun OneInfoPlaceholderTopState.toRowViewStates(context: Context): List<OneItemInfoRowViewState> = this.itemsListState.mapIndexed { index, item ->
    item.rowViewState.also {
        // Every row but the last gets a divider: with three items, indices 0 and 1 get one and
        // index 2 does not.
        it.hasDivider = index != this.itemsListState.lastIndex
        // Only enabled items get a chevron indicating they can be opened
        it.actionView = OneItemInfoActionViewState(
            apply = when {
                item.isEnabled -> {
                    // A new image view is built for each enabled row on every call.
                    AppCompatImageView(context).apply {
                        setImageResource(R.drawable.ic_chevron_right)
                        imageTintList = ColorStateList.valueOf(ThemeComponent.commonColors.secondary)
                    }
                }
                else -> {
                    // A disabled row still gets an action state, only with no view in it.
                    null
                }
            }
        )
    }
}
