/*
 * Groups an info view's header, optional content and button text into one Parcelable. It nests the
 * two child states' own parcel formats inside its own, in the order header, content, button text.
 */
package de.galsator.endiosone.foundation.views.info.viewstate

import android.os.Parcel
import android.os.Parcelable

data class OneInfoViewState(
    var headerState: OneHeaderViewState = OneHeaderViewState(),
    var contentState: OneInfoContentViewState? = null,
    var buttonText: String? = null,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        OneHeaderViewState.CREATOR.createFromParcel(parcel),
        if(parcel.readInt() == 0) null else OneInfoContentViewState.CREATOR.createFromParcel(parcel),
        parcel.readString(),
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        headerState.writeToParcel(parcel, flags)
        // An int marker comes before the content. A 0 means null and nothing follows; a 1 means
        // the content's fields come next. The reading constructor checks the same marker.
        if(contentState == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            contentState!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(buttonText)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OneInfoViewState> {
            override fun createFromParcel(parcel: Parcel): OneInfoViewState {
                return OneInfoViewState(parcel)
            }

            override fun newArray(size: Int): Array<OneInfoViewState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
