/*
 * Converts an invoice response to and from an Android Parcel. writeToParcel and the nested Creator
 * share one positional field order, and the two must stay in step. The optional invoicePdf is
 * guarded by an int presence flag, and billingAddresses by a leading count. Contract reads Invoice
 * records inline through CREATOR, so any change to this layout also shifts every field Contract
 * reads after its invoices.
 */
package de.galsator.one.erpconnector.responses

import android.os.Parcel
import android.os.Parcelable

/**
 * Invoice response entity
 *
 * @property id The unique identifier of the invoice
 * @property productName The name of the product
 * @property productType The type of the product
 * @property invoiceDate The invoice date
 * @property invoicePdf The pdf object of the invoice
 * @property type The invoice type
 * @property billingAddresses Optional list of billing [Address] objects
 * @property objectHash The object hash of the invoice
 */
data class Invoice(
    val id: String?,
    val productName: String,
    val productType: String?,
    val invoiceDate: Long,
    val invoicePdf: Pdf?,
    val type: String?,
    val billingAddresses: List<Address> = emptyList(),
    val objectHash: String
) : Parcelable{
    /**
     * Describe the kinds of special objects contained in this Parcelable
     *
     * @return a bitmask indicating the set of special object types marshalled by the Parcelable.
     */
    override fun describeContents() = 0

    /**
     * Flatten this object in to a Parcel
     *
     * @param dest The Parcel in which the object should be written
     * @param flags Additional flags about how the object should be written. May be 0 or PARCELABLE_WRITE_RETURN_VALUE
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Fields are written positionally with no tags, in the same order createFromParcel reads
        // them.
        dest.apply {
            writeString(id)
            writeString(productName)
            writeString(productType)
            // invoiceDate is a non-null long, so it is written directly without a flag.
            writeLong(invoiceDate)
            // Flag 0 means no Pdf follows, and flag 1 means the Pdf's own fields come next.
            if (invoicePdf == null) {
                writeInt(0)
            } else {
                writeInt(1)
                invoicePdf.writeToParcel(dest, flags)
            }
            writeString(type)
            // The size tells the reader how many Address records follow. An empty list writes only
            // 0.
            writeInt(billingAddresses.size)
            billingAddresses.forEach {
                it.writeToParcel(dest, flags)
            }
            writeString(objectHash)
        }
    }

    class Creator : Parcelable.Creator<Invoice> {
        /**
         * Create a Invoice instance from a Parcel
         *
         * @param source The Parcel to read the object's data from
         * @return a fully constructed Invoice object from the Parcel
         */
        override fun createFromParcel(source: Parcel): Invoice {

            // The writer always writes non-null strings for productName and objectHash, so the !!
            // holds for parcels written by writeToParcel. A null read at either position throws
            // instead of building an Invoice.
            return Invoice(
                id = source.readString(),
                productName = source.readString()!!,
                productType = source.readString(),
                invoiceDate = source.readLong(),
                invoicePdf = if (source.readInt() == 0) {
                    null
                } else {
                    Pdf.CREATOR.createFromParcel(source)
                },
                type = source.readString(),
                billingAddresses = (1..source.readInt()).map {
                    // A count of 2 runs this twice and gives two addresses, while a count of 0
                    // gives the empty range 1..0 and an empty list.
                    Address.CREATOR.createFromParcel(source)
                },
                objectHash = source.readString()!!
            )
        }

        /**
         * Create an array of Invoice objects
         *
         * @param size The size of the array
         * @return An array of Invoice objects
         */
        override fun newArray(size: Int): Array<Invoice?> {
            // Returns an array of the requested size with every slot null.
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Invoice> = Creator()
    }
}
