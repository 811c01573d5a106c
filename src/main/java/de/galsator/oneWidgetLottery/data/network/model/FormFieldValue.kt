/*
 * Holds one key-value pair; FormField.value reads the first one's value.
 */
package de.galsator.oneWidgetLottery.data.network.model

data class FormFieldValue(
    val key: String?,
    val value: String?
)
