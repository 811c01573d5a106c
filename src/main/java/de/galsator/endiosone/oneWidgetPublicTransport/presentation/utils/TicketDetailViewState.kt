/*
 * Carries a ticket's name, price and description as nullable strings and implements Parcelable by
 * hand so it can travel in a Bundle or Intent. writeToParcel and createFromParcel must keep the
 * same order, name then price then description, or values land in the wrong fields.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.presentation.utils

import android.os.Parcel
import android.os.Parcelable

data class TicketDetailViewState(
    val ticketName: String?,
    val ticketPrice: String?,
    val ticketDescription: String?
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ticketName)
        parcel.writeString(ticketPrice)
        parcel.writeString(ticketDescription)
    }

    class Creator : Parcelable.Creator<TicketDetailViewState> {
        override fun createFromParcel(parcel: Parcel) = TicketDetailViewState(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
        )
        override fun newArray(size: Int) = arrayOfNulls<TicketDetailViewState>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketDetailViewState> = Creator()
    }
}
