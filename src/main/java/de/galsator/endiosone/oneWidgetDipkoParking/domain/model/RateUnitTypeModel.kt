/*
 * Lists the units a rate can be charged per, and is made Parcelable by writing only the constant's
 * name.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.domain.model

import android.os.Parcel
import android.os.Parcelable

enum class RateUnitTypeModel : Parcelable {
    PER_MINUTE, PER_HOUR, PER_DAY, UNKNOWN;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<RateUnitTypeModel> {
        /**
         * valueOf needs the exact constant name, so a renamed constant or a null string read from
         * the parcel throws instead of returning a value.
         */
        override fun createFromParcel(source: Parcel): RateUnitTypeModel =
            valueOf(source.readString()!!)

        override fun newArray(size: Int): Array<RateUnitTypeModel?> =
            arrayOfNulls(size)
    }
}
