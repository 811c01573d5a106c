/*
 * Describes one incident-report form field as Gson reads it, with each property bound to the JSON
 * key in its SerializedName. The type and selectionType pick the input kind, and formFieldValues
 * hold its key/value options.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.formViews.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. A field with
 * no flags set is a TEXT_BOX that is optional, editable and unmasked.
 */
data class FormFieldModel(
	@SerializedName("id")
	val id: Int? = null,
	
	@SerializedName("key")
	val key: String = "",
	
	@SerializedName("type")
	val type: FromFieldType? = FromFieldType.TEXT_BOX,
	
	@SerializedName("label")
	val label: String = "",
	
	@SerializedName("tooltip")
	val tooltip: String = "",
	
	@SerializedName("selectionType")
	val selectionType: FormFieldSelectionType? = null,
	
	@SerializedName("order")
	val order: Int = 0,
	
	@SerializedName("validation")
	val validation: String? = null,
	
	@SerializedName("validationDescription")
	val validationDescription: String? = null,
	
	@SerializedName("defaultValues")
	val defaultValues: List<String>? = null,
	
	@SerializedName("formFieldValues")
	val formFieldValues: List<FormFieldValueModel>? = null,
	
	@SerializedName("optional")
	val optional: Boolean = true,
	
	@SerializedName("readOnly")
	val readOnly: Boolean = false,
	
	@SerializedName("masked")
	val masked: Boolean = false,
	
	@SerializedName("group")
	val group: String? = null,
)
