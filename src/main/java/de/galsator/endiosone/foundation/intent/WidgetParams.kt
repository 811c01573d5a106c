package de.galsator.endiosone.foundation.intent

import android.os.Parcelable
import de.galsator.endiosone.foundation.model.tile.TileData
import kotlinx.parcelize.Parcelize

/**
 * Data class for all parameters that are necessary to open Widgets directly
 */
@Parcelize
data class WidgetParams(
    val widgetId: Long,
    val tileData: TileData? = null
) : Parcelable
