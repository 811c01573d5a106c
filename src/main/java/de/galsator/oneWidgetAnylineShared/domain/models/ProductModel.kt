/*
 * Product display data: icon, title and whether values are decimal.
 */
package de.galsator.oneWidgetAnylineShared.domain.models

data class ProductModel(
    val icon: String,
    val title: String,
    val isDecimal: Boolean,
)

/**
 * Judges emptiness by the title alone and ignores the icon.
 */
internal fun ProductModel.isNotEmpty(): Boolean =
    title.isNotEmpty()
