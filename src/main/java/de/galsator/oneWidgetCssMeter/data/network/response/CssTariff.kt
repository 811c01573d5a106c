/*
 * Parcelable tariff record in which only name is required; id and objectHash default to null.
 */
package de.galsator.oneWidgetCssMeter.data.network.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CssTariff(
        val id: String? = null,
        val name: String,
        val objectHash: String? = null,
) : Parcelable
