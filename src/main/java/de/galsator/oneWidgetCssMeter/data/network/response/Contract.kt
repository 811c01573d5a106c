/*
 * Holds one contract's data, moves it through Android Parcels and builds a display subtitle. A
 * Parcel stores no field names, so createFromParcel must read fields in exactly the order
 * writeToParcel writes them. Nested Address, CssMeter and CssTariff values are written inline and
 * read back through their CREATOR. Lists go out as a count followed by their elements.
 */
package de.galsator.oneWidgetCssMeter.data.network.response

import kotlinx.parcelize.parcelableCreator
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

    val meters: List<CssMeter> = emptyList(),

    val objectHash: String = "",

    val paidConsumption: Double? = null,

    val partPayment: Double? = null,

    val readingUnit: String? = null,

    val label: String? = null,

    val tariff: CssTariff? = null,
    val type: String? = null,
    val subtype: String? = null,
) : Parcelable {

    /**
     * Builds the subtitle for this contract.
     *
     * Format when [shouldShowNumber] is true: "label · contractNumber".
     * - If both are present → "Strom · 1234567890"
     * - If only one is present → just that value (no separator)
     * - If neither is present → null
     *
     * When [shouldShowNumber] is false, returns only [label].
     */
    fun getSubtitle(shouldShowNumber: Boolean): String? {
        return if (shouldShowNumber) {
            // Empty strings count as absent, so label "" with number "42" yields "42" rather than
            // " · 42".
            val parts = listOfNotNull(label, contractNumber).filter { it.isNotEmpty() }
            if (parts.isEmpty()) null else parts.joinToString(SEPARATOR)
        } else {
            label
        }
    }

    override fun describeContents() = 0

    /**
     * The order of writes here is the wire format: changing one field without the same change in
     * createFromParcel shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeParcelable(bankData, flags)
        // Address is written inline with no class name, so the reader calls Address.CREATOR
        // directly instead of readParcelable.
        billingAddress.writeToParcel(dest, flags)
        dest.writeString(contractNumber)
        dest.writeParcelable(contractPdf, flags)
        dest.writeInt(invoices.size)
        invoices.forEach { dest.writeParcelable(it, flags) }
        dest.writeInt(meters.size)
        meters.forEach { it.writeToParcel(dest, flags) }
        dest.writeString(objectHash)
        // A marker int comes before each nullable Double: null writes only 0, while 12.5 writes 1
        // and then 12.5.
        if (paidConsumption == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1); dest.writeDouble(paidConsumption)
        }
        if (partPayment == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1); dest.writeDouble(partPayment)
        }
        dest.writeString(readingUnit)
        dest.writeString(label)
        if (tariff == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1); tariff.writeToParcel(dest, flags)
        }
        dest.writeString(type)
        dest.writeString(subtype)
    }

    /**
     * Naming the companion CREATOR gives Contract the static CREATOR field that Android looks up
     * when unparceling.
     */
    companion object CREATOR : Parcelable.Creator<Contract> {
        const val SEPARATOR = " · "

        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(p: Parcel): Contract = Contract(
            id = p.readString(),
            bankData = p.readParcelable(Contract::class.java.classLoader),
            billingAddress = Address.CREATOR.createFromParcel(p),
            contractNumber = p.readString(),
            contractPdf = p.readParcelable(Contract::class.java.classLoader),
            invoices = List(p.readInt()) {
                // The count read just before sets the list size, and each invoice is read with
                // Contract's class loader.
                p.readParcelable<Invoice>(Contract::class.java.classLoader)
            } as List<Invoice>,
            meters = List(p.readInt()) { CssMeter.CREATOR.createFromParcel(p) },
            objectHash = p.readString()!!,
            paidConsumption = if (p.readInt() == 0) null else p.readDouble(),
            partPayment = if (p.readInt() == 0) null else p.readDouble(),
            readingUnit = p.readString(),
            label = p.readString(),
            tariff = if (p.readInt() == 0) null else parcelableCreator<CssTariff>().createFromParcel(p),
            type = p.readString(),
            subtype = p.readString(),
        )

        override fun newArray(size: Int) = arrayOfNulls<Contract>(size)
    }
}
