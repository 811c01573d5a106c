/*
 * Holds a category with its subcategories and converts it to and from an Android Parcel. The
 * Parcel constructor must read fields in exactly the order writeToParcel writes them: id flag and
 * id, name, icon URL, subcategory count, then each subcategory in SubCategoryItem's own layout.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.data.model.category

import android.os.Parcel
import android.os.Parcelable

data class CategoryItem(
    override val id: Int?,
    override val name: String,
    override val iconUrl: String,
    val subCategory: List<SubCategoryItem>
) : Parcelable, CategoryModel {
    constructor(parcel: Parcel) : this(
        parcel.readInt().let {
            if (it == 0) {
                null
            } else {
                parcel.readInt()
            }
        },
        parcel.readString()!!,
        parcel.readString()!!,

        mutableListOf<SubCategoryItem>().apply {
            // Reads exactly as many subcategories as the count written before them; a count of
            // zero yields an empty list.
            val subCategoryCount = parcel.readInt()
            for (i in 0 until subCategoryCount) {
                SubCategoryItem.CREATOR.createFromParcel(parcel)
                    .also(::add)
            }
        }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A presence flag precedes the id so that null can be restored
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(name)
        parcel.writeString(iconUrl)
        parcel.writeInt(subCategory.size)

        for (item in subCategory) {
            item.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<CategoryItem> {

        override fun createFromParcel(parcel: Parcel): CategoryItem {
            return CategoryItem(parcel)
        }

        override fun newArray(size: Int): Array<CategoryItem?> {
            return arrayOfNulls(size)
        }
    }
}
