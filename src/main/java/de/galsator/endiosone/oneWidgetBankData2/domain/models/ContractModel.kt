/*
 * Holds one contract with its tariff, picks an icon resource from its type and subtype, and moves
 * it across Android parcels. writeToParcel and the Parcel constructor must keep the same field
 * order, with the tariff written inline through TariffModel's own parcel methods between label and
 * type.
 */
package de.galsator.endiosone.oneWidgetBankData2.domain.models

import android.os.Parcel
import android.os.Parcelable

import de.galsator.endiosone.oneWidgetBankData2.R
import de.galsator.endiosone.oneWidgetBankData2.presentation.ui.contracts.models.TypesContractModel

data class ContractModel(
    val contractNumber: String? = "",
    val id: String,
    val label: String?,
    val tariff: TariffModel,
    val type: String?,
    val subtype: String? = null // z.B. "GARDEN_WATER", "RAIN_WATER", "WASTE_WATER"
) : Parcelable {

    /**
     * Compares type against the TypesContractModel toString values, and only water looks at
     * subtype. For example, WATER with "RAIN_WATER" gives ic_rain_water, a null or unknown subtype
     * falls back to the plain water icon, and a null or unknown type gives other.
     */
    fun getDrawableRes(): Int {
        return when (type) {
            TypesContractModel.ELECTRICITY.toString() -> R.drawable.ic_eletricity
            TypesContractModel.GAS.toString() -> R.drawable.gas
            TypesContractModel.HEAT.toString() -> R.drawable.district
            TypesContractModel.WATER.toString() -> when (subtype) {
                "GARDEN_WATER" -> R.drawable.ic_garden_water
                "RAIN_WATER" -> R.drawable.ic_rain_water
                "WASTE_WATER" -> R.drawable.ic_waste_water
                else -> R.drawable.water
            }
            else -> R.drawable.other
        }
    }

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        TariffModel.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contractNumber)
        parcel.writeString(id)
        parcel.writeString(label)
        tariff.writeToParcel(parcel, flags)
        parcel.writeString(type)
        parcel.writeString(subtype)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContractModel> {
        override fun createFromParcel(parcel: Parcel): ContractModel {
            return ContractModel(parcel)
        }

        override fun newArray(size: Int): Array<ContractModel?> {
            return arrayOfNulls(size)
        }
    }
}
