/*
 * Request body that pairs a file name with the image content, sent as a JSON string.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.data.model.imageUpload

import com.google.gson.annotations.SerializedName

data class ImageUploadBody(
	@SerializedName("filename")
	val fileName: String,

	@SerializedName("image")
	val image: String
)
