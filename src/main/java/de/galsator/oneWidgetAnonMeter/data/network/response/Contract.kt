/*
 * Carries a contract with its address, bank data, invoices, meters and tariff, builds a display
 * subtitle, and moves the whole object through a Parcel. A Parcel has no field names, so
 * writeToParcel and createFromParcel must keep exactly the same field order. Address, AnonMeter
 * and AnonTariff are written inline through their own writeToParcel and read back through their
 * CREATOR, while BankData, Pdf and Invoice go through writeParcelable. Each list is written as a
 * count followed by its items.
 */
package de.galsator.oneWidgetAnonMeter.data.network.response

import android.os.Parcel
import android.os.Parcelable
import de.galsator.one.erpconnector.responses.BankData
import de.galsator.one.erpconnector.responses.Invoice
import de.galsator.one.erpconnector.responses.Pdf

data class Contract(
    val id: String? = null,
    val bankData: BankData? = null,
    val billingAddress: Address = Address(),
    val contractNumber: String? = null,
    val contractPdf: Pdf? = null,
    val invoices: List<Invoice> = emptyList(),
    val meters: List<AnonMeter> = emptyList(),
    val objectHash: String = "",
    val paidConsumption: Double? = null,
    val partPayment: Double? = null,
    val readingUnit: String? = null,
    val label: String? = null, // Anzeigename des Vertrags (kann von contractNumber abweichen)
    val tariff: AnonTariff? = null,
    val type: String? = null,
    val subtype: String? = null
) : Parcelable {

    /**
     * When shouldShowNumber is true, joins whichever of label and contractNumber are non-empty
     * with SEPARATOR, or returns null if neither is. For example, label "Home" and number "123"
     * give "Home · 123", and an empty label gives just "123". Otherwise it returns label
     * unchanged, which may be null or empty.
     */
    fun getSubtitle(shouldShowNumber: Boolean): String? {
        return if (shouldShowNumber) {
            listOfNotNull(label, contractNumber)
                .filter { it.isNotEmpty() }
                .takeIf { it.isNotEmpty() }?.joinToString(SEPARATOR)
        } else {
            label
        }
    }

    companion object {
        const val SEPARATOR = " \u00B7 " // Interpunct

        @JvmField
        val CREATOR = object : Parcelable.Creator<Contract> {
            override fun createFromParcel(parcel: Parcel): Contract {
                return Contract(
                    id = parcel.readString(),
                    bankData = parcel.readParcelable(Contract::class.java.classLoader),
                    billingAddress = Address.CREATOR.createFromParcel(parcel),
                    contractNumber = parcel.readString(),
                    contractPdf = parcel.readParcelable(Contract::class.java.classLoader),
                    invoices = List(parcel.readInt()) {
                        parcel.readParcelable(Contract::class.java.classLoader)!!
                    },
                    meters = List(parcel.readInt()) {
                        AnonMeter.CREATOR.createFromParcel(parcel)
                    },
                    objectHash = parcel.readString()!!,
                    paidConsumption = if (parcel.readInt() != 0) parcel.readDouble() else null,
                    partPayment = if (parcel.readInt() != 0) parcel.readDouble() else null,
                    readingUnit = parcel.readString(),
                    label = parcel.readString(),
                    tariff = if (parcel.readInt() != 0) AnonTariff.CREATOR.createFromParcel(parcel) else null,
                    type = parcel.readString(),
                    subtype = parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<Contract?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeParcelable(bankData, flags)
        billingAddress.writeToParcel(dest, flags)
        dest.writeString(contractNumber)
        dest.writeParcelable(contractPdf, flags)

        dest.writeInt(invoices.size)
        invoices.forEach { dest.writeParcelable(it, flags) }

        dest.writeInt(meters.size)
        meters.forEach { it.writeToParcel(dest, flags) }

        dest.writeString(objectHash)

        // Flag 0 marks null and no double follows it, while flag 1 is followed by the value. This
        // mirrors the reader in CREATOR.
        if (paidConsumption == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(paidConsumption)
        }
        if (partPayment == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(partPayment)
        }
        dest.writeString(readingUnit)
        dest.writeString(label)
        // The tariff is written inline, so a flag has to mark whether its strings follow.
        if (tariff == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            tariff.writeToParcel(dest, flags)
        }
        dest.writeString(type)
        dest.writeString(subtype)
    }
}
