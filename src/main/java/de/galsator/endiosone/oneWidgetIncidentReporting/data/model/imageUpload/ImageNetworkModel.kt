/*
 * One uploaded image read from JSON; every property has a default, so Kotlin also generates a
 * no-argument constructor.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.data.model.imageUpload

import com.google.gson.annotations.SerializedName

data class ImageNetworkModel(
	@SerializedName("imageId")
	val imageId: Int = 0,

	@SerializedName("filename")
	val fileName: String = "",

	@SerializedName("url")
	val url: String = ""
)
