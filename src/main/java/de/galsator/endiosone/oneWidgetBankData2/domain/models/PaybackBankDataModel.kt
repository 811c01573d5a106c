/*
 * Carries the payback bank details, made up of availability, bank name, IBAN, direct-debit and
 * read-only flags, and an optional account holder, as a Parcelable value. Booleans are written as
 * 1 or 0 and read back with any non-zero value meaning true. The optional holder is preceded by a
 * 0/1 presence flag, and the constructor must read in exactly the order writeToParcel writes.
 */
package de.galsator.endiosone.oneWidgetBankData2.domain.models

import android.os.Parcel
import android.os.Parcelable

data class PaybackBankDataModel(
    val available: Boolean,
    val bankName: String?,
    val directDebit: Boolean,
    val iban: String?,
    val readOnly: Boolean,
    val accountHolder: AccountHolderModel?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else AccountHolderModel.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (available) 1 else 0)
        parcel.writeString(bankName)
        parcel.writeInt(if (directDebit) 1 else 0)
        parcel.writeString(iban)
        parcel.writeInt(if (readOnly) 1 else 0)
        // Writing 0 alone means there is no holder, while 1 is followed by the holder's own parcel
        // record.
        if (accountHolder == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            accountHolder.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaybackBankDataModel> {
            override fun createFromParcel(parcel: Parcel): PaybackBankDataModel {
                return PaybackBankDataModel(parcel)
            }

            override fun newArray(size: Int): Array<PaybackBankDataModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
