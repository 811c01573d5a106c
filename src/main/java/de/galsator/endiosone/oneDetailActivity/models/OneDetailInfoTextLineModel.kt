/*
 * Holds one info text line with an optional drawable resource icon and an optional icon URL.
 */
package de.galsator.endiosone.oneDetailActivity.models

import androidx.annotation.DrawableRes

data class OneDetailInfoTextLineModel(
    val text: String,
    @DrawableRes val icon: Int? = null,
    val iconUrl: String? = null
)
