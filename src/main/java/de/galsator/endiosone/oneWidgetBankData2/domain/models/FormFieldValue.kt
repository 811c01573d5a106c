/*
 * Holds one key and value pair, both nullable, that can be passed through an Android Parcel; the
 * value can be reassigned after creation while the key stays fixed.
 */
package de.galsator.endiosone.oneWidgetBankData2.domain.models

import android.os.Parcel
import android.os.Parcelable

data class FormFieldValue(
    val key: String?,
    var value: String?
) : Parcelable {
    /**
     * Reads the two strings in the same order writeToParcel writes them, so the two methods must
     * always change together.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FormFieldValue> {
            override fun createFromParcel(parcel: Parcel): FormFieldValue {
                return FormFieldValue(parcel)
            }

            override fun newArray(size: Int): Array<FormFieldValue?> {
                return arrayOfNulls(size)
            }
        }
    }
}
