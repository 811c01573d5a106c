/*
 * Parcelable holder saying whether a meter reading is restricted, why, and which reasons are
 * offered.
 */
package de.galsator.oneWidgetCssMeter.data.network.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReadingRestriction(
    val readingRestricted: Boolean? = null,
    val readingRestrictedReason: String? = null,
    val readingReasonRequired: Boolean? = null,
    val readingReasons: List<Reason>? = null,
) : Parcelable
