/*
 * Full detail of one incident as read from JSON, joining its location, category, description,
 * attachments, history entries and display fields, with nested lists of AttachmentModel and
 * HistoryModel.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.data.model.incidentDetail

import com.google.gson.annotations.SerializedName

data class IncidentDetailResponse(
	@SerializedName("id")
	val id: Int,

	@SerializedName("lat")
	val lat: Double,

	@SerializedName("lon")
	val lon: Double,

	@SerializedName("address")
	val address: String,

	@SerializedName("title")
	val title: String,

	@SerializedName("attachments") //url, content_type
	val attachments: List<AttachmentModel>,

	@SerializedName("category")
	val category: String,

	@SerializedName("categoryId")
	val categoryId: Int,

	@SerializedName("description")
	val description: String,

	@SerializedName("history")
	val history: List<HistoryModel>,

	@SerializedName("iconURL")
	val iconURL: String,

	@SerializedName("pinColor")
	val pinColor: String,

	@SerializedName("reportedOn")
	val reportedOn: Long,

	@SerializedName("statusText")
	val statusText: String
)
