/*
 * Packs an error screen's texts, image reference, error category and optional callback into a
 * Parcel so they can travel as a navigation argument. writeToParcel and Creator must stay in step,
 * because fields are read back in exactly the order they were written. Android finds the CREATOR
 * field to rebuild instances.
 */
package de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.error

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

data class ErrorArgs(val errorViewNav: String? = null,
                     val errorViewHeadline: String? = null,
                     val errorViewImage: String? = null,
                     val errorViewDescription: String? = null,
                     val errorType: ErrorType = ErrorType.OTHER,
                     val clickListener: (() -> Unit)? = null) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(errorViewNav)
        writeString(errorViewHeadline)
        writeString(errorViewImage)
        writeString(errorViewDescription)
        // The enum travels as its constant name, for example PAYMENT_ERROR, and is restored with
        // valueOf, so a missing or unknown name makes reading throw.
        writeString(errorType.name)
        // Kotlin lambdas are serializable at runtime
        writeSerializable(clickListener as Serializable?)
    }

    class Creator : Parcelable.Creator<ErrorArgs> {
        override fun createFromParcel(parcel: Parcel): ErrorArgs {
            return ErrorArgs(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    ErrorType.valueOf(parcel.readString()!!),
                    parcel.readSerializable() as (() -> Unit)?)
        }

        override fun newArray(size: Int): Array<ErrorArgs?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ErrorArgs> = Creator()
    }
}
