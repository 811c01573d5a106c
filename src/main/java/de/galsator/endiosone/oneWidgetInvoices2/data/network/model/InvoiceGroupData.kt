/*
 * Groups invoices under a label and an address label for parcelling, after two strings. The nested
 * invoices reuse Invoice's own write and read methods, so each record's length depends on whether
 * its file is present.
 */
package de.galsator.endiosone.oneWidgetInvoices2.data.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class InvoiceGroupData(
        @SerializedName("label")
        val label: String?,
        @SerializedName("addressLabel")
        val addressLabel: String?,
        @SerializedName("invoices")
        val invoices: List<Invoice>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(addressLabel)
        // A null list writes only the 0 flag and no size, so null and empty stay distinct: an
        // empty list writes 1 and then a size of 0.
        if(invoices == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(invoices.size)
            invoices.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InvoiceGroupData> {
        override fun createFromParcel(parcel: Parcel): InvoiceGroupData {
            val label = parcel.readString()
            val addressLabel = parcel.readString()
            // presence flag, then size, then the invoices one after another
            val invoices = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // Capacity is set to the written count. For a size of 3, the loop reads three
                // Invoice records in a row and leaves the parcel positioned after the last one.
                val list = ArrayList<Invoice>(size)
                for (i in 0 until size) {
                    list.add(Invoice.CREATOR.createFromParcel(parcel))
                }
                list
            }
            return InvoiceGroupData(label, addressLabel, invoices)
        }

        override fun newArray(size: Int): Array<InvoiceGroupData?> {
            return arrayOfNulls(size)
        }
    }
}
