/*
 * One incident history entry: its text, the reporter, and a date held as a raw Long.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.data.model.incidentDetail

import com.google.gson.annotations.SerializedName

data class HistoryModel(
	@SerializedName("text")
	val text: String,

	@SerializedName("reporter")
	val reporter: String,

	@SerializedName("date")
	val date: Long
)
