/*
 * Holds the answers of the comparison flow: a number of people and two optional yes/no flags. It
 * turns them into string query parameters and carries them through an Android Parcel.
 * writeToParcel and the private Parcel constructor must read and write the same sequence of ints.
 */
package de.galsator.endiosone.oneWidgetConsumption.css.ui.comparison.model

import android.os.Parcel
import android.os.Parcelable

data class ComparisonModel(
    val numberOfPeople: Int,
    val livingInHouse: Boolean? = true,
    val electricalWaterHeating: Boolean? = true
) : Parcelable {

    companion object {

        const val QUERY_KEY_NUMBER_OF_PEOPLE = "numberOfPeople"
        const val QUERY_KEY_LIVING_IN_HOUSE = "livingInHouse"
        const val QUERY_KEY_ELECTRICAL_WATER_HEATING = "electricalWaterHeating"

        @JvmField
        val CREATOR: Parcelable.Creator<ComparisonModel> = object : Parcelable.Creator<ComparisonModel> {
            override fun createFromParcel(source: Parcel) =
                ComparisonModel(source)

            override fun newArray(size: Int): Array<ComparisonModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Rebuilt on every access, and a null flag becomes the text "null", so livingInHouse = null
     * yields livingInHouse to "null".
     */
    val queryMap: Map<String, String>
        get() {
            return mapOf(
                QUERY_KEY_NUMBER_OF_PEOPLE to numberOfPeople.toString(),
                QUERY_KEY_LIVING_IN_HOUSE to livingInHouse.toString(),
                QUERY_KEY_ELECTRICAL_WATER_HEATING to electricalWaterHeating.toString()
            )
        }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable flag is written as a presence int (0 for null, 1 for present), then its value
     * int only when present, so a model with both flags set writes five ints and one with both
     * null writes three.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(numberOfPeople)
        livingInHouse?.let {
            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0)
        } ?: dest.writeInt(0)
        electricalWaterHeating?.let {
            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0)
        } ?: dest.writeInt(0)
    }

    /**
     * Reads the ints in the order writeToParcel wrote them; Kotlin evaluates arguments left to
     * right, so each presence int is read before its value.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readInt() != 0
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readInt() != 0
        }
    )
}
