/*
 * Describes one node of a category tree that is read from JSON and can be written to and rebuilt
 * from an Android Parcel. Subcategories nest recursively, and the public getter turns a missing
 * list into an empty one. writeToParcel and Creator must keep the same field order and the same
 * 0/1 presence flags, or every later field is read from the wrong bytes.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.responses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Category(
    @SerializedName("image") val image: String? = null,
    @SerializedName("subTitle") val subTitle: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("icon") val icon: String? = null,
    @SerializedName("id") val id: Long? = null,
    @SerializedName("parentId") val parentId: Long? = null,
    @SerializedName("subCategories") private val _subCategories: List<Category>? = null
) : Parcelable {
    val subCategories: List<Category>
        get() = _subCategories ?: emptyList()

    val isSinglePriceCategory
        get() = checkSinglePriceCategory(this)

    /**
     * Returns true only if each level from here down has at most one subcategory and the chain
     * ends in a leaf. For example, A→[B]→[] gives true, while A→[B,C] gives false at the first
     * level.
     */
    private fun checkSinglePriceCategory(category: Category): Boolean {
        return if (category.subCategories.size > 1) false
        else if (category.subCategories.isEmpty()) true
        else checkSinglePriceCategory(category.subCategories.first())
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeString(subTitle)
        parcel.writeString(name)
        parcel.writeString(icon)
        // A nullable Long is written as a lone 0 for null, or as 1 followed by the value; Creator
        // reads the flag first.
        if (id == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        if (parentId == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(parentId)
        }
        if (_subCategories == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // size followed by the items, without per-item null markers
            parcel.writeInt(_subCategories.size)
            // Each child is written inline with its own presence flags, so Creator can rebuild it
            // by recursion.
            for (category in _subCategories) {
                category.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Category> {
        override fun createFromParcel(parcel: Parcel): Category {
            return Category(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readLong() else null,
                if (parcel.readInt() != 0) parcel.readLong() else null,
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    val list = ArrayList<Category>(size)
                    for (i in 0 until size) {
                        // Each recursive call reads exactly the bytes that one child's
                        // writeToParcel produced, which leaves the parcel positioned at the next
                        // sibling.
                        list.add(Category.CREATOR.createFromParcel(parcel))
                    }
                    list
                } else null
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
