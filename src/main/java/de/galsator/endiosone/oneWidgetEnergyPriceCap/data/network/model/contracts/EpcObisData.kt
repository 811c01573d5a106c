/*
 * Parcelable Gson model for one obis entry: its number, label, monthly consumption breakdown and
 * price-cap overview.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.data.network.model.contracts

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Only monthlyConsumptionBreakdown lacks a default value, so Kotlin callers must always pass it
 * explicitly.
 */
@Parcelize
data class EpcObisData(
    @SerializedName("monthlyConsumptionBreakdown")
    val monthlyConsumptionBreakdown: List<EpcMonthlyConsumptionBreakdown>?,
    @SerializedName("obisNumber")
    val obisNumber: String? = null,
    @SerializedName("obisLabel")
    val obisLabel: String? = null,
    @SerializedName("priceCapOverview")
    val priceCapOverview: EpcPriceCapOverview? = null,
) : Parcelable
