/*
 * Turns a tile's numbered url/title config entries into image models, keeping only entries whose
 * URL passes Android's URL check and otherwise falling back to one empty model.
 */
@file:JvmName("ImageDetailsModelKt")

package de.galsator.endiosone.oneWidgetImage.viewholders.models

import android.webkit.URLUtil
import de.galsator.endiosone.foundation.model.tile.TileData

internal fun TileData.toDetailsModels(): List<ImageDetailsModel> {
    // Slots are checked in this order, so the result keeps slot order.
    val models = listOf<String>("1", "2", "3")
        .mapNotNull { i ->
            if (getValue("url$i").isValidUrl()) {
                ImageDetailsModel(
                    url = getValue("url$i"),
                    title = getValue("title$i"),
                )
            } else {
                null
            }
        }
    // Never returns an empty list: if no slot is valid, one default model stands in.
    return models.ifEmpty { listOf(element = getDefaultImageModel()) }
}

fun getDefaultImageModel(): ImageDetailsModel {
    val default = ""
    return ImageDetailsModel(default, default)
}

/**
 * An absent key reads as an empty string instead of null.
 */
fun TileData.getValue(key: String) = configValue(key) ?: ""

private fun String.isValidUrl(): Boolean = URLUtil.isValidUrl(this)
