/*
 * Request body for loading news, serialized by Gson and also carried through an Android Parcel as
 * the operation string followed by the inline WidgetIdObj fields.
 */
package de.galsator.endiosone.oneWidgetNews.domain.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GetNewsBody(
    @SerializedName("operation")
    val operation: String = "PROC",
    @SerializedName("getNewsPostRequest")
    val getNewsPostRequest: WidgetIdObj = WidgetIdObj()
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        WidgetIdObj.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(operation)
        // Nested fields are written inline without a type header, so the Parcel constructor must
        // read them back directly through WidgetIdObj.CREATOR in this same order.
        getNewsPostRequest.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetNewsBody> {
        override fun createFromParcel(parcel: Parcel): GetNewsBody {
            return GetNewsBody(parcel)
        }

        override fun newArray(size: Int): Array<GetNewsBody?> {
            return arrayOfNulls(size)
        }
    }
}
