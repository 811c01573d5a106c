/*
 * Bundles an address label, its contracts and the payment and optional payback bank data into one
 * Parcelable value, and derives updated copies when direct-debit or account-holder choices change.
 * Writing and reading go field by field in one fixed order, with a 0/1 flag before the optional
 * payback data, so the parcel constructor and writeToParcel must be edited together. The update
 * methods never mutate this group; they return copies, and both drop the payback data unless the
 * IBAN is used for both.
 */
package de.galsator.endiosone.oneWidgetBankData2.domain.models

import android.os.Parcel
import android.os.Parcelable

/**
 * Represents group of contracts which has the same address label, O/OC state and bank data
 */
data class GroupModel(
    val objectHash: String?,
    val addressLabel: String,
    val contracts: List<ContractModel>,
    val label: String?,
    val paybackBankData: PaybackBankDataModel?,
    val paymentBankData: PaymentBankDataModel
) : Parcelable {
    /**
     * Mirrors writeToParcel exactly; addressLabel is forced non-null with !!, so a parcel holding
     * null in that slot throws a NullPointerException here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()!!,
        ArrayList<ContractModel>().apply {
            // The count written first tells how many contract records follow; for example 2 is
            // followed by exactly two ContractModel records, and 0 by none.
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(ContractModel.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readString(),
        if (parcel.readInt() == 0) null else PaybackBankDataModel.CREATOR.createFromParcel(parcel),
        PaymentBankDataModel.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(objectHash)
        parcel.writeString(addressLabel)
        parcel.writeInt(contracts.size)
        contracts.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeString(label)
        // The 0/1 marker tells the parcel constructor whether a payback record follows; payment
        // data needs no marker because it is never null.
        if (paybackBankData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            paybackBankData.writeToParcel(parcel, flags)
        }
        paymentBankData.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * True only when payment is available and payback data exists but is neither available nor
     * read-only. For example, payment available with payback available=false and readOnly=false
     * gives true, while a null payback gives false. The null check comes before the other payback
     * checks, so those checks never run on null.
     */
    fun isConfirmationAvailable(): Boolean =
        paymentBankData.available // Payment state cannot be O
                && paybackBankData != null && !paybackBankData.available // Payback must exist and not be available
                && !paybackBankData.readOnly // Payback state can`t be RO

    val paybackAccountHolder: AccountHolderModel? get() = paybackBankData?.accountHolder
    val paymentAccountHolder: AccountHolderModel? get() = paymentBankData.accountHolder

    /**
     * Sets directDebit on copies of both bank data objects; when useIbanForBoth is false the
     * returned group has no payback data at all, even if this one had some.
     */
    fun getUpdateGroupDirectDebit(useDirectDebit: Boolean, useIbanForBoth: Boolean): GroupModel {
        val paymentBankDataUpdate: PaymentBankDataModel = this.paymentBankData.copy(directDebit = useDirectDebit)
        val paybackBankDateUpdate: PaybackBankDataModel? =
            this.paybackBankData?.copy(directDebit = useDirectDebit)
        return this.copy(
            paymentBankData = paymentBankDataUpdate,
            paybackBankData = if (useIbanForBoth) paybackBankDateUpdate else null
        )
    }

    /**
     * Follows the same pattern as getUpdateGroupDirectDebit but replaces the account holder, which
     * may be null to clear it; payback data survives only when useIbanForBoth is true.
     */
    fun getUpdatedAccountHolder(
        useIbanForBoth: Boolean,
        updatedAccountHolder: AccountHolderModel?
    ): GroupModel {
        val paymentBankDataUpdate: PaymentBankDataModel = this.paymentBankData.copy(accountHolder = updatedAccountHolder)
        val paybackBankDateUpdate: PaybackBankDataModel? =
            this.paybackBankData?.copy(accountHolder = updatedAccountHolder)
        return this.copy(
            paymentBankData = paymentBankDataUpdate,
            paybackBankData = if (useIbanForBoth) paybackBankDateUpdate else null
        )
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GroupModel> {
            override fun createFromParcel(parcel: Parcel): GroupModel {
                return GroupModel(parcel)
            }

            override fun newArray(size: Int): Array<GroupModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
