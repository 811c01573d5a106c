/*
 * Holds a query string and its parameters, and lets them pass through an Android Parcel as two
 * strings.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.requests

import android.os.Parcel
import android.os.Parcelable

data class PublicTransportQueryBody(
    var query: String? = "query allNews",
    var queryParams: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(query)
        parcel.writeString(queryParams)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PublicTransportQueryBody> {
        override fun createFromParcel(parcel: Parcel): PublicTransportQueryBody {
            // Reads the strings in the order writeToParcel wrote them, query first; a null query
            // read back stays null rather than taking the default.
            return PublicTransportQueryBody(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<PublicTransportQueryBody?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PublicTransportQueryBody> = Creator()
    }
}
