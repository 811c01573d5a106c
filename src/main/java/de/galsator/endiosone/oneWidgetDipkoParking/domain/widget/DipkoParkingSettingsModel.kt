/*
 * Holds user settings that Gson serializes under the annotated field names, and that Android
 * components pass to each other as a Parcelable.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.domain.widget

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DipkoParkingSettingsModel(
    @SerializedName("name")
    var name: String? = null,

    @SerializedName("gender")
    var gender: String = "Non-binary",

    @SerializedName("taste")
    var taste: Boolean = true,

    @SerializedName("tasteAmount")
    var tasteAmount: Int = 0
): Parcelable {
    /**
     * The write order here must match the read order in createFromParcel, and taste is stored as
     * the int 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(gender)
        parcel.writeInt(if (taste) 1 else 0)
        parcel.writeInt(tasteAmount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DipkoParkingSettingsModel> {
        /**
         * Reads the fields in the order writeToParcel writes them. The !! on gender relies on
         * writeToParcel writing a non-null String there, and any nonzero int becomes true.
         */
        override fun createFromParcel(parcel: Parcel) =
            DipkoParkingSettingsModel(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt()
            )

        override fun newArray(size: Int) = arrayOfNulls<DipkoParkingSettingsModel?>(size)
    }
}
