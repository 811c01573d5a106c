/*
 * Result of an image upload: a success flag, a bundle id string, and one ImageNetworkModel per
 * returned image.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.data.model.imageUpload

import com.google.gson.annotations.SerializedName

data class ImageUploadResponse(
	@SerializedName("success")
	val isSuccess: Boolean,

	@SerializedName("bundleId")
	val bundleId: String,

	@SerializedName("images")
	val images: List<ImageNetworkModel>
)
