/*
 * Builds the view holder for a budget billing tile from the tile's type string. Each known type
 * opens the budget billing main activity for the tile's widget id when clicked. Unknown types get
 * an empty tile holder, and no click action is set for it here.
 */
package de.galsator.endiosone.oneWidgetBudgetBilling.tile

import android.content.Context
import android.view.ViewGroup

import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.foundation.viewholder.TileViewHolderProvider
import de.galsator.endiosone.foundation.views.tile.viewholder.EmptyTileViewHolder
import de.galsator.endiosone.foundation.views.tile.viewholder.TileViewHolder
import de.galsator.endiosone.foundation.views.tile.viewholder.basic.BasicTileViewHolder
import de.galsator.endiosone.foundation.views.tile.viewholder.basic.doOnClick
import de.galsator.endiosone.foundation.views.tile.viewholder.basic.tileLayout
import de.galsator.endiosone.foundation.views.tile.viewholder.basic.ImageTileViewHolder
import de.galsator.endiosone.oneWidgetBudgetBilling.ui.mainActivity.BudgetBillingMainActivity

class BudgetBillingTileViewHolderProvider : TileViewHolderProvider {
    override fun createViewHolder(context: Context, parent: ViewGroup, tileData: TileData): TileViewHolder {
        // One shared lambda captures context and tileData, so all three tile kinds open the same
        // overview.
        val openBudgetBillingOverview: () -> Unit = { openOverview(context, tileData) }

        // Types match by exact string: "basic" sets no title, "basicImage" reads its title from
        // config key tileTitle, and "image" reads it from key title. For example, a type of
        // "Basic" falls through to the empty holder.
        return when (tileData.type) {
            "basic" -> {
                BasicTileViewHolder.Builder(tileData)
                    .tileLayout(parent)
                    .doOnClick { openBudgetBillingOverview() }
                    .build()
            }
            "basicImage" -> {
                ImageTileViewHolder.Builder(tileData)
                    .tileLayout(parent)
                    .title(tileData.configValue("tileTitle") ?: "")
                    .doOnClick { openBudgetBillingOverview() }
                    .build()
            }
            "image" -> {
                ImageTileViewHolder.Builder(tileData)
                    .tileLayout(parent)
                    .title(tileData.configValue("title") ?: "")
                    .doOnClick { openBudgetBillingOverview() }
                    .build()
            }
            else -> EmptyTileViewHolder.instance(context, parent, tileData)
        }
    }

    private fun openOverview(context: Context, tileData: TileData) {
        // Unlike the deep link handler, this adds no FLAG_ACTIVITY_NEW_TASK, so it relies on the
        // context given to createViewHolder being able to start an activity directly.
        context.startActivity(BudgetBillingMainActivity.callingIntent(context, tileData.widgetId))
    }
}
