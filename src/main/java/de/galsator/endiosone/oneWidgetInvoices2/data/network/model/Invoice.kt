/*
 * Models one invoice that Gson reads from the invoices response and that Android components pass
 * along as a Parcelable. The parcel layout is fixed: three strings, the date as a long, an
 * optional nested file, then the type. createFromParcel must read in exactly the order
 * writeToParcel writes.
 */
package de.galsator.endiosone.oneWidgetInvoices2.data.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class Invoice(
        @SerializedName("id")
        var id: String? = null,
        @SerializedName("objectHash")
        var objectHash: String? = null,
        @SerializedName("invoiceName")
        var invoiceName: String? = null,
        @SerializedName("invoiceDate")
        var invoiceDate: Long,
        @SerializedName("invoiceFile")
        var invoiceFile: InvoiceFile? = InvoiceFile(),
        @SerializedName("type")
        var type: String? = null
) : Parcelable {

    /**
     * Recomputed on every read: invoiceDate is taken as epoch milliseconds and shown as a
     * medium-length German date in the device's default time zone.
     */
    val dateStr : String
        get() = SimpleDateFormat.getDateInstance(DateFormat.MEDIUM, Locale.GERMAN).format(Date(invoiceDate))

    /**
     * True if either the download link or the inline content is non-blank; a missing file or
     * missing field counts as empty instead of throwing.
     */
    fun isInvoicePdfNotEmpty(): Boolean {
        return invoiceFile?.downloadLink?.isNotBlank() ?: false || invoiceFile?.content?.isNotBlank() ?: false
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(objectHash)
        parcel.writeString(invoiceName)
        parcel.writeLong(invoiceDate)
        // presence flag followed by the file's own fields
        val file = invoiceFile
        if (file == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            file.writeToParcel(parcel, flags)
        }
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Invoice> {
        override fun createFromParcel(parcel: Parcel): Invoice {
            // Arguments follow the write order. A flag of 0 restores a null file; any other flag
            // passes the same parcel to InvoiceFile, which reads the next four strings.
            return Invoice(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readLong(),
                    if (parcel.readInt() == 0) null else InvoiceFile.CREATOR.createFromParcel(parcel),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<Invoice?> {
            return arrayOfNulls(size)
        }
    }
}
