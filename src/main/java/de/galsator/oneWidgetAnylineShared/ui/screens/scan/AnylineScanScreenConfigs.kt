/*
 * Carries the texts shown by the scan screen and makes them Parcelable by hand. writeToParcel and
 * createFromParcel must keep the same field order: navTitle, headline, subHeadline, description,
 * button. navTitle and button are non-null, so reading them asserts non-null, while the three
 * optional strings may come back null.
 */
package de.galsator.oneWidgetAnylineShared.ui.screens.scan

import android.os.Parcel
import android.os.Parcelable

class AnylineScanScreenConfigs(
    val navTitle: String,
    val headline: String? = null,
    val subHeadline: String? = null,
    val description: String? = null,
    val button: String,
): Parcelable {

    /**
     * Zero, since only strings are written and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(navTitle)
        out.writeString(headline)
        out.writeString(subHeadline)
        out.writeString(description)
        out.writeString(button)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AnylineScanScreenConfigs> = object :
            Parcelable.Creator<AnylineScanScreenConfigs> {
            override fun createFromParcel(parcel: Parcel): AnylineScanScreenConfigs {
                return AnylineScanScreenConfigs(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                )
            }

            // Returns a null-filled array of the requested size for unparceling arrays.
            override fun newArray(size: Int): Array<AnylineScanScreenConfigs?> {
                return arrayOfNulls(size)
            }
        }
    }
}
