/*
 * Holds description text with an optional icon, by URL or resource id.
 */
package de.galsator.endiosone.foundation.views.list.item

data class OneListItemLargeDescription(
        val text: String,
        val iconUrl: String? = null,
        val iconResource: Int? = null
)
