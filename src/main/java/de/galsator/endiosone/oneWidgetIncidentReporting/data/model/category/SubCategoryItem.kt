/*
 * Holds a subcategory and writes it to a Parcel as id, name and icon URL; the Parcel constructor
 * reads the same three values in that order.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.data.model.category

import android.os.Parcel
import android.os.Parcelable

data class SubCategoryItem(
    override val id: Int,
    override val name: String,
    override val iconUrl: String
) : Parcelable, CategoryModel {

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes no presence flag because the id is non-null. CategoryItem calls this for each nested
     * item, so this layout must match the constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(iconUrl)
    }

    companion object CREATOR : Parcelable.Creator<SubCategoryItem> {

        override fun createFromParcel(parcel: Parcel): SubCategoryItem {
            return SubCategoryItem(parcel)
        }

        override fun newArray(size: Int): Array<SubCategoryItem?> {
            return arrayOfNulls(size)
        }
    }
}
