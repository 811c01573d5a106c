package de.galsator.endiosone.oneWidgetBankData2.data.network.response

import com.google.gson.annotations.SerializedName

/**
 * Data class holding information about an input field
 */
data class FormField(
        @SerializedName("key") val key: String?,
        @SerializedName("objectHash") val objectHash: String?,
        @SerializedName("type") val type: String,
        @SerializedName("selectionType") val selectionType: String?,
        @SerializedName("order") val order: Int,
        @SerializedName("optional") val optional: Boolean,
        @SerializedName("masked") val masked: Boolean,
        @SerializedName("validation") val validation: String?,
        @SerializedName("validationDescription") val validationDescription: String?,
        @SerializedName("label") val label: String?,
        @SerializedName("tooltip") val tooltip: String?,
        @SerializedName("readOnly") val readOnly: Boolean,
        @SerializedName("defaultValues") val defaultValues: List<String>?,
        @SerializedName("formFieldValues") val formFieldValues: List<FormFieldValue>?)
