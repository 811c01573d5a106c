/*
 * Turns flexibleFieldN entries into FlexibleFields, using the entry value as the title. Each title
 * is paired with the matching flexibleFieldNDescription entry. A field with a blank value is
 * dropped, even if it has a description.
 */
@file:JvmName("FlexibleFieldKt")

package de.galsator.endiosone.oneWidgetReportShared.common.model

import de.galsator.endiosone.foundation.model.tile.TileData

internal fun List<TileData.ConfigValue>.getFlexibleFields(): List<FlexibleField> {
    val flexibleFields = filter { isFlexibleField(it.key) && !it.value.isNullOrBlank() }
        .sortedWith(compareBy { it.key.removePrefix("flexibleField").toInt() })
    // Descriptions are not sorted because they are only looked up by key prefix.
    val flexibleFieldDescriptions =
        filter { isFlexibleFieldDescription(it.key) && !it.value.isNullOrBlank() }
    return flexibleFields.map { configValue ->
        val description =
            flexibleFieldDescriptions.find { it.key.startsWith(configValue.key + "Description") }?.value.orEmpty()
        FlexibleField(configValue.value.orEmpty(), description)
    }
}

internal fun isFlexibleField(key: String) = Regex("""^flexibleField\d{1,2}$""").matches(key)
internal fun isFlexibleFieldDescription(key: String) =
    Regex("""^flexibleField\d{1,2}Description$""").matches(key)
