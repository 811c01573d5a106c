/*
 * Makes a ticket row with its chosen count Parcelable so it can be passed between Android
 * components. writeToParcel and createFromParcel must handle the fields in the same order, which
 * is declaration order; adding a field means changing both.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.ui.tickets.model

import android.os.Parcel
import android.os.Parcelable

data class TicketSelectedModel(
    val id: Int,
    val name: String,
    var selectedNumberOfTickets: Int,
    val description: String,
    val price: Float,
    val salesTax: Float,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeInt(selectedNumberOfTickets)
        parcel.writeString(description)
        parcel.writeFloat(price)
        parcel.writeFloat(salesTax)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TicketSelectedModel> {
        /**
         * Reads back in write order; name and description must have been written non-null, or the
         * !! throws.
         */
        override fun createFromParcel(parcel: Parcel): TicketSelectedModel {
            return TicketSelectedModel(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readFloat(),
                parcel.readFloat()
            )
        }

        override fun newArray(size: Int): Array<TicketSelectedModel?> {
            return arrayOfNulls(size)
        }
    }
}
