/*
 * Groups invoices under an optional label and address label, and passes them between Android
 * components as a Parcelable. The parcel holds the two labels, then the invoice count, then each
 * invoice.
 */
package de.galsator.endiosone.oneWidgetInvoices2.ui.overview.models

import android.os.Parcel
import android.os.Parcelable
import de.galsator.endiosone.oneWidgetInvoices2.data.network.model.Invoice

data class GroupInvoiceModel(
    val label: String? = null,
    var addressLabel: String? = null,
    var invoices: MutableList<Invoice> = mutableListOf(),
) : Parcelable {
    /**
     * Picks the invoice with the largest invoiceDate, or null when the list is empty. On a tie it
     * keeps the first such invoice in list order.
     */
    val lastInvoice: Invoice?
        get() = invoices.maxByOrNull { it.invoiceDate }

    val hasInvoices: Boolean
        get() = invoices.isNotEmpty()

    companion object CREATOR : Parcelable.Creator<GroupInvoiceModel> {
        // Reads fields in the exact order writeToParcel wrote them. The count read first sets how
        // many invoices are decoded.
        override fun createFromParcel(parcel: Parcel): GroupInvoiceModel = GroupInvoiceModel(
            parcel.readString(),
            parcel.readString(),
            MutableList(parcel.readInt()) { Invoice.CREATOR.createFromParcel(parcel) }
        )

        override fun newArray(size: Int): Array<GroupInvoiceModel?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        dest.writeString(addressLabel)
        // The size must come before the invoices so that createFromParcel knows how many to read
        // back.
        dest.writeInt(invoices.size)
        invoices.forEach { it.writeToParcel(dest, flags) }
    }
}
