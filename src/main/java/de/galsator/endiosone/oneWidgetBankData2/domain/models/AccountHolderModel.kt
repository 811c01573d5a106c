/*
 * Holds an account holder's name, address and form fields, and turns them into an Android Parcel
 * and back. The Parcel constructor reads values in the same order that writeToParcel writes them:
 * two flags as ints, two strings, the nested address, then a count followed by that many FormField
 * records. If one side changes without the other, every later value is misread.
 */
package de.galsator.endiosone.oneWidgetBankData2.domain.models

import android.os.Parcel
import android.os.Parcelable

/**
 * Model für die Account-Holder-Daten
 */
data class AccountHolderModel(
    val visible: Boolean,
    val readOnly: Boolean,
    val firstName: String,
    val lastName: String,
    val address: AddressModel,
    val accountHolderFields: List<FormField>
) : Parcelable {
    /**
     * Each string read uses !!, so a null string in the parcel throws instead of producing a
     * model.
     */
    constructor(parcel: Parcel) : this(
        visible = parcel.readInt() != 0,
        readOnly = parcel.readInt() != 0,
        firstName = parcel.readString()!!,
        lastName = parcel.readString()!!,
        address = AddressModel.CREATOR.createFromParcel(parcel),
        accountHolderFields = parcel.readInt().let { count ->
            ArrayList<FormField>(count).apply {
                // The count comes before the elements, so three fields are written as 3 followed
                // by three FormField records.
                repeat(count) {
                    add(FormField.CREATOR.createFromParcel(parcel))
                }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (visible) 1 else 0)
        parcel.writeInt(if (readOnly) 1 else 0)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        // The address is written inline with no null marker, which matches the direct
        // createFromParcel call on read.
        address.writeToParcel(parcel, flags)
        parcel.writeInt(accountHolderFields.size)
        accountHolderFields.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AccountHolderModel> {
        override fun createFromParcel(parcel: Parcel): AccountHolderModel {
            return AccountHolderModel(parcel)
        }

        override fun newArray(size: Int): Array<AccountHolderModel?> {
            return arrayOfNulls(size)
        }
    }
}
