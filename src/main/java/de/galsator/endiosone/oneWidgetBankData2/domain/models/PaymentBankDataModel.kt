/*
 * Carries the payment bank details with the same fields and the same parcel layout as the payback
 * model, so the two can be read and written the same way. Each boolean takes one int slot (1 or 0,
 * with non-zero read as true), and the nullable account holder gets a 0/1 presence int before its
 * record. GroupModel reads this record without any outer flag of its own, because it always holds
 * a payment instance.
 */
package de.galsator.endiosone.oneWidgetBankData2.domain.models

import android.os.Parcel
import android.os.Parcelable

data class PaymentBankDataModel(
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
        // The presence int must come first so the constructor knows whether to call
        // AccountHolderModel.CREATOR.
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
        val CREATOR = object : Parcelable.Creator<PaymentBankDataModel> {
            override fun createFromParcel(parcel: Parcel): PaymentBankDataModel {
                return PaymentBankDataModel(parcel)
            }

            override fun newArray(size: Int): Array<PaymentBankDataModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
