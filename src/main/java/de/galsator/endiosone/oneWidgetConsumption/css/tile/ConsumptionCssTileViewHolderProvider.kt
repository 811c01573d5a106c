/*
 * Builds the tile view for this widget from the tile's type string and routes every tile click
 * through showMainOrLogin. The "basic", "basicImage" and "image" types each get a builder-made
 * holder whose click opens the main activity. Any other type falls back to an empty tile. Whether
 * a click opens the activity depends on the ERP login state or on a "mock" config flag read from
 * the same tile data.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.tile

import android.content.Context
import android.view.ViewGroup
import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.foundation.viewholder.TileViewHolderProvider
import de.galsator.endiosone.foundation.views.tile.viewholder.EmptyTileViewHolder
import de.galsator.endiosone.foundation.views.tile.viewholder.TileViewHolder
import de.galsator.endiosone.foundation.views.tile.viewholder.basic.BasicTileViewHolder
import de.galsator.endiosone.foundation.views.tile.viewholder.basic.ImageTileViewHolder
import de.galsator.endiosone.foundation.views.tile.viewholder.basic.doOnClick
import de.galsator.endiosone.foundation.views.tile.viewholder.basic.tileLayout
import de.galsator.endiosone.oneWidgetConsumption.css.ui.ConsumptionCssMainActivity
import de.galsator.endiosone.foundation.components.UserComponent

class ConsumptionCssTileViewHolderProvider : TileViewHolderProvider {

    override fun createViewHolder(context: Context, parent: ViewGroup, tileData: TileData): TileViewHolder {

        // Matching uses the exact, case-sensitive type string; an unknown type gets the empty
        // holder, which has no click handler set here.
        return when (tileData.type) {

            "basic" -> {
                BasicTileViewHolder.Builder(tileData)
                    .tileLayout(parent)
                    .doOnClick { showMainOrLogin(context, tileData.widgetId, tileData.isConsumptionCssMockEnabled()) }
                    .build()
            }

            "basicImage" -> {
                // basicImage reads its title from the "tileTitle" key while image reads "title"; a
                // missing key gives an empty title.
                val tileTitle = tileData.configValue("tileTitle")
                ImageTileViewHolder.Builder(tileData)
                    .tileLayout(parent)
                    .title(tileTitle ?: "")
                    .doOnClick { showMainOrLogin(context, tileData.widgetId, tileData.isConsumptionCssMockEnabled()) }
                    .build()
            }

            "image" -> {
                val title = tileData.configValue("title")
                ImageTileViewHolder.Builder(tileData)
                    .tileLayout(parent)
                    .title(title ?: "")
                    .doOnClick { showMainOrLogin(context, tileData.widgetId, tileData.isConsumptionCssMockEnabled()) }
                    .build()
            }

            else -> {
                EmptyTileViewHolder.instance(context, parent, tileData)
            }
        }
    }
}

/**
 * Opens the main activity when the user is logged in with ERP or mock mode is on; otherwise it
 * shows the ERP login instead.
 */
fun showMainOrLogin(context: Context, widgetId: Long, isMock: Boolean) {
    if (UserComponent.userService.isLoggedInWithErp || isMock) {
        // Unlike the deep link path, this adds no NEW_TASK flag, so the context passed in from the
        // tile must be able to start activities on its own.
        val intent = ConsumptionCssMainActivity.callingIntent(context,widgetId)
        context.startActivity(intent)
    } else {
        UserComponent.userService.showErpLogin(context)
    }
}

fun TileData.isConsumptionCssMockEnabled(): Boolean {
    // toBoolean returns true only for "true", ignoring case; any other value, such as "yes", or a
    // missing key gives false.
    return this.configValue("mock")?.toBoolean() ?: false
}
