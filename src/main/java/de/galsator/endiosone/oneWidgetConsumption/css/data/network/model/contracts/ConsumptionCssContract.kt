/*
 * Holds one contract as read from JSON through Gson, together with its tariff, meters and yearly
 * consumption, and copies it through an Android Parcel. The type checks look only at the type
 * string and the meters, so a maintainer must keep them in step with the constants in the
 * companion object. Parcel writing and reading must keep the same field order. Every nullable
 * primitive, enum or nested object is preceded by an int flag, 1 when present and 0 when absent,
 * so the reader knows whether a value follows.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.data.network.model.contracts

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import de.galsator.one.erpconnector.responses.Tariff
import kotlinx.parcelize.parcelableCreator

data class ConsumptionCssContract(
    @SerializedName("id") val id: String? = null,
    @SerializedName("readingUnit") val localReadingUnit: String? = null,
    @SerializedName("consumptionUnit") val consumptionUnit: ConsumptionUnit? = null,
    @SerializedName("tariff") val tariff: Tariff? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("subtype") val subtype: String? = null,
    @SerializedName("label") val label: String? = null,
    @SerializedName("icon") val icon: String? = null,
    @SerializedName("startDate") val startDate: Long? = null,
    @SerializedName("currentBillingStartDate") val currentBillingStartDate: Long? = null,
    @SerializedName("contractAccountId") val contractAccountId: String? = null,
    @SerializedName("contractNumber") val contractNumber: String? = null,
    @SerializedName("meters") val meters: List<ConsumptionCssMeter> = listOf(),
    @SerializedName("consumptionPerYear") val consumptionPerYear: ConsumptionPerYearModel? = null
) : Parcelable {

    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { consumptionUnit -> if (consumptionUnit != 0) ConsumptionUnit.valueOf(parcel.readString()!!) else null },
        parcel.readParcelable(ConsumptionCssContract::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { startDate -> if (startDate != 0) parcel.readLong() else null },
        parcel.readInt().let { currentBillingStartDate -> if (currentBillingStartDate != 0) parcel.readLong() else null },
        parcel.readString(),
        parcel.readString(),
        mutableListOf<ConsumptionCssMeter>().apply {
            // writeToParcel writes the meter count first. That count tells this loop how many
            // meters to rebuild through their own CREATOR, one after another from the same parcel.
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(parcelableCreator<ConsumptionCssMeter>().createFromParcel(parcel))
            }
        },
        parcel.readInt().let { consumptionPerYear -> if (consumptionPerYear != 0) ConsumptionPerYearModel.CREATOR.createFromParcel(parcel) else null }
    )

    fun getTariffName(): String? = tariff?.name

    fun isPhotovoltaicType(): Boolean {
        // Only the first meter decides the photovoltaic case. An electricity contract whose first
        // meter is not photovoltaic returns false even if a later meter is.
        return type == TYPE_ELECTRICITY && meters.firstOrNull()?.isPhotovoltaicType() == true
    }

    fun isElectricityType(): Boolean {
        return type == TYPE_ELECTRICITY
    }

    fun isUnknownType(): Boolean {
        return type == TYPE_UNKNOWN
    }

    fun isMetersAvailable(): Boolean {
        // An empty list gives false. A list of two meters that both report an unknown type also
        // gives false. One known meter among unknown ones gives true.
        return meters.isNotEmpty() && !meters.all { it.isUnknownType() }
    }

    // The backend reports cubic meters as "cbm"; show them as "m³".
    fun getReadingUnit(): String? {
        return localReadingUnit?.replace(CUBIC_METER_BACKEND_VALUE, "m³")
    }

    fun getCurrentBillingStartDateFormatted(): String {
        // A missing date gives an empty string rather than null, so callers can show the result
        // directly.
        return currentBillingStartDate?.getLongDateString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(localReadingUnit)
        // For each optional value, write the flag and then the value only when it is present. A
        // null startDate, for example, adds just the int 0 and no long, which matches the reader's
        // skip.
        parcel.writeInt(consumptionUnit?.let { 1 } ?: 0)
        consumptionUnit?.let { parcel.writeString(consumptionUnit.name) }
        parcel.writeParcelable(tariff, flags)
        parcel.writeString(type)
        parcel.writeString(subtype)
        parcel.writeString(label)
        parcel.writeString(icon)
        parcel.writeInt(startDate?.let { 1 } ?: 0)
        startDate?.let { parcel.writeLong(startDate) }
        parcel.writeInt(currentBillingStartDate?.let { 1 } ?: 0)
        currentBillingStartDate?.let { parcel.writeLong(currentBillingStartDate) }
        parcel.writeString(contractAccountId)
        parcel.writeString(contractNumber)
        // The count must come before the meters, because the reader sizes its loop from it.
        parcel.writeInt(meters.size)
        meters.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(consumptionPerYear?.let { 1 } ?: 0)
        consumptionPerYear?.let { consumptionPerYear.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int = 0

    companion object {
        const val TYPE_UNKNOWN = "UNKNOWN"
        const val TYPE_ELECTRICITY = "ELECTRICITY"
        const val TYPE_GAS = "GAS"
        const val TYPE_WATER = "WATER"
        const val TYPE_DISTRICT_HEATING = "DISTRICT_HEATING"

        const val RAIN_WATER = "RAIN_WATER"
        const val WASTE_WATER = "WASTE_WATER"
        const val GARDEN_WATER = "GARDEN_WATER"

        const val CUBIC_METER_BACKEND_VALUE = "cbm"

        @JvmField
        val CREATOR = object : Parcelable.Creator<ConsumptionCssContract> {
            override fun createFromParcel(parcel: Parcel) = ConsumptionCssContract(parcel)

            override fun newArray(size: Int) = arrayOfNulls<ConsumptionCssContract>(size)
        }
    }
}
