/*
 * Parcelable key/value pair; both fields default to null when absent.
 */
package de.galsator.oneWidgetCssMeter.data.network.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Reason(
    val key: String? = null,
    val value: String? = null,
) : Parcelable
