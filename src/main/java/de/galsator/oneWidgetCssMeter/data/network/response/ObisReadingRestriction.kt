/*
 * Parcelable flag and reason for restricting a reading; both fields default to null.
 */
package de.galsator.oneWidgetCssMeter.data.network.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ObisReadingRestriction(
    val readingRestricted: Boolean? = null,
    val readingRestrictedReason: String? = null
    ) : Parcelable
