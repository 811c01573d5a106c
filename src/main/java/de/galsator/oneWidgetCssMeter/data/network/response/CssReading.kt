/*
 * A single meter reading, made Parcelable by @Parcelize so it can be passed in Android Bundles.
 */
package de.galsator.oneWidgetCssMeter.data.network.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CssReading(
    val id: String? = null,
    val readingDate: Long,
    val readingValue: String,
    val consumption: String?,
    val objectHash: String? = null
) : Parcelable
