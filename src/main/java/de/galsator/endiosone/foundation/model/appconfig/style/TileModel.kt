/*
 * Tile style data; every field has a default, so any of them may be omitted.
 */
package de.galsator.endiosone.foundation.model.appconfig.style

import androidx.annotation.Keep

@Keep
data class TileModel(
    val id: Int = 0,
    val spacing: Int = 0,
    val border: BorderModel = BorderModel(),
    val backgroundColors: List<String> = emptyList()
)
