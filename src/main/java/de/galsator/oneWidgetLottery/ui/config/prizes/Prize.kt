/*
 * One prize, identified by its config key, with optional texts; it is Parcelable so Android
 * components can pass it.
 */
package de.galsator.oneWidgetLottery.ui.config.prizes

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Prize(
    val key: String,
    val title: String? = null,
    val image: String? = null,
    val description: String? = null,
    val descriptionUrl: String? = null
) : Parcelable
