/*
 * Converts a contract response to and from an Android Parcel so it can be passed between
 * components. writeToParcel writes every field in one fixed order, and the nested Creator reads
 * them back in exactly that order. Any field that is added, removed or moved must therefore change
 * on both sides. Each nullable number or nested object is preceded by an int presence flag, and
 * each list by its element count. Nested entities are written through their own writeToParcel and
 * read through their own CREATOR.
 */
package de.galsator.one.erpconnector.responses

import android.os.Parcel
import android.os.Parcelable

/**
 * Contract response entity
 *
 * @property id The unique identifier of the contract
 * @property contractNumber The contract number
 * @property meters Optional list of [Meter] objects
 * @property partPayment The part payment amount
 * @property paidConsumption The paid consumption amount
 * @property tariff The [Tariff] object
 * @property contractPdf The [Pdf] object
 * @property type The contract type
 * @property invoices Optional list of [Invoice] objects
 * @property bankData The [BankData] object
 * @property billingAddress The billing [Address] object
 * @property objectHash The object hash of the contract
 */
data class Contract(
    val id: String?,
    val contractNumber: String,
    val meters: List<Meter> = emptyList(),
    val partPayment: Double?,
    val paidConsumption: Double?,
    val tariff: Tariff?,
    val contractPdf: Pdf?,
    val type: String?,
    val invoices: List<Invoice> = emptyList(),
    val bankData: BankData?,
    val billingAddress: Address,
    val objectHash: String
) : Parcelable {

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
        // The layout has no field names or tags, so createFromParcel can only decode it if it
        // consumes values in this exact sequence.
        dest.apply {
            writeString(id)
            writeString(contractNumber)
            // A list is written as its size followed by each element inline, so the reader knows
            // how many Meter records to consume. An empty list writes only 0.
            writeInt(meters.size)
            meters.forEach {
                it.writeToParcel(dest, flags)
            }
            // Presence flag: 0 means null and nothing follows, 1 means a double follows. Without
            // the flag the reader could not tell a missing value from the start of the next field.
            if (partPayment == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(partPayment)
            }
            if (paidConsumption == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(paidConsumption)
            }
            if (tariff == null) {
                writeInt(0)
            } else {
                writeInt(1)
                tariff.writeToParcel(dest, flags)
            }
            if (contractPdf == null) {
                writeInt(0)
            } else {
                writeInt(1)
                contractPdf.writeToParcel(dest, flags)
            }
            writeString(type)
            writeInt(invoices.size)
            invoices.forEach {
                it.writeToParcel(dest, flags)
            }
            if (bankData == null) {
                writeInt(0)
            } else {
                writeInt(1)
                bankData.writeToParcel(dest, flags)
            }
            // billingAddress and objectHash are non-null types, so they are written without a
            // presence flag.
            billingAddress.writeToParcel(dest, flags)
            writeString(objectHash)
        }
    }

    class Creator : Parcelable.Creator<Contract> {
        /**
         * Create a Contract instance from a Parcel
         *
         * @param source The Parcel to read the object's data from
         * @return a fully constructed Contract object from the Parcel
         */
        override fun createFromParcel(source: Parcel): Contract {

            // Named arguments are evaluated in the order they appear in the source, which keeps
            // each read lined up with the matching write above.
            return Contract(
                id = source.readString(),
                contractNumber = source.readString()!!,
                meters = (1..source.readInt()).map {
                    // The count read just before this sets the range. A count of 3 gives 1..3 and
                    // reads three Meter records, while a count of 0 gives the empty range 1..0, so
                    // meters becomes an empty list.
                    Meter.CREATOR.createFromParcel(source)
                },
                partPayment = if (source.readInt() == 0) {
                    null
                } else {
                    // Any nonzero flag is treated as present, which matches the 1 written by
                    // writeToParcel.
                    source.readDouble()
                },
                paidConsumption = if (source.readInt() == 0) {
                    null
                } else {
                    source.readDouble()
                },
                tariff = if (source.readInt() == 0) {
                    null
                } else {
                    Tariff.CREATOR.createFromParcel(source)
                },
                contractPdf = if (source.readInt() == 0) {
                    null
                } else {
                    Pdf.CREATOR.createFromParcel(source)
                },
                type = source.readString(),
                invoices = (1..source.readInt()).map {
                    Invoice.CREATOR.createFromParcel(source)
                },
                bankData = if (source.readInt() == 0) {
                    null
                } else {
                    BankData.CREATOR.createFromParcel(source)
                },
                billingAddress = Address.CREATOR.createFromParcel(source),
                objectHash = source.readString()!!
            )
        }

        /**
         * Create an array of Contract objects
         *
         * @param size The size of the array
         * @return An array of Contract objects
         */
        override fun newArray(size: Int): Array<Contract?> {
            // Returns an array of the requested size with every slot null.
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Contract> = Creator()
    }
}
