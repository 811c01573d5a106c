/*
 * Picks the view holder for a places tile from its type string and makes each tile open the places
 * overview screen when clicked. Strip image, basicImage and image tiles get an image tile titled
 * by the "tileTitle" config value. filteredBasic and basic tiles get a basic tile without a title.
 * Any other type gets an empty tile. The companion holds the type constants and the list of place
 * fields.
 */
package de.galsator.endiosone.oneWidgetPlaces.tile

import android.content.Context
import android.view.ViewGroup

import com.google.android.libraries.places.api.model.Place

import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.foundation.viewholder.TileViewHolderProvider
import de.galsator.endiosone.foundation.views.tile.viewholder.EmptyTileViewHolder
import de.galsator.endiosone.foundation.views.tile.viewholder.TileViewHolder
import de.galsator.endiosone.foundation.views.tile.viewholder.basic.BasicTileViewHolder
import de.galsator.endiosone.foundation.views.tile.viewholder.basic.ImageTileViewHolder
import de.galsator.endiosone.foundation.views.tile.viewholder.basic.doOnClick
import de.galsator.endiosone.foundation.views.tile.viewholder.basic.tileLayout
import de.galsator.endiosone.oneWidgetPlaces.screens.mvp.activities.PlacesOverviewActivity

internal class PlacesTileViewHolderProvider : TileViewHolderProvider {

    override fun createViewHolder(
        context: Context,
        parent: ViewGroup,
        tileData: TileData
    ): TileViewHolder {
        // The type handed to the overview on click is not always tileData.type: a tile of type
        // "image" opens the overview with "basicImage", the same as a "basicImage" tile.
        return when (tileData.type) {
            // A missing tileTitle config value gives an empty title rather than null.
            TILE_TYPE_STRIP_IMAGE -> ImageTileViewHolder.Builder(tileData)
                    .tileLayout(parent)
                    .title(tileData.configValue("tileTitle") ?: "")
                    .doOnClick { openOverviewActivity(context, TILE_TYPE_STRIP_IMAGE, tileData) }
                    .build()
            "basicImage",
            "image" -> ImageTileViewHolder.Builder(tileData)
                    .tileLayout(parent)
                    .title(tileData.configValue("tileTitle") ?: "")
                    .doOnClick { openOverviewActivity(context, "basicImage", tileData) }
                    .build()
            TILE_TYPE_FILTERED_BASIC -> BasicTileViewHolder.Builder(tileData)
                    .tileLayout(parent)
                    .doOnClick { openOverviewActivity(context, TILE_TYPE_FILTERED_BASIC, tileData) }
                    .build()
            "basic" -> BasicTileViewHolder.Builder(tileData)
                    .tileLayout(parent)
                    .doOnClick { openOverviewActivity(context, "basic", tileData) }
                    .build()
            else -> EmptyTileViewHolder.instance(context, parent, tileData)
        }
    }

    /**
     * Starts the overview with the tile's widgetId and the given type, using the context that was
     * passed to createViewHolder and captured by the click lambda.
     */
    private fun openOverviewActivity(context: Context, type: String, tileData: TileData) {
        context.startActivity(
            PlacesOverviewActivity.newInstance(
                context,
                tileData.widgetId,
                type
            )
        )
    }

    companion object {

        const val KEY_TILE_TYPE = "title_type"

        const val TILE_TYPE_STRIP_IMAGE = "stripImage"

        const val TILE_TYPE_FILTERED_BASIC = "filteredBasic"

        /**
         * Place.Field values that name which details of a Place are requested. Because this is a
         * mutableListOf held in a companion object, it is one shared instance, and any change to
         * it is seen by every reader.
         */
        val placeFields = mutableListOf(
            Place.Field.ID,
            Place.Field.DISPLAY_NAME,
            Place.Field.FORMATTED_ADDRESS,
            Place.Field.LOCATION,
            Place.Field.PRICE_LEVEL,
            Place.Field.NATIONAL_PHONE_NUMBER,
            Place.Field.OPENING_HOURS,
            Place.Field.WEBSITE_URI,
            Place.Field.PHOTO_METADATAS
        )
    }
}
