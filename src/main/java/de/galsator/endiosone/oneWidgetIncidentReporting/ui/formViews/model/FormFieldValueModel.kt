/*
 * One key/value option read by Gson; value keeps whatever type the JSON supplies.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.formViews.model

import com.google.gson.annotations.SerializedName

data class FormFieldValueModel(
	@SerializedName("key")
	val key: String? = null,
	
	@SerializedName("value")
	val value: Any? = null,
)
