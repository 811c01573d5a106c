/*
 * Holds a contact entry's title, type and info as three nullable strings and passes them through a
 * Parcel. There are no primitive fields, so no presence flags are needed. writeString and
 * readString carry null themselves, in the fixed order title, contact type, info.
 */
package de.galsator.one.contenthublibrary

import android.os.Parcel
import android.os.Parcelable

data class ContactDetail(
    val title: String? = null,
    val contactType: String? = null,
    val contactInfo: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(contactType)
        parcel.writeString(contactInfo)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ContactDetail> {
        override fun createFromParcel(parcel: Parcel): ContactDetail {
            return ContactDetail(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of nulls of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<ContactDetail?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContactDetail> = Creator()
    }
}
