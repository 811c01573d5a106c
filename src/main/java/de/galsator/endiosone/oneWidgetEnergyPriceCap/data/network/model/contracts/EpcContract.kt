/*
 * Holds one contract that Gson builds from JSON and that Android passes between components as a
 * Parcelable. Only type and contractNumber have no default. The type string is later turned into
 * an EpcContractTypes constant.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.data.network.model.contracts

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import de.galsator.one.erpconnector.responses.Tariff
import kotlinx.parcelize.Parcelize

@Parcelize
data class EpcContract(
    @SerializedName("id") val id: String? = null,
    @SerializedName("reportingUnitLabels") val reportingUnitLabels: ReportingUnitLabels? = null,
    @SerializedName("tariff") val tariff: Tariff? = null,
    @SerializedName("type") val type: String,
    @SerializedName("subtype") val subtype: String? = null,
    @SerializedName("contractNumber") val contractNumber: String,
    @SerializedName("label") val label: String? = null,
    @SerializedName("currentBillingStartDate") val currentBillingStartDate: Long? = null,
    @SerializedName("currentBillingEndDate") val currentBillingEndDate: Long? = null,
    @SerializedName("meters") val meters: List<EpcMeter> = emptyList()
) : Parcelable {

    // True if at least one meter has a known type
    fun isMetersAvailable() = meters.any { meter -> !meter.isUnknownType }

    /**
     * Matching needs the exact constant name, so a lowercase "electricity" or any unlisted
     * value falls back to OTHER.
     */
    val contractType: EpcContractTypes
        get() = EpcContractTypes.values().firstOrNull { it.name == type } ?: EpcContractTypes.OTHER
}
