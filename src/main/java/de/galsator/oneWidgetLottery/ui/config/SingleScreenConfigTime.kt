/*
 * Start and end of a screen's time window, both kept as strings.
 */
package de.galsator.oneWidgetLottery.ui.config

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SingleScreenConfigTime(val start: String, val end: String) : Parcelable
