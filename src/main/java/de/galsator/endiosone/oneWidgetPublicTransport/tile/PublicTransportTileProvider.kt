/*
 * Builds the tile view for the public-transport widget. It picks a view holder by the tile's type
 * string, gives image tiles a title from the tile config, and makes every known tile open the main
 * screen for its widget id on click. Creating the provider also re-registers the module's Koin
 * definitions.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.tile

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
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.activities.PublicTransportMainActivity
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.di.koinModules
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules

internal class PublicTransportTileProvider : TileViewHolderProvider {
    /**
     * Unloading first means each new provider instance replaces the definitions rather than
     * loading them on top of ones that are already registered.
     */
    init {
        // Reload the module definitions so a fresh set is registered
        unloadKoinModules(koinModules)
        loadKoinModules(koinModules)
    }

    override fun createViewHolder(context: Context, parent: ViewGroup, tileData: TileData): TileViewHolder {
        // Types match exactly, so only "image", "basic" and "basicImage" get real content, and any
        // other value, including a different casing, gets the shared empty holder.
        return when (tileData.type) {
            "image" -> ImageTileViewHolder.Builder(tileData)
                    .apply {
                        tileLayout(parent)

                        // A missing "title" entry leaves the title empty and does not fail.
                        val title = tileData.configValue("title")
                        title(title ?: "")

                        doOnClick {
                            openTransportMainActivity(context, tileData)
                        }
                    }.build()
            "basic" -> BasicTileViewHolder.Builder(tileData)
                    .apply {
                        tileLayout(parent)

                        doOnClick {
                            openTransportMainActivity(context, tileData)
                        }
                    }.build()
            "basicImage" -> ImageTileViewHolder.Builder(tileData)
                    .apply {
                        tileLayout(parent)

                        // Unlike "image", this type reads its title from the "tileTitle" config
                        // key.
                        val title = tileData.configValue("tileTitle")
                        title(title ?: "")

                        doOnClick {
                            openTransportMainActivity(context, tileData)
                        }
                    }.build()
            else -> EmptyTileViewHolder.instance(context, parent, tileData)
        }
    }

    /**
     * Passes only the widget id, with none of the destination data that the deeplink path
     * supplies.
     */
    private fun openTransportMainActivity(context: Context, tileData: TileData) {
        context.startActivity(PublicTransportMainActivity.callingIntent(context, tileData.widgetId))
    }
}
