/*
 * Turns a tile's config values into picture models, reading missing keys as empty strings and
 * accepting only positive numbers as the rotation interval.
 */
@file:JvmName("PictureDetailsModelKt")

package de.galsator.endiosone.oneWidgetWebview.viewholder.model

import android.webkit.URLUtil
import de.galsator.endiosone.foundation.model.tile.TileData

/**
 * Builds up to three models from the indexed config keys (suffixes "", "2", "3"),
 * keeping only entries with a valid URL. Falls back to a single empty model.
 */
fun TileData.toDetailsModels(): List<PictureDetailsModel> {
    val indexSuffixes = listOf("", "2", "3")

    return indexSuffixes
        .mapNotNull { suffix ->
            val url = getValue(KEY_URL + suffix)
            // For example, if only url2 is valid, the result is one model built from icon2, url2
            // and tileTitle2.
            PictureDetailsModel(getValue(KEY_ICON + suffix), url, getValue(KEY_TILE_TITLE + suffix))
                .takeIf { url.isValidUrl() }
        }
        .ifEmpty { listOf(PictureDetailsModel("", "", "")) }
}

/**
 * A missing key becomes an empty string, which then fails the URL check.
 */
fun TileData.getValue(key: String): String = configValue(key) ?: ""

private fun String.isValidUrl(): Boolean = URLUtil.isValidUrl(this)

// Only positive values are accepted as a rotation rhythm
val TileData.rhythmInSeconds: Long?
    get() = configValue(KEY_RHYTHM)?.toLongOrNull()?.takeIf { it > 0L }
