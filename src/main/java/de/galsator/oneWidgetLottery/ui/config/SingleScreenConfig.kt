/*
 * Text, image and analytics name for one screen, with an optional time window; parcelable so it
 * can be passed between screens.
 */
package de.galsator.oneWidgetLottery.ui.config

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SingleScreenConfig(
    val headline: String,
    val image: String,
    val description: String,
    val analyticsName: String,
    val time: SingleScreenConfigTime? = null,
) : Parcelable
