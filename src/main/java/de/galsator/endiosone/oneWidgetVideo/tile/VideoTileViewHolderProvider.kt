/*
 * Supplies tile view holders for the video widget. Creating the provider reloads the analytics
 * Koin module, whose factory builds an AnalyticsHelper with the widget id of each request.
 * createViewHolder then chooses a layout from the tile type.
 */
package de.galsator.endiosone.oneWidgetVideo.tile

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.foundation.viewholder.TileViewHolderProvider
import de.galsator.endiosone.foundation.views.tile.viewholder.EmptyTileViewHolder
import de.galsator.endiosone.foundation.views.tile.viewholder.TileViewHolder
import de.galsator.endiosone.oneWidgetVideo.databinding.TileVideoBasicBinding
import de.galsator.endiosone.oneWidgetVideo.di.analyticsModule
import de.galsator.endiosone.oneWidgetVideo.viewholder.VideoBasicTileViewHolder
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules

class VideoTileViewHolderProvider : TileViewHolderProvider {

	/**
	 * Unloading first removes any earlier load of the module, so loading again does not clash
	 * with it.
	 */
	init {
        // Re-register the analytics module so it is freshly loaded.
        unloadKoinModules(
            listOf(
                analyticsModule,
            )
        )

        loadKoinModules(
            listOf(
                analyticsModule,
            )
        )
    }

	override fun createViewHolder(
		context: Context,
		parent: ViewGroup,
		tileData: TileData
	): TileViewHolder {

		// Only the "basic" type gets a video layout; every other type, including an unknown one,
		// gets the shared empty placeholder.
		val viewHolder =
			when (tileData.type) {

				"basic" -> {
					VideoBasicTileViewHolder(
                        binding = TileVideoBasicBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        ),
                        tileData = tileData
                    )
				}

				else -> EmptyTileViewHolder.instance(context, parent, tileData)
			}
		
		return viewHolder
	}
}
