/*
 * The tariff of a contract model, written inline into ContractModel's parcel: its name only.
 */
package de.galsator.endiosone.oneWidgetBankData2.domain.models

import android.os.Parcel
import android.os.Parcelable

data class TariffModel(
    val name: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TariffModel> {
        override fun createFromParcel(parcel: Parcel): TariffModel = TariffModel(parcel)

        override fun newArray(size: Int): Array<TariffModel?> = arrayOfNulls(size)
    }
}
