/*
 * Carries an info view's optional body, image URL, tint flag and footer, and moves them through a
 * Parcel field by field. The reading constructor must follow the exact order that writeToParcel
 * uses.
 */
package de.galsator.endiosone.foundation.views.info.viewstate

import android.os.Parcel
import android.os.Parcelable

data class OneInfoContentViewState(
    var body: String? = null,
    var imageUrl: String? = null,
    var tintImage: Boolean = false,
    var footer: String? = null,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(body)
        parcel.writeString(imageUrl)
        // The flag travels as an int: true is written as 1 and false as 0, and the reading
        // constructor turns any non-zero value back into true.
        parcel.writeInt(if (tintImage) 1 else 0)
        parcel.writeString(footer)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OneInfoContentViewState> {
        override fun createFromParcel(parcel: Parcel): OneInfoContentViewState {
            return OneInfoContentViewState(parcel)
        }

        override fun newArray(size: Int): Array<OneInfoContentViewState?> {
            return arrayOfNulls(size)
        }
    }
}
