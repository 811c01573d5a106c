/*
 * Parcelable plausibility settings: a nullable availability flag, minimum and maximum bounds, and
 * a list of implausibility reasons.
 */
package de.galsator.oneWidgetCssMeter.data.network.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PlausibilityCheck(
    val available: Boolean? = null,
    val minimum: Double? = null,
    val maximum: Double? = null,
    val implausibleReason: List<Reason>? = null
) : Parcelable
