/*
 * Carries a video's URL, playback position and sound state through a Parcel; writeToParcel and the
 * private constructor must keep the same field order.
 */
package de.galsator.endiosone.foundation.video.internal

import android.os.Parcel
import android.os.Parcelable

data class VideoPageInfo(
    val url: String,
    val currentPosition: Long,
    val isSoundOn: Boolean
) : Parcelable {
	private constructor(parcel: Parcel) : this(
		url = parcel.readString()!!,
		currentPosition = parcel.readLong(),
		isSoundOn = parcel.readInt() != 0
	)

	override fun describeContents(): Int = 0

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(url)
		parcel.writeLong(currentPosition)
		// Stored as 1 or 0; reading treats any non-zero value as true.
		parcel.writeInt(if (isSoundOn) 1 else 0)
	}

	companion object CREATOR : Parcelable.Creator<VideoPageInfo> {
		override fun createFromParcel(parcel: Parcel): VideoPageInfo = VideoPageInfo(parcel)

		override fun newArray(size: Int): Array<VideoPageInfo?> = arrayOfNulls(size)
	}
}
