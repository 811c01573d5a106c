/*
 * One incident attachment: its URL and content type, both kept as plain strings from JSON.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.data.model.incidentDetail

import com.google.gson.annotations.SerializedName

data class AttachmentModel(
	@SerializedName("url")
	val url: String,

	@SerializedName("content_type")
	val contentType: String
)
