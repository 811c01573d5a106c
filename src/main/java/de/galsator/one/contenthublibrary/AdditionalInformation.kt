/*
 * Wraps one text string so it can be passed in a Parcel. writeToParcel writes the string, and
 * Creator reads it back as the only field.
 */
package de.galsator.one.contenthublibrary

import android.os.Parcel
import android.os.Parcelable

data class AdditionalInformation(
    val textField:String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(textField)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AdditionalInformation> {
        override fun createFromParcel(parcel: Parcel): AdditionalInformation {
            return AdditionalInformation(
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AdditionalInformation?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdditionalInformation> = Creator()
    }
}
