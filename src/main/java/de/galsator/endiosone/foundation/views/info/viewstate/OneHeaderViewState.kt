/*
 * Holds an info view's header and sub-header texts and lets them pass through an Android Parcel.
 * Both strings are written and read in the same order.
 */
package de.galsator.endiosone.foundation.views.info.viewstate

import android.os.Parcel
import android.os.Parcelable

data class OneHeaderViewState(var header: String = "", var subHeader: String = "") : Parcelable {
    /**
     * Declared outside the constructor, so equals, copy and the parcel leave it out, and an
     * instance rebuilt from a parcel always has true.
     */
    var colorHeaderForAppBackground: Boolean = true

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(header)
        parcel.writeString(subHeader)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OneHeaderViewState> {
        override fun createFromParcel(parcel: Parcel): OneHeaderViewState {
            return OneHeaderViewState(parcel)
        }

        override fun newArray(size: Int): Array<OneHeaderViewState?> {
            return arrayOfNulls(size)
        }
    }
}
