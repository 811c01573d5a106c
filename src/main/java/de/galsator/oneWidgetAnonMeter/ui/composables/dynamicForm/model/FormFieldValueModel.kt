/*
 * Holds one entry of a field's formFieldValues. Value is typed Any, so any JSON value fits.
 */
package de.galsator.oneWidgetAnonMeter.ui.composables.dynamicForm.model

import com.google.gson.annotations.SerializedName

data class FormFieldValueModel(
    @SerializedName("key")
    val key: String? = null,
    @SerializedName("value")
    val value: Any = ""
)
