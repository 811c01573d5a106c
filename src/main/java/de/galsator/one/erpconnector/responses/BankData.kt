/*
 * Moves bank account details, including a SEPA mandate flag, through an Android Parcel. A Parcel
 * stores values by position without names, so writeToParcel and Creator.createFromParcel must keep
 * the same field order. iban and objectHash are read with !!, so a null there fails on read.
 */
package de.galsator.one.erpconnector.responses

import android.os.Parcel
import android.os.Parcelable

data class BankData(
    val accountId: String?,
    val bankName: String?,
    val bankConnectionId: String?,
    val contractId: String?,
    val iban: String,
    val id: String?,
    val sepaMandateFile: String?,
    val sepaMandate: Boolean,
    val objectHash: String

): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BankData> = Creator()
    }

    class Creator: Parcelable.Creator<BankData> {
        override fun createFromParcel(parcel: Parcel): BankData {
            return BankData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<BankData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(accountId)
        out.writeString(bankName)
        out.writeString(bankConnectionId)
        out.writeString(contractId)
        out.writeString(iban)
        out.writeString(id)
        out.writeString(sepaMandateFile)
        // sepaMandate is written as an int, 1 for true and 0 for false.
        out.writeInt(if (sepaMandate) 1 else 0)
        out.writeString(objectHash)
    }
}
