/*
 * Parcelable bundle of the texts, image URL, optional button label and success flag that a result
 * screen displays, written and read by hand.
 */
package de.galsator.oneWidgetAnylineShared.ui.screens.final_.configs

import android.os.Parcel
import android.os.Parcelable

data class AnyLineRequestStatus(
    val navTitle: String,
    val imageUrl: String,
    val headline: String,
    val description: String,
    val button: String?,
    val isSuccessStatus: Boolean
) : Parcelable {
    /**
     * The field order here must match the reads in createFromParcel, and the boolean is stored as
     * 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(navTitle)
            writeString(imageUrl)
            writeString(headline)
            writeString(description)
            writeString(button)
            writeInt(if (isSuccessStatus) 1 else 0)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        /**
         * Exposes CREATOR as a static field, which Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AnyLineRequestStatus> =
            object : Parcelable.Creator<AnyLineRequestStatus> {
                // The four non-null fields use !! and throw if a null string is read; only button
                // may come back null.
                override fun createFromParcel(parcel: Parcel): AnyLineRequestStatus {
                    return with(parcel) {
                        AnyLineRequestStatus(
                            navTitle = readString()!!,
                            imageUrl = readString()!!,
                            headline = readString()!!,
                            description = readString()!!,
                            button = readString(),
                            isSuccessStatus = readInt() != 0
                        )
                    }
                }

                override fun newArray(size: Int): Array<AnyLineRequestStatus?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
