/*
 * Describes a category with an optional id, image, subtitle, name and icon, and makes it
 * Parcelable. Writing and reading follow one fixed sequence: the id presence flag, the optional
 * id, then four strings.
 */
package de.galsator.one.contenthublibrary

import android.os.Parcel
import android.os.Parcelable

data class Category(
    val id: Int? = null,
    val image: String? = null,
    val subTitle: String? = null,
    val name:String? = null,
    val icon: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // nullable id: presence flag, then the value
        if(id == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(image)
        parcel.writeString(subTitle)
        parcel.writeString(name)
        parcel.writeString(icon)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Category> {
        override fun createFromParcel(parcel: Parcel): Category {
            // The four readString calls must keep the order image, subTitle, name, icon. Because
            // all of them are strings, a mismatch still succeeds but puts values in the wrong
            // properties.
            return Category(
                if(parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Category?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Category> = Creator()
    }
}
