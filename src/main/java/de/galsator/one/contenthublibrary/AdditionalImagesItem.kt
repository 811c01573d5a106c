/*
 * Carries an optional numeric id and an image string between Android components as a Parcelable. A
 * Parcel has no field names, so writeToParcel and Creator.createFromParcel must handle the fields
 * in the same order.
 */
package de.galsator.one.contenthublibrary

import android.os.Parcel
import android.os.Parcelable

data class AdditionalImagesItem(
    val id: Int? = null,
    val image: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // nullable id: presence flag, then the value
        if(id == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(image)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AdditionalImagesItem> {
        override fun createFromParcel(parcel: Parcel): AdditionalImagesItem {
            // The first readInt is the presence flag, and the id is read only when the flag is
            // nonzero. For example, id 7 arrives as 1 then 7, while a null id arrives as a single
            // 0.
            return AdditionalImagesItem(
                if(parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AdditionalImagesItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdditionalImagesItem> = Creator()
    }
}
