/*
 * One detail row, with every field optional, including the resource and URL icons.
 */
package de.galsator.endiosone.oneDetailActivity.models

data class OneDetailDetailItem(
    val title: String? = null,
    val subtitle: String? = null,
    val iconRes: Int? = null,
    val iconUrl: String? = null
)
