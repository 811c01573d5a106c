/*
 * Holds an error message that Gson fills from the JSON key "message". The message travels through
 * a Parcel by a hand-written Parcelable implementation.
 */
package de.galsator.endiosone.oneWidgetOffers.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OneWidgetOffersErrorModel(@SerializedName("message") var message: String = "") : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only the message is written, and createFromParcel reads back exactly one string, so the
        // two must stay in step.
        out.writeString(message)
    }

    class Creator : Parcelable.Creator<OneWidgetOffersErrorModel> {
        override fun createFromParcel(parcel: Parcel): OneWidgetOffersErrorModel {
            return OneWidgetOffersErrorModel(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<OneWidgetOffersErrorModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        final val CREATOR: Parcelable.Creator<OneWidgetOffersErrorModel> = Creator()
    }
}
