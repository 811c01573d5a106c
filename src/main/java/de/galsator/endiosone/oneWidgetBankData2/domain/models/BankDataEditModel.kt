/*
 * Holds the edit state of one bank account (object hash, IBAN and type, optional payment and
 * payback account holders, and direct-debit flags) and writes it to a Parcel. Each nullable field
 * is written as a presence int, 0 for null and 1 for present, followed by the value only when
 * present. The Parcel constructor reads that marker first to decide whether to read further. The
 * read order must match writeToParcel exactly, because a skipped or extra int shifts every later
 * field.
 */
package de.galsator.endiosone.oneWidgetBankData2.domain.models

import android.os.Parcel
import android.os.Parcelable

/**
 * Model für den Edit eines Bankkontos
 */
data class BankDataEditModel(
    val objectHash: String,
    val iban: String,
    val ibanType: String,
    val paymentAccountHolder: AccountHolderModel? = null,
    val paybackAccountHolder: AccountHolderModel? = null,
    val useIbanForBoth: Boolean? = false,
    val paymentDirectDebit: Boolean = false,
    val paybackDirectDebit: Boolean? = false
) : Parcelable {
    /**
     * The primary constructor's defaults do not apply here, because every field comes from the
     * parcel, so a Boolean that was written as null reads back as null rather than false.
     */
    constructor(parcel: Parcel) : this(
        objectHash = parcel.readString()!!,
        iban = parcel.readString()!!,
        ibanType = parcel.readString()!!,
        paymentAccountHolder = if (parcel.readInt() == 0) null else AccountHolderModel.CREATOR.createFromParcel(parcel),
        paybackAccountHolder = if (parcel.readInt() == 0) null else AccountHolderModel.CREATOR.createFromParcel(parcel),
        useIbanForBoth = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        paymentDirectDebit = parcel.readInt() != 0,
        paybackDirectDebit = if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(objectHash)
        parcel.writeString(iban)
        parcel.writeString(ibanType)

        // Handle nullable AccountHolderModel fields
        if (paymentAccountHolder == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            paymentAccountHolder.writeToParcel(parcel, flags)
        }

        if (paybackAccountHolder == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            paybackAccountHolder.writeToParcel(parcel, flags)
        }

        // Handle nullable Boolean fields
        if (useIbanForBoth == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A nullable Boolean takes up to two ints: null writes 0, true writes 1 then 1, and
            // false writes 1 then 0.
            parcel.writeInt(if (useIbanForBoth) 1 else 0)
        }

        // paymentDirectDebit cannot be null, so it gets a single int with no presence marker, and
        // the reader must not expect one.
        parcel.writeInt(if (paymentDirectDebit) 1 else 0)

        if (paybackDirectDebit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (paybackDirectDebit) 1 else 0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BankDataEditModel> {
        override fun createFromParcel(parcel: Parcel): BankDataEditModel {
            return BankDataEditModel(parcel)
        }

        override fun newArray(size: Int): Array<BankDataEditModel?> {
            return arrayOfNulls(size)
        }
    }
}
