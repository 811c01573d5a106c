/*
 * Holds a named place with an id, an Address and a Coordinate, and serializes it to an Android
 * Parcel. The id and both nested objects each get a 0/1 presence flag. Nested objects are written
 * inline through their own writeToParcel, and the name string comes last.
 */
package de.galsator.one.contenthublibrary

import android.os.Parcel
import android.os.Parcelable

data class Place(
        val id: Int? = null,
        val address: Address? = null,
        val coordinate: Coordinate? = null,
        val name: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        if (address == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            address.writeToParcel(parcel, flags)
        }
        if (coordinate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            coordinate.writeToParcel(parcel, flags)
        }
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Place> {
        override fun createFromParcel(parcel: Parcel): Place {
            // Reads the fields in exactly the order they were written. A flag of 0 means no value
            // follows for that field, so the next read starts on the next field's flag.
            return Place(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else Address.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else Coordinate.CREATOR.createFromParcel(parcel),
                    parcel.readString()
                    )
        }

        override fun newArray(size: Int): Array<Place?> {
            return arrayOfNulls(size)
        }
    }
}
