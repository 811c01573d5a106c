/*
 * The saving an offer grants: its type ("Absolute", "Percentage" or another kind shown as text
 * only), its value and the text shown with it. Parcelled field by field inside OfferItem.
 */
package de.galsator.endiosone.oneWidgetOffers.models.overview

import android.os.Parcel
import android.os.Parcelable

data class OneWidgetOffersSaving(
    val savingType: String? = null,
    val savingValue: String? = null,
    val savingText: String? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString(), parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(savingType)
        parcel.writeString(savingValue)
        parcel.writeString(savingText)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OneWidgetOffersSaving> {
        override fun createFromParcel(parcel: Parcel): OneWidgetOffersSaving = OneWidgetOffersSaving(parcel)

        override fun newArray(size: Int): Array<OneWidgetOffersSaving?> = arrayOfNulls(size)
    }
}
