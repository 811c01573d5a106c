/*
 * Holds the local context-switch state: whether switching is available, the list of choices and
 * the currently active choice. It is Parcelable, and both directions share one layout: an
 * availability flag, then the list count followed by each context, then a presence marker with the
 * active context only if the marker is 1.
 */
package de.galsator.endiosone.foundation.contextSwitcher.local.models

import android.os.Parcelable

data class ContextSwitchLocalModel(
    val available: Boolean,
    val contexts: List<ContextSwitchContextLocalModel>,
    val activeContext: ContextSwitchContextLocalModel?
) : Parcelable {
    /**
     * Kotlin evaluates the arguments left to right, so the reads follow the written layout. For
     * example, available=true with two contexts and no active one reads 1, then 2, then two
     * key/label pairs, then 0.
     */
    constructor(parcel: android.os.Parcel) : this(
        parcel.readInt() != 0,
        mutableListOf<ContextSwitchContextLocalModel>().apply {
            val count = parcel.readInt()
            repeat(count) {
                add(ContextSwitchContextLocalModel.CREATOR.createFromParcel(parcel))
            }
        },
        if (parcel.readInt() == 0) null else ContextSwitchContextLocalModel.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeInt(if (available) 1 else 0)
        parcel.writeInt(contexts.size)
        contexts.forEach { it.writeToParcel(parcel, flags) }
        // Writing 0 or 1 first lets the reader tell a null active context from a present one.
        if (activeContext == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            activeContext.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ContextSwitchLocalModel> {
            override fun createFromParcel(parcel: android.os.Parcel): ContextSwitchLocalModel =
                ContextSwitchLocalModel(parcel)

            override fun newArray(size: Int): Array<ContextSwitchLocalModel?> =
                arrayOfNulls(size)
        }
    }
}
