/*
 * Builds the intent that opens NewsMainActivity for one tile, passing its widget id and tile type
 * as the "widgetId" and "tile_type" extras.
 */
@file:JvmName("NewsTileViewHolderProviderKt")

package de.galsator.endiosone.oneWidgetNews.tile

import android.content.Context
import android.content.Intent

import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.oneWidgetNews.ui.NewsMainActivity

internal fun newsActivityIntent(
    context: Context,
    tileData: TileData
) = Intent(context, NewsMainActivity::class.java).apply {
    putExtra("widgetId", tileData.widgetId)
    putExtra("tile_type", tileData.type)
}
