/*
 * Widget id and optional news limit sent inside GetNewsBody, serialized by Gson and also passable
 * through a Parcel.
 */
package de.galsator.endiosone.oneWidgetNews.domain.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class WidgetIdObj(
    /** widget id*/
    @SerializedName("widgetId")
    val widgetId: Long = 0L,
    /** Max quantity of news per widget*/
    @SerializedName("maxNewsCount")
    var maxNewsCount: Int? = null
) : Parcelable {
    /**
     * Arguments evaluate left to right, so the id, the marker and the count are read in the order
     * writeToParcel wrote them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        // a 0 marker means no value was written
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(widgetId)
        val count = maxNewsCount
        // For example, a count of 5 writes 1 then 5, while null writes only 0, so the reader knows
        // whether another int follows.
        if (count == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(count)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WidgetIdObj> {
        override fun createFromParcel(parcel: Parcel): WidgetIdObj {
            return WidgetIdObj(parcel)
        }

        override fun newArray(size: Int): Array<WidgetIdObj?> {
            return arrayOfNulls(size)
        }
    }

}
