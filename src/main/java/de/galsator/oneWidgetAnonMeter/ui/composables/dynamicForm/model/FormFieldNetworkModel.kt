/*
 * Describes one form field as Gson reads it, with each property bound to the JSON key of the same
 * name. The mapper then converts it into the UI model: readOnly is inverted into editable,
 * optional into mandatory, and null defaultValues into an empty list.
 */
package de.galsator.oneWidgetAnonMeter.ui.composables.dynamicForm.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor and Gson keeps
 * these defaults for keys missing from the JSON. By default a field is a required, editable,
 * visible TEXT_BOX.
 */
data class FormFieldNetworkModel(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("objectHash")
    val objectHash: String = "",
    @SerializedName("key")
    val key: String = "",
    @SerializedName("type")
    val type: FormFieldType? = FormFieldType.TEXT_BOX,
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
    val optional: Boolean = false,
    @SerializedName("readOnly")
    val readOnly: Boolean = false,
    @SerializedName("masked")
    val masked: Boolean = false,
    @SerializedName("group")
    val group: String? = null,
    @SerializedName("visible")
    val visible: Boolean = true,
)
