/*
 * Holds a customer number with its groups and moves them across Android parcels. The group list is
 * written as a count followed by each GroupModel in turn, and is read back in that same order.
 */
package de.galsator.endiosone.oneWidgetBankData2.domain.models

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class CustomerModel(
    val customerNumber: String? = "",
    val groups: List<GroupModel>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        // Size-prefixed list of groups, matching writeToParcel
        parcel.readInt().let { size ->
            ArrayList<GroupModel>(size).apply {
                for (i in 0 until size) {
                    add(GroupModel.CREATOR.createFromParcel(parcel))
                }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(customerNumber)
        parcel.writeInt(groups.size)
        // Each group writes itself inline with no null marker, so GroupModel's reader must consume
        // exactly what its writer produced, or every following group is misread.
        groups.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CustomerModel> {
        override fun createFromParcel(parcel: Parcel): CustomerModel {
            return CustomerModel(parcel)
        }

        override fun newArray(size: Int): Array<CustomerModel?> {
            return arrayOfNulls(size)
        }
    }
}
