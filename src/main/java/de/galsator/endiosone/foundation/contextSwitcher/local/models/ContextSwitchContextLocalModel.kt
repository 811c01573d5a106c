/*
 * Holds one selectable context as a key and a label, and implements Parcelable so it can be put
 * into Android bundles and intents. The Parcel constructor reads the two strings in the same order
 * that writeToParcel writes them.
 */
package de.galsator.endiosone.foundation.contextSwitcher.local.models

import android.os.Parcelable

data class ContextSwitchContextLocalModel(
    val key: String,
    val label: String
) : Parcelable {
    /**
     * Throws a NullPointerException if either string was written as null. Keep the read order in
     * step with writeToParcel, or key and label swap.
     */
    constructor(parcel: android.os.Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(label)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ContextSwitchContextLocalModel> {
            override fun createFromParcel(parcel: android.os.Parcel): ContextSwitchContextLocalModel =
                ContextSwitchContextLocalModel(parcel)

            override fun newArray(size: Int): Array<ContextSwitchContextLocalModel?> =
                arrayOfNulls(size)
        }
    }
}
